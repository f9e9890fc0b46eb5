/*
 * Finds the twelve views of an account screen by id and passes them to TitleBarBindingBase,
 * keeping only the root layout in this class. invalidateAll() sets the flag to 1 and requests a
 * rebind, hasPendingBindings() reports it, and executeBindings() clears it, each under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.view.customview.StatusBarView;
import km.tech.life.delivery.R;

/**
 * Account screen binding with no variables. As in the other id-only layouts, executeBindings() only clears the
 * dirty flag.
 */
public class AccountInfoBinding extends TitleBarBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 12 plus the root at 0 give the 13 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.statusBar, 1);
        viewsWithIds.put(R.id.rl, 2);
        viewsWithIds.put(R.id.ivLeft, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.rl1, 5);
        viewsWithIds.put(R.id.tvPhoto, 6);
        viewsWithIds.put(R.id.ivCall, 7);
        viewsWithIds.put(R.id.rl2, 8);
        viewsWithIds.put(R.id.tvAlias, 9);
        viewsWithIds.put(R.id.rl3, 10);
        viewsWithIds.put(R.id.tvPhone, 11);
        viewsWithIds.put(R.id.btnExit, 12);
    }

    public final RelativeLayout rootLayout;

    /**
     * -1 keeps the binding dirty until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array indexed by the slot numbers above, and the second
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order. For
        // example, slot 12 (btnExit) goes first and becomes actionButton, and slot 3 (ivLeft)
        // becomes leftIcon.
        super(bindingComponent, root, 0, (Button) bindings[12], (ImageView) bindings[7],
                (ImageView) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[10], (StatusBarView) bindings[1],
                (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[4]);

        // Slot 0 is the root, which mapBindings fills without an entry in viewsWithIds.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every view is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
