/*
 * Shows order search results as rows and handles the actions on them: advancing an order's
 * delivery status, viewing its ID image and dialing its phone. Before binding, convert publishes
 * the row's holder in a static field and sets the adapter into the row. setRvData reads that field
 * while it builds a row's nested package list. Status changes go through updateOrderStatus, which
 * bumps the local status once the repository answers, redraws the row and passes the order to an
 * optional callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.util.AppUtils;
import app.databinding.OrderDetailBindingBase;
import app.network.DeliveryRepository;
import app.ui.callback.ItemCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import km.tech.courier.bean.OrderModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class SearchAdapter extends BaseBindingAdapter<OrderModel, OrderDetailBindingBase> {
    /**
     * Holder of the row that convert is binding now; setRvData reads it during that same binding,
     * so it has meaning only inside a convert call.
     */
    public static BaseDataBindingHolder<OrderDetailBindingBase> currentHolder;
    public Context context;
    public ItemCallback<OrderModel> callback;

    public SearchAdapter(Context context) {
        super(R.layout.item_search, 7);
        this.context = context;
    }

    public static void setRvData(RecyclerView view, List<OrderModel.PackagesData> list) {
        // A new PackageTypeAdapter is made for each row, and its constructor also reloads the
        // shared package-type names.
        PackageTypeAdapter adapter = new PackageTypeAdapter(view.getContext());
        adapter.addData(list);
        // Vertical scrolling is switched off for the nested list, so it lays out its items and
        // does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        // touches on the nested list are handed to the item view of the row convert is binding
        final BaseDataBindingHolder<OrderDetailBindingBase> holder = currentHolder;
        // The holder is copied into a local before the listener is made, so later rows that
        // overwrite currentHolder do not redirect this list's touches.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }

    @Override
    public void convert(BaseDataBindingHolder<OrderDetailBindingBase> helper, OrderModel item) {
        // Set before super.convert, so setRvData, run during binding, takes this row's holder.
        currentHolder = helper;
        OrderDetailBindingBase binding = helper.getDataBinding();
        // Binding variable 6 gets this adapter before the base binding runs.
        if (binding != null)
            binding.setVariable(6, this);
        super.convert(helper, item);
    }

    /**
     * Dispatches on the clicked view's id; clicks on any other view do nothing.
     */
    public void onClick(View view, OrderModel model) {
        Log.e("TAG", "onClick: " + model.getDelivery_status());
        if (view.getId() == R.id.tvUpdateStatus) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderno", model.getOrderno());
            // The request always asks for the next status: status 3 sends 4, and status 4 sends 5.
            params.put("delivery_status", model.getDelivery_status() + 1);
            // Only statuses 3 and 4 send anything. Status 3 asks for confirmation first, status 4
            // asks for a sign type, and other statuses do nothing.
            if (model.getDelivery_status() == 3) {
                XPopup.Builder builder = new XPopup.Builder(context);
                builder.isDestroyOnDismiss(true);
                builder.dismissOnBackPressed(true);
                builder.asConfirm("收件人：" + model.getName(), context.getString(R.string.update_delivery_status_hint), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updateOrderStatus(params, model);
                    }
                }).show();
            } else if (model.getDelivery_status() == 4) {
                View signView = LayoutInflater.from(context).inflate(R.layout.item_sign_status, null);
                PopupWindow popup = new PopupWindow(signView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setBackgroundDrawable(new ColorDrawable());
                popup.setTouchable(true);
                popup.setOutsideTouchable(false);
                popup.setFocusable(true);
                popup.setAnimationStyle(R.style.anim_menu_bottombar);
                popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                signView.findViewById(R.id.tvSelfSign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both choices capture the same params map, so sign_type is added just
                        // before the request. The model's sign type is set locally at once, ahead
                        // of the server's answer.
                        params.put("sign_type", 1);
                        model.setSign_type(1);
                        updateOrderStatus(params, model);
                        popup.dismiss();
                    }
                });
                signView.findViewById(R.id.tvReplaceSign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.put("sign_type", 2);
                        model.setSign_type(2);
                        updateOrderStatus(params, model);
                        popup.dismiss();
                    }
                });
                // Cancel closes the popup without sending anything.
                signView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
            }
        } else if (view.getId() == R.id.tvIdCode) {
            // Loads the image at the order's idcode into a full-screen popup that outside touches
            // do not close; the tvClose view dismisses it.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_item_image, null);
            ImageView imageView = dialogView.findViewById(R.id.iv);
            Glide.with(context).load(model.getIdcode()).into(imageView);
            PopupWindow popup = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setBackgroundDrawable(new ColorDrawable());
            popup.setTouchable(true);
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.showAtLocation(view, Gravity.CENTER, 0, 0);
            dialogView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
        } else if (view.getId() == R.id.tvPhone) {
            AppUtils.dialPhone(context, model.getPhone());
        }
    }

    public void setCallback(ItemCallback<OrderModel> callback) {
        this.callback = callback;
    }

    /**
     * Sends params through the repository. When the repository reports a result, the local status
     * advances by one to match the status requested in onClick. The row at the order's current
     * index is then redrawn, and callback, if set, gets the updated order. The Integer result
     * itself is not read.
     */
    public final void updateOrderStatus(Map<String, Object> params, final OrderModel order) {
        DeliveryRepository.getInstance(context).updateOrderDeliveryStatus(params, new ItemCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                order.setDelivery_status(order.getDelivery_status() + 1);
                notifyItemChanged(getData().indexOf(order));
                Log.e("SearchRvAdapter", "result: " + getData().indexOf(order));
                if (callback != null)
                    callback.onResult(order);
            }
        });
    }
}
