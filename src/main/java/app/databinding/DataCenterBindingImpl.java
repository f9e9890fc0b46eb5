/*
 * Concrete binding for the data-center layout that finds every view once at construction and then
 * keeps the included title binding in step with the title variable. mapBindings walks the inflated
 * tree using the include table and the id table below and fills a 30-slot array, which the
 * constructor casts and hands to the base class. Setting the title marks a dirty bit and requests
 * a rebind. executeBindings later copies and clears the bits under the lock, pushes the title into
 * the include and runs the include's own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import km.tech.courier.bean.DataCenterModel;
import km.tech.courier.bean.TitleLayout;

public class DataCenterBindingImpl extends DataCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 30 must match the count passed to mapBindings and must cover the highest
        // slot used below, 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The include sits under the root (index 0), and its binding is stored at index 1, which
        // the constructor casts to TitleLayoutBindingBase.
        sIncludes.setIncludes(0
            , new String[] {"title_layout"}
            , new int[] {1}
            , new int[] {km.tech.life.delivery.R.layout.title_layout});
        // Maps layout ids to array slots for the views found by id, which are slots 2 to 29; slot
        // 0 is the root and slot 1 is the include registered above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(km.tech.life.delivery.R.id.statusBar, 2);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rlDate, 3);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvTo, 4);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvStartDate, 5);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvEndDate, 6);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rg, 7);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rbToday, 8);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rbYesterday, 9);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rbWeek, 10);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rbMonth, 11);
        sViewsWithIds.put(km.tech.life.delivery.R.id.ll, 12);
        sViewsWithIds.put(km.tech.life.delivery.R.id.ll2, 13);
        sViewsWithIds.put(km.tech.life.delivery.R.id.viewBg, 14);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rl, 15);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvUnit, 16);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvAllMoney, 17);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rl1, 18);
        // The seek bars are found by the ids dcSeekBar, dcSeekBar2 and dcSeekBar3 and land in
        // slots 19, 23 and 27, which the constructor passes on as seekBarAll, seekBarFinish and
        // seekBarUndone.
        sViewsWithIds.put(km.tech.life.delivery.R.id.dcSeekBar, 19);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvUnit1, 20);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvFinishMoney, 21);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rl2, 22);
        sViewsWithIds.put(km.tech.life.delivery.R.id.dcSeekBar2, 23);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvUnit2, 24);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvUndoneMoney, 25);
        sViewsWithIds.put(km.tech.life.delivery.R.id.rl3, 26);
        sViewsWithIds.put(km.tech.life.delivery.R.id.dcSeekBar3, 27);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvUnit3, 28);
        sViewsWithIds.put(km.tech.life.delivery.R.id.tvMoney, 29);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public DataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public DataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (km.tech.courier.view.customview.DataCenterSeekbar) bindings[19]
            , (km.tech.courier.view.customview.DataCenterSeekbar) bindings[23]
            , (km.tech.courier.view.customview.DataCenterSeekbar) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (km.tech.courier.view.customview.StatusBarView) bindings[2]
            , (app.databinding.TitleLayoutBindingBase) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then attaches this binding to
        // the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pushes the initial title into
        // the include even when that title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit 0x4, which
                // executeBindings treats as covering every variable.
                dirtyFlags = 0x4L;
        }
        // Marks the include for a full rebind too, so the next pass also refreshes the title
        // layout's own views.
        this.titleLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding runs the
        // include's bindings from executeBindings.
        if (this.titleLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are compared with constants; 8 must stay equal to the id that
        // setTitleLayout passes to notifyPropertyChanged.
        if (5 == variableId) {
            setModel((DataCenterModel) variable);
        }
        else if (8 == variableId) {
            setTitleLayout((TitleLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DataCenterModel Model) {
    }
    @Override
    public void setTitleLayout(@Nullable TitleLayout TitleLayout) {
        this.titleLayout = TitleLayout;
        synchronized(this) {
            // ORed in so that a pending full rebind (0x4) is kept; several sets made before the
            // rebind runs collapse into one pass that uses the last value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so that both bindings share one lifecycle.
        this.titleLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field under the lock means that a set made while bindings
            // run raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleLayout titleLayout = this.titleLayout;

        // 0x6 is the title bit 0x2 or the full-rebind bit 0x4; the title goes to the include only
        // when one of them is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayoutBinding.setTitleLayout(titleLayout);
        }
        // Runs the include's pending bindings now, after it has received the new title, so both
        // layouts update in the same pass.
        executeBindingsOn(this.titleLayoutBinding);
    }
    // dirty flag: 0x1 model, 0x2 titleLayout, 0x4 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
