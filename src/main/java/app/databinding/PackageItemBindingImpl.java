/*
 * Binds one package row: it shows the pickup code and package type from the package data, and a
 * numbered pickup label built from the row's position in the adapter. Setters store a variable,
 * set a dirty bit and request a rebind. executeBindings copies and clears the bits under the lock,
 * then refreshes only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PackageItemBindingImpl extends PackageItemBinding {

    /**
     * No include table or id table is used; the four slots, the root plus three text views, are
     * all filled by mapping.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public PackageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPackageType.setTag(null);
        this.tvPickupLabel.setTag(null);
        this.tvPickupCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the package data and id 1 is the adapter, matching the ids the setters pass to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setPackageData((km.tech.courier.bean.OrderModel.PackagesData) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.ui.adapter.PackageTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable app.ui.adapter.PackageTypeAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPackageData(@Nullable km.tech.courier.bean.OrderModel.PackagesData PackageData) {
        this.packageData = PackageData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        km.tech.courier.bean.OrderModel.PackagesData packageData = this.packageData;
        int packageDataGetPackageType = 0;
        java.lang.String pickupLabelPrefix = null;
        java.lang.String packageDataGetPickcode = null;
        // The PackageTypeAdapter field is held as a BaseQuickAdapter, so getItemPosition below is
        // that library's lookup of the item in its list.
        com.chad.library.adapter.base.BaseQuickAdapter adapter = this.adapter;
        java.lang.String pickupLabel = null;
        int position = 0;

        // The pickup code and the package type depend only on the package data (0x1) or a full
        // rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (packageData != null) {
                packageDataGetPackageType = packageData.getPackage_type();
                packageDataGetPickcode = packageData.getPickcode();
            }
        }
        // The label also depends on the adapter, so the 0x7 mask adds the adapter bit 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            if(adapter!= null) {
                // Without an adapter the position stays 0, so the label number becomes 1.
                position = adapter.getItemPosition(packageData);
            }
            // labels are numbered from 1
            position++;

            // For example, adapter position 0 becomes label number 1, which is then followed by a
            // full-width colon.
            pickupLabelPrefix = "取件码" + position;
            pickupLabel = (pickupLabelPrefix) + "：";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null package leaves the code null and the type 0 for the static setPackageType
            // helper.
            TextViewBindingAdapter.setText(this.tvPickupCode, packageDataGetPickcode);
            app.ui.adapter.PackageTypeAdapter.setPackageType(this.tvPackageType, packageDataGetPackageType);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvPickupLabel, pickupLabel);
        }
    }
    // dirty flag: 0x1 packageData, 0x2 adapter, 0x4 full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
