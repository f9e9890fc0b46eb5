/*
 * Binds a CollegeModel to a college list item. setCollege or invalidateAll marks a dirty bit and
 * schedules a rebind. executeBindings then reads the model, joins its location fields into one
 * address string, and updates the name, address and check-mark views. The constructor takes a
 * five-slot array from mapBindings, root at index 0, with the check-mark view at slot 3 and ivIcon
 * at slot 4.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.CollegeAdapter;
import km.tech.life.delivery.R;

public class CollegeItemBinding extends CollegeItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    // view ids mapped to their binding indices
    static {
        // ivIcon is the only view found by id; slots 1 to 3 are views located through their
        // binding tags.
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    public CollegeItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CollegeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tvAddress and slot 1 to tvName, while slot 4 is passed as ivIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // ivChecked belongs to this class, not the base, so it can only be assigned after super
        // returns.
        this.ivChecked = (android.widget.ImageView) bindings[3];
        this.ivChecked.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a first pass that writes the views even when no college is set.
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
            // Id 5 carries the college; other ids return false and change nothing.
            case 5 :
                setCollege((km.tech.courier.bean.CollegeModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setCollege(@Nullable km.tech.courier.bean.CollegeModel College) {
        this.college = College;
        synchronized(this) {
            // Bit 0x1 marks the college as changed, then notifyPropertyChanged(5) tells observers
            // before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        km.tech.courier.bean.CollegeModel collegeCollegeModel = college;
        // These defaults survive when college is null: id 0 and null strings.
        int collegeCheckItemId = 0;
        java.lang.String collegeAreaName = null;
        java.lang.String collegeDetail = null;
        java.lang.String collegeName = null;
        java.lang.String collegeTownName = null;
        java.lang.String collegeCityName = null;
        java.lang.String collegeCityNameAreaName = null;
        java.lang.String collegeCityNameAreaNameTownName = null;
        java.lang.String collegeAddress = null;

        // The address joins city, area, town and detail with no separator; city A, area B, town C
        // and detail D give ABCD, and Java string concatenation writes any null part as the text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model skips every read, leaving the id at 0 and all parts null.
                if (collegeCollegeModel != null) {
                    // read college.area_name
                    collegeAreaName = collegeCollegeModel.getArea_name();
                    // read college.town_name
                    collegeTownName = collegeCollegeModel.getTown_name();
                    // read college.name
                    collegeName = collegeCollegeModel.getName();
                    // read college.city_name
                    collegeCityName = collegeCollegeModel.getCity_name();
                    // read college.id
                    collegeCheckItemId = collegeCollegeModel.getId();
                    // read college.detail
                    collegeDetail = collegeCollegeModel.getDetail();
                }


                // read (college.city_name + college.area_name)
                collegeCityNameAreaName = (collegeCityName + collegeAreaName);
                // read ((college.city_name + college.area_name) + college.town_name)
                collegeCityNameAreaNameTownName = (collegeCityNameAreaName + collegeTownName);
                // read (((college.city_name + college.area_name) + college.town_name) + college.detail)
                collegeAddress = (collegeCityNameAreaNameTownName + collegeDetail);
        }
        // Same mask as above, so every pass with either bit set writes all three views, including
        // for a null college.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives only the college id to decide ivChecked's visibility.
            CollegeAdapter.setCheckedVisibility(this.ivChecked, collegeCheckItemId);
            // tvAddress shows the joined string and tvName the plain name.
            TextViewBindingAdapter.setText(this.tvAddress, collegeAddress);
            TextViewBindingAdapter.setText(this.tvName, collegeName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): college
        flag 1 (0x2L): null
    flag mapping end*/
}
