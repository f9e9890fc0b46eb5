package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapter.OrderPickCodeAdapter;
import km.tech.courier.bean.OrderModelDetail;
import km.tech.life.delivery.R;

/**
 * Binds one PackagesData to the pickup code and package type views. Dirty bit 1 means the data
 * changed; bit 2 is set by invalidateAll() to force a full rebind.
 */
public class PackageItemBinding2 extends PackageDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // These views have ids but no binding expression. Slots 3 and 4 must stay below the 5
        // slots passed to mapBindings and must match the casts in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvPickupCode, 3);
        viewsWithIds.put(R.id.tvType, 4);
    }

    public final RelativeLayout rootLayout;
    public final TextView pickupCodeText;
    public final TextView packageTypeText;

    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1L;


    public PackageItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public PackageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickupCodeText = (TextView) bindings[1];
        this.pickupCodeText.setTag(null);
        this.packageTypeText = (TextView) bindings[2];
        this.packageTypeText.setTag(null);
        setRootTag(root);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 5 is the only one this binding accepts; any other id returns false.
        if (5 == variableId) {
            setPackagesData((OrderModelDetail.PackagesData) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPackagesData(OrderModelDetail.PackagesData packagesData) {
        this.packageData = packagesData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With null data the pickup code stays null and the type stays 0, and both are still
        // pushed to the views.
        OrderModelDetail.PackagesData data = this.packageData;
        String pickcode = null;
        int packageType = 0;

        // Mask 3 covers both a data change (1) and a forced rebind (2).
        long mask = dirtyFlags & 3;
        if (mask != 0 && data != null) {
            pickcode = data.getPickcode();
            packageType = data.getPackage_type();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.pickupCodeText, pickcode);
            OrderPickCodeAdapter.setPackageTypeText(this.packageTypeText, packageType);
        }
    }
}
