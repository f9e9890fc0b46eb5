/*
 * Concrete binding for the login layout, which has no variables. mapBindings fills a twelve-slot
 * array using the id table, and the constructor casts those slots into LoginBinding's parameter
 * order. It then clears the root tag, registers on the root and marks itself dirty;
 * executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.life.delivery.R;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is absent here and holds the
        // root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvPhoneLogin, 2);
        sViewsWithIds.put(R.id.etPhoneNumber, 3);
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.etVerificationCode, 5);
        sViewsWithIds.put(R.id.tvGetVerifyCode, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.cbProtocol, 8);
        sViewsWithIds.put(R.id.tvPrivatePolicy, 9);
        sViewsWithIds.put(R.id.tvUserProtocol, 10);
        sViewsWithIds.put(R.id.btnLogin, 11);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x1; executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The order follows LoginBinding, not slot numbers: slot 11 (R.id.btnLogin) comes first
        // and slot 1 (R.id.ivLogo) fifth.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[11],

                (android.widget.CheckBox) bindings[8],

                (android.widget.EditText) bindings[3],

                (android.widget.EditText) bindings[5],

                (android.widget.ImageView) bindings[1],

                (android.widget.LinearLayout) bindings[7],

                (android.widget.RelativeLayout) bindings[4],

                (android.widget.TextView) bindings[6],

                (android.widget.TextView) bindings[2],

                (android.widget.TextView) bindings[9],

                (android.widget.TextView) bindings[10]
        );

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass after every field is set.
        invalidateAll();

    }

    // The layout has no bound expressions; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Overwrites the flags with 0x1 rather than OR-ing, then asks the framework to rebind.
     * hasPendingBindings stays true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }
}
