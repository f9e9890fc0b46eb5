/*
 * Gives typed access to a school search screen's views without binding any data. Seven views are
 * found by id in an eight-slot array, root at index 0, and passed to SchoolSearchBaseBinding. The
 * dirty flag only records that a rebind was requested, and executeBindings merely clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.life.delivery.R;

public class SchoolSearchBinding extends SchoolSearchBaseBinding  {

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
        sViewsWithIds.put(R.id.rl1, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        // The view with id etSchool lands in slot 6, which the constructor passes on as etSearch.
        sViewsWithIds.put(R.id.etSchool, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    public SchoolSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SchoolSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: etSchool, ivBack, rl, rl1, rv, statusBar, tvSearch,
        // matching slots 6, 3, 2, 4, 7, 1, 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (km.tech.courier.view.customview.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, is enough because no data feeds these views.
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
        // Nothing is stored for any id, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag, so hasPendingBindings turns false until invalidateAll
        // runs again.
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
