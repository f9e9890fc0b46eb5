/*
 * Adapts an order's packages to rows. Each constructor call reloads the shared package-type names
 * from resources, and the static setPackageType helper turns a row's type index into its name.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding.PackageItemBinding;

import km.tech.courier.bean.OrderModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class PackageTypeAdapter extends BaseBindingAdapter<OrderModel.PackagesData, PackageItemBinding> {
    /**
     * Reloaded by every constructor and by OrderDetailActivity, and shared with
     * OrderPickCodeAdapter; it is null until one of them has set it.
     */
    public static String[] packageTypes;

    public PackageTypeAdapter(Context context) {
        super(R.layout.item_home_orderno, 5);
        packageTypes = context.getResources().getStringArray(R.array.package_type);
    }

    public static void setPackageType(TextView tv, int packageType) {
        // packageType indexes the array directly, so it must run from 0 to the array length minus
        // one.
        tv.setText(packageTypes[packageType]);
    }

    @Override
    public void convert(BaseDataBindingHolder<PackageItemBinding> helper, OrderModel.PackagesData item) {
        PackageItemBinding binding = helper.getDataBinding();
        // Binding variable 1 gets this adapter before the base binding runs; a row without a
        // binding skips this step.
        if (binding != null)
            binding.setVariable(1, this);
        super.convert(helper, item);
    }
}
