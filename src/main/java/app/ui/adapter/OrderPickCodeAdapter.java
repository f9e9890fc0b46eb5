package app.ui.adapter;

import android.widget.TextView;

import app.databinding.PackageDetailBinding;

import km.tech.courier.bean.OrderModelDetail;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class OrderPickCodeAdapter extends BaseBindingAdapter<OrderModelDetail.PackagesData, PackageDetailBinding> {

    public OrderPickCodeAdapter() {
        super(R.layout.item_orderdetail_pickcode, 5);
    }

    /**
     * Reads PackageTypeAdapter's static array, which OrderDetailActivity fills before this adapter
     * binds; packageType must be inside the array.
     */
    public static void setPackageTypeText(TextView tv, int packageType) {
        tv.setText(PackageTypeAdapter.packageTypes[packageType]);
    }
}
