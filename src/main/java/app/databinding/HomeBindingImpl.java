/*
 * Concrete binding for the home layout, which has no variables or expressions. The static table
 * maps each view id to a slot in the array that mapBindings fills. The constructor hands those
 * slots to HomeBinding, clears the root's tag, registers itself on the root and marks itself
 * dirty. The one executeBindings pass that follows only clears the flags.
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

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 come from view ids. Slot 0 is not listed here; it holds the root layout
        // that the constructor reads into mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUser, 1);
        sViewsWithIds.put(R.id.tvSearchOrder, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.tvViewEarning, 4);
        sViewsWithIds.put(R.id.tvDataCenter, 5);
        sViewsWithIds.put(R.id.tvScan, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.ivSchool, 8);
        sViewsWithIds.put(R.id.tvCollegeName, 9);
        sViewsWithIds.put(R.id.ivInto, 10);
        sViewsWithIds.put(R.id.rl01, 11);
        sViewsWithIds.put(R.id.tvDeliveryType, 12);
        sViewsWithIds.put(R.id.switchDeliveryType, 13);
        sViewsWithIds.put(R.id.tvDormitory, 14);
        sViewsWithIds.put(R.id.tvExpressId, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 17);
        sViewsWithIds.put(R.id.rv, 18);
        sViewsWithIds.put(R.id.rlDefaultBg, 19);
        sViewsWithIds.put(R.id.ivEmpty, 20);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x1. executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public HomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 21 is the slot count: indexes 0 to 20, matching the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public HomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Arguments follow HomeBinding's parameter order, not slot order: the first is slot 7
        // (R.id.cardView) and the second is slot 20 (R.id.ivEmpty). Adding a view therefore needs
        // both a table entry and an argument at the matching position.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7],

                (android.widget.ImageView) bindings[20],

                (android.widget.ImageView) bindings[10],

                (android.widget.ImageView) bindings[8],

                (android.widget.ImageView) bindings[1],

                (android.widget.RelativeLayout) bindings[3],

                (android.widget.RelativeLayout) bindings[11],

                (android.widget.RelativeLayout) bindings[19],

                (androidx.recyclerview.widget.RecyclerView) bindings[18],

                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17],

                (com.suke.widget.SwitchButton) bindings[13],

                (com.google.android.material.tabs.TabLayout) bindings[16],

                (android.widget.TextView) bindings[9],

                (android.widget.TextView) bindings[5],

                (android.widget.TextView) bindings[12],

                (android.widget.TextView) bindings[14],

                (android.widget.TextView) bindings[15],

                (android.widget.TextView) bindings[6],

                (android.widget.TextView) bindings[2],

                (android.widget.TextView) bindings[4]
        );

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Runs after every field is assigned, because it schedules a rebind that may run
        // executeBindings.
        invalidateAll();

    }

    // The layout has no bound expressions; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
     * The layout declares no variables, so every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }
}
