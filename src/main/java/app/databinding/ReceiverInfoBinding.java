/*
 * Finds 27 views of a form layout by id: three buttons, three text inputs, four image views,
 * layouts and labels. It hands them to FormBinding and keeps only the root here. No data reaches
 * the views. The only state is the dirty flag: invalidateAll() sets it and requests a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.view.customview.StatusBarView;
import km.tech.life.delivery.R;

/**
 * This layout has no bound variables. Every view is found by id, and executeBindings() sets nothing on them. The
 * dirty flag only records whether invalidateAll() has run since the last executeBindings().
 */
public class ReceiverInfoBinding extends FormBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 27 hold views found by id, and slot 0 is the root, which gives the 28 passed to
     * mapBindings. Adding a view needs a new slot and a matching count.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.statusBar, 1);
        viewsWithIds.put(R.id.rlTitle, 2);
        viewsWithIds.put(R.id.ivLeft, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.llTag, 5);
        viewsWithIds.put(R.id.tvLayout1, 6);
        viewsWithIds.put(R.id.tvLayout3, 7);
        viewsWithIds.put(R.id.viewBg, 8);
        viewsWithIds.put(R.id.rlFirst, 9);
        viewsWithIds.put(R.id.rlName, 10);
        viewsWithIds.put(R.id.tvName, 11);
        viewsWithIds.put(R.id.etName, 12);
        viewsWithIds.put(R.id.rlPhoneNumber, 13);
        viewsWithIds.put(R.id.tvPhoneNumber, 14);
        viewsWithIds.put(R.id.etPhone, 15);
        viewsWithIds.put(R.id.rlCity, 16);
        viewsWithIds.put(R.id.tvEmergency, 17);
        viewsWithIds.put(R.id.etEmergency, 18);
        viewsWithIds.put(R.id.btnNext, 19);
        viewsWithIds.put(R.id.rlThird, 20);
        viewsWithIds.put(R.id.tvIdentify, 21);
        viewsWithIds.put(R.id.ivIdentify1, 22);
        viewsWithIds.put(R.id.ivIdentify2, 23);
        viewsWithIds.put(R.id.tvIdentify3, 24);
        viewsWithIds.put(R.id.ivIdentify3, 25);
        viewsWithIds.put(R.id.btnPre3, 26);
        viewsWithIds.put(R.id.btnConfirm, 27);
    }

    /**
     * Slot 0, the root view. It has no entry in viewsWithIds.
     */
    public final RelativeLayout rootLayout;

    /**
     * -1 keeps the binding dirty until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public ReceiverInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 28-slot array indexed by the numbers in viewsWithIds, and the second
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public ReceiverInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FormBinding's constructor parameter order, not slot order. For example,
        // slot 27 (btnConfirm) is passed first and slot 8 (viewBg) last. A slot cast to the wrong
        // type throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[27], (Button) bindings[19], (Button) bindings[26],
                (EditText) bindings[18], (EditText) bindings[12], (EditText) bindings[15],
                (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[25],
                (ImageView) bindings[3],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[16], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[20], (RelativeLayout) bindings[2],
                (StatusBarView) bindings[1],
                (TextView) bindings[17], (TextView) bindings[21],
                (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[4],
                (View) bindings[8]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag below then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, once every view is in place, so the scheduled pass sees a complete object.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so the next hasPendingBindings() returns false until
        // invalidateAll() runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, since the flag starts at -1, until the first executeBindings().
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is enough because the flag is only ever compared with 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
