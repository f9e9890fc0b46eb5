/*
 * Turns bill entries into list rows through data binding, and a static bindBill helper fills the
 * order-code and amount views according to entry type 1, 2 or 3.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.databinding.BillDetailBaseBinding;

import km.tech.courier.bean.BillDetailModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class BillDetailAdapter extends BaseBindingAdapter<BillDetailModel, BillDetailBaseBinding> {
    /**
     * Static so the static bindBill can use resources; each constructor overwrites it, so an
     * adapter must be built before any row binds.
     */
    public static Context context;

    public BillDetailAdapter(Context context) {
        super(R.layout.item_bill_detail, 2);
        BillDetailAdapter.context = context;
    }

    public static void bindBill(TextView tv, BillDetailModel model) {
        // Any other type, or any other view id, leaves the view untouched.
        if (tv.getId() == R.id.tvOrderCode) {      //订单号/退款
            if (model.getType() == 1)
                tv.setText(context.getString(R.string.order_number2) + model.getOrderno());
            else if (model.getType() == 2)
                tv.setText(context.getString(R.string.refund));
            else if (model.getType() == 3)
                tv.setText(context.getString(R.string.withdraw_order));

        } else if (tv.getId() == R.id.tvAmount) {
            // Amounts are in hundredths: 1234 shows as +12.34 in blue for type 1, or as -12.34 in
            // the bill_amount color for types 2 and 3.
            double amount = model.getAmount() / 100.0;
            if (model.getType() == 1) {         //金额 正负数/值
                tv.setText(String.format("+%.2f", amount));
                tv.setTextColor(Color.BLUE);
            } else if (model.getType() == 2) {  //退款
                tv.setText(String.format("-%.2f", amount));
                tv.setTextColor(context.getResources().getColor(R.color.bill_amount));
            } else if (model.getType() == 3) {  //取款
                tv.setText(String.format("-%.2f", amount));
                tv.setTextColor(context.getResources().getColor(R.color.bill_amount));
            }
        }
    }
}
