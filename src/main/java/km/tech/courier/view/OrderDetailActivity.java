/*
 * Shows one delivery order and moves it through its delivery states. The order number from the
 * "orderno" extra is passed to the view model. Each detail it publishes is bound to the layout,
 * stored in orderDetail, mapped to a send-type title, and its packages are handed to the adapter.
 * A status tap sends the next status to DeliveryRepository. A status of 3 is confirmed through a
 * dialog, and a status of 4 asks for a sign type. Only after the server answers is the local
 * status raised, the label changed and a result set for the caller.
 */
package km.tech.courier.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.util.AppUtils;
import app.databinding.OrderDetailBinding2;
import app.network.DeliveryRepository;
import app.ui.adapter.OrderPickCodeAdapter;
import app.ui.adapter.PackageTypeAdapter;
import app.ui.callback.ItemCallback;
import app.viewmodel.OrderDetailViewModel;

import java.util.HashMap;
import java.util.Map;

import km.tech.courier.bean.OrderModelDetail;
import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class OrderDetailActivity extends BaseMvvmActivity<OrderDetailViewModel, OrderDetailBinding2> implements View.OnClickListener {
    /**
     * Created in initView and refilled with the package list each time the detail LiveData emits.
     */
    public OrderPickCodeAdapter adapter;
    /**
     * Stays null until the first real detail arrives, so every handler that needs order data
     * returns early before then.
     */
    public OrderModelDetail orderDetail;
    /**
     * The caller's list index, with 0 when the extra is absent. It is echoed back in the result so
     * the caller knows which row changed.
     */
    public int position;

    @Override
    public void initData() {
        position = getIntent().getIntExtra("order_model_position", 0);
        // Static array shared by every PackageTypeAdapter, filled before any detail is bound so
        // package rows can look up their type names.
        PackageTypeAdapter.packageTypes = getResources().getStringArray(R.array.package_type);
        binding.setLifecycleOwner(this);
        // The layout shows a sample detail until the load finishes. orderDetail is still null at
        // this point, so taps are ignored while the sample is on screen.
        binding.setOrderDetail(viewModel.createSampleDetail());
        // The context must be set before loadOrderDetail, since the load runs right after.
        viewModel.context = context;
        viewModel.loadOrderDetail(getIntent().getStringExtra("orderno"));

        viewModel.getDetailLiveData().observe(this, new Observer<OrderModelDetail>() {
            @Override
            public void onChanged(OrderModelDetail detail) {
                binding.setOrderDetail(detail);
                orderDetail = detail;
                // Delivery type 2 maps to send_type2 and 3 maps to send_type3. Any other value,
                // such as 1 or 0, falls back to send_type1.
                int titleId = R.string.send_type1;
                if (detail.getDelivery_type() == 2) {
                    titleId = R.string.send_type2;
                } else if (detail.getDelivery_type() == 3) {
                    titleId = R.string.send_type3;
                }

                binding.tvSendType.setText(titleId);
                Log.e("OrderDetailActivity", "onChanged: " + detail.getPackages());
                // setNewInstance replaces the whole adapter list with this detail's packages
                // rather than appending to it.
                adapter.setNewInstance(detail.getPackages());
            }
        });

    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDeliveryStatus.setOnClickListener(this);
        binding.tvReceivePhone.setOnClickListener(this);
        binding.tvSendPhone.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvOrderItems.setLayoutManager(manager);
        adapter = new OrderPickCodeAdapter();
        binding.rvOrderItems.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // The status bar is made transparent as a side effect while the base class asks for the
        // layout id.
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_order_detail;
    }


    @Override
    public void onError(Object error) {

    }

    @Override
    public OrderDetailViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderDetailViewModel.class);
    }

    /**
     * Sets the status label and records RESULT_OK with the position and sign, but does not finish.
     * The caller only receives it when this screen closes. For example, position 3 with sign 2
     * returns order_model_position=3 and order_model_sign=2.
     */
    public final void returnResult(int stringId, int sign){
        binding.tvDeliveryStatus.setText(stringId);
        Intent intent = new Intent();
        intent.putExtra("order_model_position", position);
        intent.putExtra("order_model_sign", sign);
        setResult(Activity.RESULT_OK, intent);
    }

    public final void updateDeliveryStatus(Map<String, Object> params, int sign){
        if (orderDetail == null) return;
        // The result value is not checked. The status is read when the callback runs: 3 becomes 4
        // with the "delivery" label, and 4 becomes 5 with the "finished" label. Any other status
        // is left alone and no result is set.
        DeliveryRepository.getInstance(context).updateOrderDeliveryStatus(params, new ItemCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                if (orderDetail.getDelivery_status() == 3){
                    orderDetail.setDelivery_status(orderDetail.getDelivery_status() + 1);
                    returnResult(R.string.delivery, sign);
                } else if (orderDetail.getDelivery_status() == 4)
                {
                    orderDetail.setDelivery_status(orderDetail.getDelivery_status() + 1);
                    returnResult(R.string.finished, sign);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivCopy:
                // Copies the order number as currently shown in tvOrderNo, so it still works while
                // the sample detail is displayed.
                AppUtils.copyToClipboard(context, binding.tvOrderNo.getText().toString());
                Toast.makeText(this.context, "已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvSendPhone:
                if (orderDetail != null){
                    AppUtils.dialPhone(context, orderDetail.getDelivery_phone());
                }
                break;
            case R.id.tvReceivePhone:
                if (orderDetail != null){
                    AppUtils.dialPhone(context, orderDetail.getPhone());
                }
                break;
            case R.id.tvUpdateStatus:
                // Status 5 is the final state, so no request is built for it.
                if (orderDetail != null && orderDetail.getDelivery_status() != 5){
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderno", orderDetail.getOrderno());
                    // The request always asks for one step past the current status, for example 3
                    // to 4.
                    params.put("delivery_status", orderDetail.getDelivery_status() + 1);
                    // Moving from 3 needs a confirmation dialog that shows the recipient's name.
                    // Confirming sends the request with sign 1.
                    if (orderDetail.getDelivery_status() == 3){
                        XPopup.Builder builder = new XPopup.Builder(context);
                        builder.isDestroyOnDismiss(true);
                        builder.dismissOnBackPressed(Boolean.TRUE);
                        builder.asConfirm("收件人：" + orderDetail.getName(), context.getString(R.string.update_delivery_status_hint), new OnConfirmListener() {

                                    @Override
                                    public void onConfirm() {
                                        updateDeliveryStatus(params, 1);
                                    }
                                }).show();
                    } else if (orderDetail.getDelivery_status() == 4){
                        // 配送中完成，弹出选择配送完成的方式
                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_sign_status, null);
                        // The popup fills the screen and slides in from the bottom with its own
                        // animation style. Focusable lets it receive key input while shown, and
                        // outside touches are not delivered to it.
                        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.setBackgroundDrawable(new ColorDrawable());
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.setFocusable(true);
                        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        contentView.findViewById(R.id.tvSelfSign).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // sign_type 1 is added to the params map captured from the outer
                                // click, and sign 1 is also reported back to the caller.
                                params.put("sign_type", 1);
                                updateDeliveryStatus(params, 1);
                                popupWindow.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tvReplaceSign).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // sign_type 2 goes into the same map and sign 2 is reported, so
                                // the caller can tell which sign choice finished the order.
                                params.put("sign_type", 2);
                                updateDeliveryStatus(params, 2);
                                popupWindow.dismiss();
                            }
                        });
                        // Cancel only closes the popup, so no request is sent and the status stays
                        // at 4.
                        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Binds the "android:status_text" attribute to a label for the next action. Status 3 shows the
     * pick-up label, 4 shows the delivered label, and every other value shows the finished label.
     */
    @BindingAdapter("android:status_text")
    public static void setStatusText(TextView textView, int status){
        Log.e("OrderDetailActivity", "setText: " + status);
        String statusName = "已完成";
        if (status == 3){
            statusName = "取件";
        }else if (status == 4) {
            statusName = "送达";
        }

        textView.setText(statusName);
    }
}
