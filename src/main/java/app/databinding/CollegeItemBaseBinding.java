/*
 * Holds the name and address text views of a college list item and the CollegeModel they show, for
 * a concrete subclass to fill and bind.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class CollegeItemBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvName;
    // variables

    @Nullable
    public km.tech.courier.bean.CollegeModel college;

    /**
     * The ivIcon parameter is dropped here. The subclass keeps the check-mark view as ivChecked.
     */
    public CollegeItemBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivIcon, android.widget.TextView tvAddress, android.widget.TextView tvName
    ) {
        // Only the two text views are stored, tvAddress and tvName, exactly as received.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

}
