/*
 * Base binding for a package detail layout that declares a packageData variable; the two text
 * views passed to the constructor are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import km.tech.courier.bean.OrderModelDetail;

public abstract class PackageDetailBinding extends ViewDataBinding {

    // variables
    public OrderModelDetail.PackagesData packageData;

    public PackageDetailBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvPickupCode
        , TextView tvType
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
