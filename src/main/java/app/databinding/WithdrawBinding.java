/*
 * Gives typed access to a withdraw screen's views without binding any data. Ten views are found by
 * id in an eleven-slot array, root at index 0, and forwarded to WithdrawBaseBinding. The dirty
 * flag only records a requested rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.life.delivery.R;

public class WithdrawBinding extends WithdrawBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;

    // view ids mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvWx, 4);
        sViewsWithIds.put(R.id.tvWithdrawCash, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
        sViewsWithIds.put(R.id.etMoney, 7);
        sViewsWithIds.put(R.id.tvAvailBalance, 8);
        sViewsWithIds.put(R.id.tvAllWithdraw, 9);
        // The button with id btn_withdraw sits in slot 10 and becomes btnSubmit in the base.
        sViewsWithIds.put(R.id.btn_withdraw, 10);
    }

    public WithdrawBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is btn_withdraw, etMoney, ivBack, rl, statusBar, tvAllWithdraw, tvAvailBalance,
        // tvTag, tvWithdrawCash, tvWx, matching slots 10, 7, 3, 2, 1, 9, 8, 6, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (km.tech.courier.view.customview.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x1, so the first pass only has
        // to clear one bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored whatever the id.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag, after which hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
