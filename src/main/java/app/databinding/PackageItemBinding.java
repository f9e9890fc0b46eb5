/*
 * Base binding for one package row that holds the row's three text views and two variables, the
 * package data and the adapter listing it, both of which a subclass reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.bean.OrderModel;
import app.ui.adapter.PackageTypeAdapter;

public abstract class PackageItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    public OrderModel.PackagesData packageData;
    @Nullable
    public PackageTypeAdapter adapter;
    // views
    @NonNull
    public final TextView tvPackageType;
    @NonNull
    public final TextView tvPickupLabel;
    @NonNull
    public final TextView tvPickupCode;

    /**
     * Parameter order must match the subclass, which passes the package type, label and pickup
     * code texts from slots 2, 1 and 3.
     */
    public PackageItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvPackageType
        , TextView tvPickupLabel
        , TextView tvPickupCode
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPackageType = tvPackageType;
        this.tvPickupLabel = tvPickupLabel;
        this.tvPickupCode = tvPickupCode;
    }
}
