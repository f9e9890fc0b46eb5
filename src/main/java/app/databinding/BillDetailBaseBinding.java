/*
 * Holds the three text views of a bill-detail row and the BillDetailModel they show, while a
 * concrete subclass fills these fields from its mapped views and performs the binding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.bean.BillDetailModel;

abstract public class BillDetailBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvDatetime;
    // variables

    @Nullable
    public BillDetailModel billDetail;

    /**
     * ivIcon is accepted but no field keeps it, so only the three text views can be reached
     * through this type.
     */
    public BillDetailBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivIcon, android.widget.TextView tvCode, android.widget.TextView tvAmount, android.widget.TextView tvDatetime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCode = tvCode;
        this.tvAmount = tvAmount;
        this.tvDatetime = tvDatetime;
    }

}
