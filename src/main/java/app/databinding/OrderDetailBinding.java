/*
 * Shows one order in a result row. The setters store the order or listener in the base-class
 * fields, set a dirty bit and request a rebind. executeBindings() then takes and clears the bits
 * under the lock, derives display text and visibility from the order, and writes them to the views
 * held by OrderDetailBindingBase. Three PositionClickListener objects made in the constructor send
 * clicks on the status, phone and ID-code views to onPositionClick, which hands the view and the
 * current order to the SearchAdapter listener. The slot numbers, the count of 28 and the
 * constructor casts must stay in step.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.click.PositionClickListener;
import app.ui.adapter.SearchAdapter;
import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.adapter.HomeRvAdapter;
import km.tech.life.delivery.R;

/**
 * Binds an OrderModel to a search result row and forwards clicks on the status, phone and ID-code
 * views to the listener. Dirty bits: 1 means the order changed, 2 the listener changed, and 4 a
 * full rebind from invalidateAll(). Bits 8 and 0x10 are derived inside executeBindings() to choose the predicted or finish
 * time text.
 */
public class OrderDetailBinding extends OrderDetailBindingBase implements PositionClickListener.PositionClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Views with ids but no binding expression sit at slots 19 to 27. With slots 0 to 18 for
        // bound views, this gives the 28 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl, 19);
        viewsWithIds.put(R.id.tvPickupCode, 20);
        viewsWithIds.put(R.id.divisionLineView, 21);
        viewsWithIds.put(R.id.rl1, 22);
        viewsWithIds.put(R.id.tvReceive, 23);
        viewsWithIds.put(R.id.rl2, 24);
        viewsWithIds.put(R.id.tvReceive2, 25);
        viewsWithIds.put(R.id.rl3, 26);
        viewsWithIds.put(R.id.tvNote, 27);
    }

    /**
     * Slot 0, the root view.
     */
    public final RelativeLayout rootLayout;
    /**
     * Slot 1. Shows the package count wrapped in a fixed opening and closing character.
     */
    public final TextView packageCountView;
    /**
     * Slot 16. Shows the countdown as absolute hours and minutes.
     */
    public final TextView timeLeftText;

    /**
     * Slot 6. Its image is chosen by HomeRvAdapter.ivDeliveryType from the delivery type.
     */
    public final ImageView deliveryTypeIcon;
    /**
     * Source id 2, attached to phoneText.
     */
    public final View.OnClickListener callListener;
    /**
     * Source id 1, attached to statusText.
     */
    public final View.OnClickListener statusClickListener;
    /**
     * Source id 3, attached to idCodeText.
     */
    public final View.OnClickListener idCodeClickListener;

    public long dirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 12 becomes completedLayout, slot 14 countdownLayout and slot 2 statusText.
        super(bindingComponent, root, 0, (View) bindings[21], (RelativeLayout) bindings[19],
                (RelativeLayout) bindings[22], (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[14],
                (RecyclerView) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[18],
                (TextView) bindings[9], (TextView) bindings[27], (TextView) bindings[10],
                (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[25],
                (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[13],
                (TextView) bindings[11], (TextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageCountView = (TextView) bindings[1];
        this.packageCountView.setTag(null);
        this.timeLeftText = (TextView) bindings[16];
        this.timeLeftText.setTag(null);
        this.deliveryTypeIcon = (ImageView) bindings[6];
        this.deliveryTypeIcon.setTag(null);
        this.completedLayout.setTag(null);
        this.countdownLayout.setTag(null);
        this.packagesList.setTag(null);
        this.addressText.setTag(null);
        this.pickupPointNameText.setTag(null);
        this.detailText.setTag(null);
        this.buildingText.setTag(null);
        this.idCodeText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.countdownText.setTag(null);
        this.remarkText.setTag(null);
        this.signStatusText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 select the case in onPositionClick. The listeners are created before
        // invalidateAll() so that the bit 4 rebind attaches non-null listeners.
        this.callListener = new PositionClickListener(this, 2);
        this.statusClickListener = new PositionClickListener(this, 1);
        this.idCodeClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    /**
     * True while any bit is set, including bit 2 from setListener alone, even though such a pass
     * writes nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 instead of adding to them. Bit 4 passes the 5 mask,
            // so all text is rebound, and it also attaches the click listeners.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 6 are the only accepted variables. Any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setOrder((OrderModel) variable);
        } else if (6 == variableId) {
            setListener((SearchAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only sets bit 2, which executeBindings() never tests. The listener is read at click time, so a new one
     * takes effect on the next click without a rebind.
     */
    public void setListener(SearchAdapter listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * A null order is allowed. executeBindings() then binds null text and zero values.
     */
    public void setOrder(OrderModel order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {

        OrderModel model;
        SearchAdapter listener = null;
        switch (sourceId) {
            case 1: {

                model = order;

                listener = this.listener;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view, model);
                }
                break;
            }
            case 2: {

                model = order;

                listener = this.listener;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view, model);
                }
                break;
            }
            case 3: {

                model = order;

                listener = this.listener;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(view, model);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderModel orderData = this.order;
        // Bit 1 (order changed) or bit 4 (full rebind). A change that only sets bit 2 leaves the
        // mask at 0, so no view is written.
        long mask = dirtyFlags & 5;
        boolean orderCompleted;
        String countdownLabel;
        boolean noCountdown;
        String packageCountText;
        int completedVisibility;
        List<OrderModel.PackagesData> packages;
        int deliverStatus;
        int deliveryType;
        String formattedReceiverContact;
        boolean isRemarkEmpty;
        String formattedCountdown;
        boolean isBuildingEmpty;
        String pickupPointAddress;
        String signInfo;
        String receiverName;
        String buildingName;
        String remark;
        String detail;
        String pickupPointName;

        if (mask != 0) {
            int signType;
            int countdownMinutes;
            String receiverContact;
            if (orderData != null) {
                receiverName = orderData.getName();
                packages = orderData.getPackages();
                deliverStatus = orderData.getDelivery_status();
                pickupPointAddress = orderData.getE_detail();
                remark = orderData.getRemark();
                pickupPointName = orderData.getE_name();
                signType = orderData.getSign_type();
                detail = orderData.getDetail();
                receiverContact = orderData.getPhone();
                countdownMinutes = orderData.getOrderDeliveryTimeCountDown();
                buildingName = orderData.getParent_building_name();
                deliveryType = orderData.getDelivery_type();
            } else {
                // A null order gives delivery status 0, so the row counts as not completed and
                // shows the predicted-time branch.
                detail = null;
                receiverName = null;
                packages = null;
                pickupPointAddress = null;
                remark = null;
                pickupPointName = null;
                buildingName = null;
                receiverContact = null;
                signType = 0;
                deliverStatus = 0;
                countdownMinutes = 0;
                deliveryType = 0;
            }

            // A null package list counts as 0 packages.
            int listSize = packages != null ? packages.size() : 0;

            // Status 5 shows completedLayout, hides the countdown and shows the finish time
            // instead of the predicted time.
            orderCompleted = deliverStatus == 5;

            boolean signed = signType == 1;

            // 9999 hides the countdown
            noCountdown = countdownMinutes == 9999;

            // Java division truncates toward zero. For example, 130 gives hours 2 and minutes 10,
            // and -75 gives hours -1 and minutes -15.
            int minutes = countdownMinutes % 60;

            int hours = countdownMinutes / 60;

            boolean overtime = countdownMinutes < 0;

            // Bit 0x10 when completed, or bit 8 otherwise. This decides which of the two time
            // strings is built further down.
            if (mask != 0) {
                if (orderCompleted) {
                    dirtyFlags = dirtyFlags | 0x10L | 4096L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 2048L;
                }
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= signed ? 16384L : 8192L;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= noCountdown ? 1024L : 512L;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= overtime ? 65536L : 32768L;
            }

            // A null remark counts as not empty, so it stays null. Only an empty string is
            // replaced with R.string.none in the second pass.
            if (remark != null) {
                isRemarkEmpty = remark.isEmpty();
            } else {
                isRemarkEmpty = false;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isRemarkEmpty ? 64L : 32L;
            }

            // mask the middle four digits of the phone number
            formattedReceiverContact = receiverContact != null
                    ? receiverContact.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : null;

            // As with the remark, only an empty building name, not a null one, is later replaced,
            // with R.string.other.
            if (buildingName != null) {
                isBuildingEmpty = buildingName.isEmpty();
            } else {
                isBuildingEmpty = false;
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isBuildingEmpty ? 256L : 128L;
            }

            // For example, 3 packages give the opening character followed by 3, and the closing
            // character is added below.
            String countPrefix = "\u300c" + listSize;

            completedVisibility = orderCompleted ? View.VISIBLE : View.GONE;

            // The sign status text is the R.string.sign_status prefix followed by sign_status1
            // when signType is 1, and sign_status2 otherwise.
            if (signed) {
                signInfo = this.signStatusText.getResources().getString(R.string.sign_status)
                        + this.signStatusText.getResources().getString(R.string.sign_status1);
            } else {
                signInfo = this.signStatusText.getResources().getString(R.string.sign_status)
                        + this.signStatusText.getResources().getString(R.string.sign_status2);
            }

            // Absolute values keep the displayed parts positive. Whether the order is overdue is
            // shown by the overtime label instead, so -75 displays as 1 hour and 15 minutes.
            int absMinutes = Math.abs(minutes);
            int absHours = Math.abs(hours);

            Resources resources;
            int labelId;
            if (overtime) {
                resources = this.countdownText.getResources();
                labelId = R.string.overtime;
            } else {
                resources = this.countdownText.getResources();
                labelId = R.string.remaining_time;
            }
            countdownLabel = resources.getString(labelId);

            packageCountText = countPrefix + "\u300d";

            formattedCountdown = String.format("%d\u5c0f\u65f6%d\u5206\u949f",
                    absHours, absMinutes);
        } else {
            // These defaults are never written to views, because the same 5 mask gates the writes
            // below.
            formattedCountdown = null;
            pickupPointAddress = null;
            receiverName = null;
            detail = null;
            packageCountText = null;
            packages = null;
            pickupPointName = null;
            signInfo = null;
            remark = null;
            countdownLabel = null;
            buildingName = null;
            formattedReceiverContact = null;
            deliveryType = 0;
            isBuildingEmpty = false;
            isRemarkEmpty = false;
            completedVisibility = 0;
            orderCompleted = false;
            noCountdown = false;
            deliverStatus = 0;
        }

        long visibilityMask = dirtyFlags & 5;
        int countdownVisibility;
        if (visibilityMask != 0) {
            if (isRemarkEmpty) {
                remark = this.remarkText.getResources().getString(R.string.none);
            }

            if (isBuildingEmpty) {
                buildingName = this.buildingText.getResources().getString(R.string.other);
            }

            // The countdown is hidden for the 9999 marker or a completed order. For example,
            // status 5 with 30 minutes left still hides it.
            boolean hideCountdown = noCountdown || orderCompleted;

            if (visibilityMask != 0) {
                dirtyFlags |= hideCountdown ? 262144L : 131072L;
            }

            countdownVisibility = hideCountdown ? View.GONE : View.VISIBLE;
        } else {
            remark = null;
            buildingName = null;
            countdownVisibility = 0;
        }

        String orderFinished;
        // Built only when this pass marked the order completed. The finish time from the order
        // follows the R.string.finish_time prefix.
        if ((dirtyFlags & 0x10L) != 0) {
            String finishTime = orderData != null ? orderData.getFinish_time() : null;

            orderFinished = this.timeText.getResources().getString(R.string.finish_time) + finishTime;
        } else {
            orderFinished = null;
        }

        String deliveryTime;
        // Built only for a pass where the order is not completed. The predicted delivery time
        // follows the R.string.predict_time prefix.
        if ((8 & dirtyFlags) != 0) {
            String predictTime = orderData != null ? orderData.getOrderDeliveryTime() : null;

            deliveryTime = this.timeText.getResources().getString(R.string.predict_time) + predictTime;
        } else {
            deliveryTime = null;
        }

        long bindMask = 5 & dirtyFlags;
        // Picks the string that matches the completion state found above, so the time row shows
        // either the finish time or the predicted time.
        String timeInfo = bindMask != 0 ? (orderCompleted ? orderFinished : deliveryTime) : null;

        if (bindMask != 0) {
            TextViewBindingAdapter.setText(this.packageCountView, packageCountText);

            TextViewBindingAdapter.setText(this.timeLeftText, formattedCountdown);

            HomeRvAdapter.ivDeliveryType(this.deliveryTypeIcon, deliveryType);

            this.completedLayout.setVisibility(completedVisibility);

            this.countdownLayout.setVisibility(countdownVisibility);

            // SearchAdapter.setRvData receives the package list, which may be null.
            SearchAdapter.setRvData(this.packagesList, packages);

            TextViewBindingAdapter.setText(this.addressText, pickupPointAddress);

            TextViewBindingAdapter.setText(this.pickupPointNameText, pickupPointName);

            TextViewBindingAdapter.setText(this.detailText, detail);

            TextViewBindingAdapter.setText(this.buildingText, buildingName);

            // HomeRvAdapter.setVisible receives the whole order, which may be null, to set up the
            // ID-code view.
            HomeRvAdapter.setVisible(this.idCodeText, orderData);

            TextViewBindingAdapter.setText(this.nameText, receiverName);

            TextViewBindingAdapter.setText(this.phoneText, formattedReceiverContact);

            TextViewBindingAdapter.setText(this.countdownText, countdownLabel);

            TextViewBindingAdapter.setText(this.remarkText, remark);

            TextViewBindingAdapter.setText(this.signStatusText, signInfo);

            TextViewBindingAdapter.setText(this.timeText, timeInfo);

            // The status view text is set from the numeric delivery status by
            // HomeRvAdapter.setText.
            HomeRvAdapter.setText(this.statusText, deliverStatus);
        }
        // Listeners are attached only on a bit 4 pass. A later setOrder does not reattach them.
        // The views keep them, and they read the current order when clicked.
        if ((dirtyFlags & 4) != 0) {

            this.idCodeText.setOnClickListener(this.idCodeClickListener);
            this.phoneText.setOnClickListener(this.callListener);

            this.statusText.setOnClickListener(this.statusClickListener);
        }
    }
}
