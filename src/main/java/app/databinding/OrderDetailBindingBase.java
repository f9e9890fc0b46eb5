/*
 * Holds the row views that the order binding writes to, plus the two variables it shares with its
 * subclass. The constructor receives every id'd view of the row in a fixed parameter order but
 * stores only 15 of them. Dividers, spacer layouts and static labels are accepted and then
 * dropped. Subclasses pass their mapped slots in exactly this order, so reordering parameters
 * would silently swap views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SearchAdapter;
import km.tech.courier.bean.OrderModel;

public abstract class OrderDetailBindingBase extends ViewDataBinding {

    /**
     * Receives rlLast. The subclass shows it only for a completed order (delivery status 5).
     */
    public final RelativeLayout completedLayout;
    /**
     * Receives rlFirst. The subclass hides it for a completed order or the 9999 countdown marker.
     */
    public final RelativeLayout countdownLayout;
    public final RecyclerView packagesList;
    public final TextView addressText;
    public final TextView pickupPointNameText;
    public final TextView detailText;
    public final TextView buildingText;
    /**
     * The ID-code link (tvIdCode). It is the view that gets the ID-code click listener.
     */
    public final TextView idCodeText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView countdownText;
    public final TextView remarkText;
    public final TextView signStatusText;
    public final TextView timeText;
    public final TextView statusText;

    public OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  View divisionLineView, RelativeLayout rl, RelativeLayout rl1,
                                  RelativeLayout rl2, RelativeLayout rlLast, RelativeLayout rl3,
                                  RelativeLayout rlFirst, RecyclerView recyclerView, TextView tvAddress,
                                  TextView tvPickupPointName, TextView tvDetail, TextView tvFloor,
                                  TextView tvIdCode, TextView tvName, TextView tvNote,
                                  TextView tvPhone, TextView tvPickupCode, TextView tvReceive,
                                  TextView tvReceive2, TextView tvRemain, TextView tvRemark,
                                  TextView tvSignStatus, TextView tvTime, TextView tvType) {
        // _localFieldCount is 0 from the subclass, because no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.completedLayout = rlLast;
        this.countdownLayout = rlFirst;
        this.packagesList = recyclerView;
        this.addressText = tvAddress;
        this.pickupPointNameText = tvPickupPointName;
        this.detailText = tvDetail;
        this.buildingText = tvFloor;
        this.idCodeText = tvIdCode;
        this.nameText = tvName;
        this.phoneText = tvPhone;
        this.countdownText = tvRemain;
        this.remarkText = tvRemark;
        this.signStatusText = tvSignStatus;
        this.timeText = tvTime;
        this.statusText = tvType;
    }

    /**
     * Set through the subclass setters. The order feeds executeBindings(), and both fields are read again when a
     * view is clicked.
     */
    public OrderModel order;

    /**
     * May be null. Clicks are then ignored, since onPositionClick checks for null before calling
     * it.
     */
    public SearchAdapter listener;
}
