/*
 * Binds courier order rows into a list and handles taps on each row. convert stores the holder
 * being bound in the static mHolder, which setRvData later reads to route touches, and hands this
 * adapter to the row binding. onClick does one of three things: it advances an order one delivery
 * step through a confirm dialog or a sign-type popup, shows an ID image, or dials the phone. A
 * successful status update bumps the model, notifies the registered callback and removes the row.
 * The static binding adapters choose visibility, text and icons from order fields.
 */
package km.tech.courier.view.adapter;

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
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.util.AppUtils;
import app.databinding.OrderItemBinding;
import app.databinding.PackageItemBinding;
import app.network.DeliveryRepository;
import app.ui.adapter.PackageTypeAdapter;
import app.ui.callback.ItemCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import km.tech.courier.bean.OrderModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class HomeRvAdapter extends BaseBindingAdapter<OrderModel, OrderItemBinding> {
    public static final String TAG = "HomeRvAdapter";
    /**
     * Shared by every instance, it holds whichever holder convert saw last, so its value depends
     * on the order rows are bound in.
     */
    public static BaseDataBindingHolder<OrderItemBinding> mHolder;
    /**
     * Notified with the advanced model after each successful status update; when null the row is
     * still removed, but the model's status stays unchanged.
     */
    public ItemCallback<OrderModel> mCallback;
    public Context mContext;

    public HomeRvAdapter(Context context) {
        super(R.layout.item_home, 4);
        mContext = context;
    }

    @Override
    public void convert(BaseDataBindingHolder<OrderItemBinding> holder, OrderModel item) {
        // Written on every bind so that setRvData can read it when it wires touch forwarding for
        // the nested package list.
        mHolder = holder;
        OrderItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Hands this adapter to the row binding; the step is skipped when the holder has no
            // binding.
            binding.setVariable(3, this);
        }
        super.convert(holder, item);
    }

    public void onClick(View view, OrderModel model) {
        Log.e("TAG", "onClick: "+model.getDelivery_status());

        if (view.getId() == R.id.tvUpdateStatus) {
            Map<String,Object> params = new HashMap<>();
            params.put("orderno",model.getOrderno());
            // The requested status is computed once here, always one step ahead: an order at 3 is
            // sent as 4, one at 4 as 5.
            params.put("delivery_status",(model.getDelivery_status()+1));

            // Status 3 asks for confirmation in a dialog naming the recipient; the update runs
            // only on confirm, and dismissing the dialog sends nothing.
            if (model.getDelivery_status() == 3){
                XPopup.Builder builder = new XPopup.Builder(mContext);
                builder.isDestroyOnDismiss(true);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.asConfirm("收件人："+ model.getName(), mContext.getString(R.string.update_delivery_status_hint), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updateOrderStatus(params, model);
                    }
                }).show();
            } else if (model.getDelivery_status() == 4){
                // Width and height of MATCH_PARENT make the popup cover the whole window.
                // With outside touches off, it closes only through its own buttons or back.
                View signView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_status, null);
                PopupWindow popupWindow = new PopupWindow(signView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

                popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);

                //设置点击事件
                signView.findViewById(R.id.tvSelfSign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sign type 1 goes both into the request and onto the model, so the
                        // callback later receives the chosen type; the popup closes at once
                        // without waiting for the request.
                        params.put("sign_type",1);
                        model.setSign_type(1);
                        updateOrderStatus(params, model);
                        popupWindow.dismiss();
                    }
                });
                signView.findViewById(R.id.tvReplaceSign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same path as the self-sign button, with sign type 2.
                        params.put("sign_type",2);
                        model.setSign_type(2);
                        updateOrderStatus(params, model);
                        popupWindow.dismiss();
                    }
                });
                signView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling leaves both the order and the prepared params untouched.
                        popupWindow.dismiss();
                    }
                });
            }

        }else if (view.getId() == R.id.tvIdCode){
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_image, null);
            ImageView ivIdCode = dialogView.findViewById(R.id.iv);
            // Glide loads the image from the order's idcode value asynchronously into the popup's
            // image view.
            Glide.with(mContext).load(model.getIdcode()).into(ivIdCode);

            PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            // The popup covers the whole window centred on screen; it closes through tvClose or
            // back.
            popupWindow.showAtLocation(view, Gravity.CENTER,0,0);

            //设置点击事件
            dialogView.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        }else if (view.getId() == R.id.tvPhone){
            // Hands the order's phone number to AppUtils for dialing.
            AppUtils.dialPhone(mContext,model.getPhone());
        }
    }

    /**
     * Sends the prepared params through the repository; the returned Integer is ignored, and only
     * the arrival of a result triggers the local update.
     */
    private void updateOrderStatus(Map<String, Object> map,OrderModel model) {
        DeliveryRepository.getInstance(mContext).updateOrderDeliveryStatus(map, new ItemCallback<Integer>() {
            @Override
            public void onResult(Integer data) {
                if (mCallback!=null){
                    // The model is advanced locally to match the status just sent, so 3 becomes 4,
                    // before the callback sees it.
                    model.setDelivery_status(model.getDelivery_status()+1);
                    mCallback.onResult(model);
                }
                // Runs whether or not a callback is set, so every successful update drops the
                // order from this list.
                remove(model);
            }
        });
    }


    /**
     * Shows the ID code control only when idcode_status is 2 and the idcode string is non-empty;
     * otherwise GONE frees its space.
     */
    @BindingAdapter(value = {"setVisible"})
    public static void setVisible(TextView view, OrderModel model) {
        view.setVisibility(model.getIdcode_status() == 2 && !model.getIdcode().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The label follows the same statuses onClick acts on: 3 gets the pickup text, 4 the delivery
     * text, and any other status hides the view.
     */
    @BindingAdapter(value = {"setText"})
    public static void setText(TextView view, int deliveryStatus) {
        if (deliveryStatus == 3){
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.pickup);
        }else if (deliveryStatus == 4){
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.delivery);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Builds a fresh PackageTypeAdapter on every bind and fills it with the row's packages,
     * replacing any adapter the recycled view had.
     */
    @BindingAdapter(value = {"setRvData"})
    public static void setRvData(RecyclerView rv, List<OrderModel.PackagesData> datas) {
        BaseQuickAdapter<OrderModel.PackagesData, BaseDataBindingHolder<PackageItemBinding>> packageAdapter = new PackageTypeAdapter(rv.getContext());
        packageAdapter.addData(datas);
        // With vertical scrolling disabled, the nested list never scrolls on its own and vertical
        // drags are left to the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(packageAdapter);
        // Touches on the inner list are handed to the item view of the row being bound now
        final BaseDataBindingHolder<OrderItemBinding> holder = mHolder;
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the item view's result lets the row's own touch handling decide
                // whether the event is consumed.
                return holder.itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Delivery type 3 shows the appointment icon and 2 the emergency icon; any other type hides
     * the image.
     */
    @BindingAdapter(value = {"ivDeliveryType"})
    public static void ivDeliveryType(ImageView imageView,int deliveryType) {
        if (deliveryType == 3){
            imageView.setImageResource(R.drawable.appointment);
            imageView.setVisibility(View.VISIBLE);
        }else if (deliveryType == 2){
            imageView.setImageResource(R.drawable.emergency);
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * A later call replaces the previous callback; updates that finish while none is set skip the
     * status bump.
     */
    public void setCallback(ItemCallback<OrderModel> mCallback) {
        this.mCallback = mCallback;
    }
}
