/*
 * Turns a BillEarningsModel into three revenue texts with two decimals. The constructor maps the
 * inflated layout into a 21-slot array, hands the slots by position to the superclass, then calls
 * invalidateAll so the first binding pass runs. setEarnings and invalidateAll mark dirty bits
 * under a lock and request a rebind. executeBindings later snapshots and clears those bits, reads
 * the model and writes the texts. After construction, every read and write of the dirty field
 * happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import km.tech.courier.bean.BillEarningsModel;
import km.tech.courier.view.customview.StatusBarView;
import km.tech.life.delivery.R;

/**
 * Dirty bits: 0x1 means the model changed, and 0x2 means rebind everything. executeBindings() applies both the
 * same way.
 */
public class BillEarningsBindingImpl extends BillEarningsBinding  {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 to 3 are not listed: they hold the
        // root and the three revenue texts, which the constructor takes from the array by
        // position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 4);
        sViewsWithIds.put(R.id.statusBar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvWithdrawTo, 7);
        sViewsWithIds.put(R.id.tvTotal, 8);
        sViewsWithIds.put(R.id.tvMonth, 9);
        sViewsWithIds.put(R.id.tvYesterday, 10);
        sViewsWithIds.put(R.id.rlDate, 11);
        sViewsWithIds.put(R.id.tvTo, 12);
        sViewsWithIds.put(R.id.tvStartDate, 13);
        sViewsWithIds.put(R.id.tvEndDate, 14);
        sViewsWithIds.put(R.id.rl1, 15);
        sViewsWithIds.put(R.id.tvCurrentMonth, 16);
        sViewsWithIds.put(R.id.tvIncome, 17);
        sViewsWithIds.put(R.id.tvWithdraw, 18);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 19);
        sViewsWithIds.put(R.id.rv, 20);
    }
    // views
    public final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public BillEarningsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 21 slots, one more than the highest index (20) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public BillEarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The third argument, 0, means no fields inside the model are observed. Changes within the
        // model object show up only after setEarnings or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[20]
            , (StatusBarView) bindings[5]
            , (SwipeRefreshLayout) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Resets the tags of the root and the three revenue texts once they have been mapped.
        this.rootLayout.setTag(null);
        this.tvThirtyDaysRevenue.setTag(null);
        this.tvTodayRevenue.setTag(null);
        this.tvTotalRevenue.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With bit 0x2 set, executeBindings writes the texts even if
        // setEarnings is never called, so all three show 0.00.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled, and any other id returns false. A value that is not a
        // BillEarningsModel throws ClassCastException at the cast.
        if (5 == variableId) {
            setEarnings((BillEarningsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEarnings(BillEarningsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so the next pass still rebinds.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits under the lock. A setEarnings that arrives during this
            // pass sets a fresh bit and requests its own rebind, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // region binding local variables
        String javaLangStringFormatTvThirtyDaysRevenue = null;
        String javaLangStringFormatTvTodayRevenue = null;
        String javaLangStringFormatTvTotalRevenue = null;
        float totalRevenue = 0.0f;
        float thirtyDaysRevenue = 0.0f;
        float todayRevenue = 0.0f;
        // Reads the model once into a local, so one pass uses one object even if setEarnings swaps
        // it meanwhile.
        BillEarningsModel model = mModel;
        float totalRevenueDivision100 = 0.0f;
        float thirtyDaysRevenueDivision100 = 0.0f;
        float todayRevenueDivision100 = 0.0f;
        // endregion

        if ((dirtyFlags & 3) != 0) {
            // A null model leaves all three sums at 0.0f, so every text reads 0.00.
            if (model != null) {
                totalRevenue = model.getTotalRevenue();
                thirtyDaysRevenue = model.getThirtyDaysRevenue();
                todayRevenue = model.getTodayRevenue();
            }

            // amounts are stored in cents
            totalRevenueDivision100 = totalRevenue / 100;
            thirtyDaysRevenueDivision100 = thirtyDaysRevenue / 100;
            todayRevenueDivision100 = todayRevenue / 100;

            // %.2f rounds to two decimals in the default locale, so the decimal separator follows
            // the device setting.
            javaLangStringFormatTvThirtyDaysRevenue = String.format("%.2f", thirtyDaysRevenueDivision100);
            javaLangStringFormatTvTodayRevenue = String.format("%.2f", todayRevenueDivision100);
            javaLangStringFormatTvTotalRevenue = String.format("%.2f", totalRevenueDivision100);
        }
        // binding local variables -> actual binding
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvThirtyDaysRevenue, javaLangStringFormatTvThirtyDaysRevenue);
            TextViewBindingAdapter.setText(this.tvTodayRevenue, javaLangStringFormatTvTodayRevenue);
            TextViewBindingAdapter.setText(this.tvTotalRevenue, javaLangStringFormatTvTotalRevenue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 and the 0x2 from
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1. executeBindings treats both bits
            // the same, so the next pass still rebinds everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

}
