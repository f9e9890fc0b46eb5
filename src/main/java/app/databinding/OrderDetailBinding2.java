/*
 * Abstract binding for the order-detail screen. It holds the OrderModelDetail in mdetail, plus
 * public references to the views that show it. OrderDetailBindingImpl implements setOrderDetail,
 * which stores the model, marks it dirty and requests a rebind. Its executeBindings later reads
 * mdetail and writes texts and visibilities into these fields. Of the 39 views passed to the
 * constructor, 23 are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import km.tech.courier.bean.OrderModelDetail;
import km.tech.courier.view.customview.StatusBarView;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

    /**
     * Written by setOrderDetail. A null value empties the texts read straight from the model (the
     * composed ones keep their fixed parts) and hides the finish time and the rlDelivered section.
     */
    @Nullable
    public OrderModelDetail mdetail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCopy;

    /**
     * Visible only when the model's delivery status is 5. It is hidden otherwise, including for
     * status 0 from a null model.
     */
    @NonNull
    public final RelativeLayout rlDelivered;

    /**
     * Taken from the view with id R.id.rv; executeBindings never writes to it.
     */
    @NonNull
    public final RecyclerView rvOrderItems;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvPickupPointName;

    @NonNull
    public final TextView tvDetail;

    /**
     * Shows the parent building name, or the R.string.other text when that name is empty.
     */
    @NonNull
    public final TextView tvBuildingName;

    /**
     * Shows the R.string.delivery_info text, a fixed escaped character, the package count and a
     * fixed escaped suffix. The count is 0 when the package list is null.
     */
    @NonNull
    public final TextView tvPackageCount;

    @NonNull
    public final TextView tvDeliveryTime;

    /**
     * Shares its visibility with tvFinishTimeLabel: both are visible only for delivery status 5.
     */
    @NonNull
    public final TextView tvFinishTime;

    @NonNull
    public final TextView tvFinishTimeLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvCreatedAt;

    /**
     * Shows R.string.pay_status1 when the pay status is 1, and R.string.pay_status2 for any other
     * value.
     */
    @NonNull
    public final TextView tvPayStatus;

    /**
     * Shows R.string.pay_way1 for pay way 1 and R.string.pay_way2 otherwise.
     */
    @NonNull
    public final TextView tvPayWay;

    /**
     * Receives the phone with its middle four digits masked, not the raw value.
     */
    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvReceivePhone;

    @NonNull
    public final TextView tvSendPhone;

    @NonNull
    public final TextView tvSendType;

    /**
     * Shows R.string.sign_status followed by sign_status1 for sign type 1, or sign_status2
     * otherwise.
     */
    @NonNull
    public final TextView tvSignStatus;

    /**
     * Its text is set by OrderDetailActivity.setStatusText from the delivery status integer.
     */
    @NonNull
    public final TextView tvDeliveryStatus;

    /**
     * 39 views in a fixed positional order that OrderDetailBindingImpl fills from its slots. A new
     * parameter shifts every later argument.
     */
    public OrderDetailBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl01, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlOrderInfo, @NonNull RelativeLayout rlDelivered, @NonNull RecyclerView rvOrderItems, @NonNull StatusBarView statusBar, @NonNull TextView tvAddress, @NonNull TextView tvPickupPointName, @NonNull TextView tvDetail, @NonNull TextView tvBuildingName, @NonNull TextView tvPackageCount, @NonNull TextView tvDeliveryTime, @NonNull TextView tvEndTimeD, @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTimeLabel, @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderCodeD, @NonNull TextView tvOrderInfo, @NonNull TextView tvCreatedAt, @NonNull TextView tvOrderTimeD, @NonNull TextView tvPayStatus, @NonNull TextView tvPayStatusD, @NonNull TextView tvPayWay, @NonNull TextView tvPayWayD, @NonNull TextView tvPhone, @NonNull TextView tvReceive, @NonNull TextView tvReceive2, @NonNull TextView tvReceivePhone, @NonNull TextView tvSendPhone, @NonNull TextView tvSendType, @NonNull TextView tvSendTypeD, @NonNull TextView tvSignStatus, @NonNull TextView tvDeliveryStatus) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.rlDelivered = rlDelivered;
        this.rvOrderItems = rvOrderItems;
        this.tvAddress = tvAddress;
        this.tvPickupPointName = tvPickupPointName;
        this.tvDetail = tvDetail;
        this.tvBuildingName = tvBuildingName;
        this.tvPackageCount = tvPackageCount;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFinishTime = tvFinishTime;
        this.tvFinishTimeLabel = tvFinishTimeLabel;
        this.tvName = tvName;
        this.tvOrderNo = tvOrderNo;
        this.tvCreatedAt = tvCreatedAt;
        this.tvPayStatus = tvPayStatus;
        this.tvPayWay = tvPayWay;
        this.tvPhone = tvPhone;
        this.tvReceivePhone = tvReceivePhone;
        this.tvSendPhone = tvSendPhone;
        this.tvSendType = tvSendType;
        this.tvSignStatus = tvSignStatus;
        this.tvDeliveryStatus = tvDeliveryStatus;
    }

    public abstract void setOrderDetail(@Nullable OrderModelDetail orderDetail);
}
