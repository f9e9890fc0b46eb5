/*
 * Binds the loading dialog layout. The constructor maps the layout's views into a slot array,
 * keeps the root RelativeLayout and the message text, and marks the binding dirty. Because nothing
 * in the layout is bound, the first executeBindings pass only clears that flag.
 */
package app.base.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.life.delivery.R;

/**
 * Binding for the loading dialog layout, with one mapped view and no variables.
 */
public class DialogLoadingBindingImpl extends DialogLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // messageText is given slot 1 in the array that mapBindings fills, which matches the cast
        // of bindings[1] in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Starts with every bit set. invalidateAll narrows it to bit 0, the only bit this binding
     * uses, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and messageText at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The slot indexes must agree with sViewsWithIds: index 1 holds messageText, and index 0
        // holds the root.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        // The root's layout tag, which was used to pick this binding, is cleared above. setRootTag
        // then attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, which holds from construction until the
        // first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // The layout has no bound expressions; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
