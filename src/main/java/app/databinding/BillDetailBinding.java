/*
 * Binds a BillDetailModel to a bill-detail row. setBillDetail or invalidateAll sets a dirty bit
 * and schedules a rebind. executeBindings later takes and clears those bits under the object's
 * lock and pushes the model to the three text views. tvCode and tvAmount each receive the whole
 * model through BillDetailAdapter.bindBill, while tvDatetime receives only the datetime string.
 * The constructor gets a five-slot view array from mapBindings, with the root at index 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.BillDetailAdapter;
import km.tech.life.delivery.R;

public class BillDetailBinding extends BillDetailBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;

    // view ids mapped to their binding indices
    static {
        // Only ivIcon is found by id, at slot 4; slots 1 to 3 are the text views located through
        // their binding tags.
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    public BillDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BillDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes tvCode, slot 1 tvAmount and slot 2 tvDatetime; a local field count of
        // zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Once the views are captured their binding tags are cleared, and setRootTag then links
        // the root view to this binding.
        this.rootView.setTag(null);
        this.tvCode.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDatetime.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but this call overwrites it with a single bit before any
        // binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even when no model has been set.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Id 2 carries the bill model; any other id returns false, so the caller knows the
            // value was not taken.
            case 2 :
                setBillDetail((km.tech.courier.bean.BillDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setBillDetail(@Nullable km.tech.courier.bean.BillDetailModel BillDetail) {
        this.billDetail = BillDetail;
        synchronized(this) {
            // Bit 0x1 records a new model; notifyPropertyChanged(2) informs observers before the
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass marks a
        // new bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        km.tech.courier.bean.BillDetailModel billDetailBillDetailModel = billDetail;
        java.lang.String billDetailDatetime = null;

        // Mask 0x3 matches either the model bit or the invalidate bit; with a null model the
        // datetime stays null, yet the views below are still written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (billDetailBillDetailModel != null) {
                    // read billDetail.datetime
                    billDetailDatetime = billDetailBillDetailModel.getDatetime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views get the same model object, so whatever field each one shows is
            // chosen inside bindBill.
            BillDetailAdapter.bindBill(this.tvCode, billDetailBillDetailModel);
            BillDetailAdapter.bindBill(this.tvAmount, billDetailBillDetailModel);
            TextViewBindingAdapter.setText(this.tvDatetime, billDetailDatetime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
