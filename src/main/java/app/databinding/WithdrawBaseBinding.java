/*
 * Keeps the submit button, back button and withdraw-all text of a withdraw screen for a concrete
 * subclass to supply.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the withdraw screen. Only btnSubmit, ivBack and tvAllWithdraw are kept from the ten views
 * passed in.
 */
abstract public class WithdrawBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvAllWithdraw;

    /**
     * Parameters follow name order; etMoney, rl, statusBar, tvAvailBalance, tvTag, tvWithdrawCash
     * and tvWx are accepted and dropped.
     */
    public WithdrawBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
       android.widget.Button btnSubmit,  android.widget.EditText etMoney, android.widget.ImageView ivBack, android.widget.RelativeLayout rl,
      km.tech.courier.view.customview.StatusBarView statusBar,  android.widget.TextView tvAllWithdraw,
      android.widget.TextView tvAvailBalance, android.widget.TextView tvTag, android.widget.TextView tvWithdrawCash, android.widget.TextView tvWx
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivBack = ivBack;
        this.tvAllWithdraw = tvAllWithdraw;
    }

}
