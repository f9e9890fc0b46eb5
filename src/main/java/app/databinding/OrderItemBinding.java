/*
 * Abstract row binding for an order list item. It holds the order, the list adapter and the row's
 * views so that a subclass and the adapter can fill them. The views arrive by position through the
 * constructor, and only the fields declared here are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.adapter.HomeRvAdapter;

/**
 * Row binding for an order. The constructor leaves order and adapter null.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  /**
   * This field is public and has no setter in this class, so the code that binds a row assigns it
   * directly. Nothing here triggers a rebind when it changes.
   */
  public OrderModel order;

  public HomeRvAdapter adapter;

  public final RelativeLayout llSignView;

  public final RelativeLayout rlCountdown;

  /**
   * A nested list inside each row. Whoever binds the row must give it its own adapter and layout
   * manager.
   */
  public final RecyclerView rvPackages;

  public final TextView tvPickupAddress;

  public final TextView tvPickupPointName;

  public final TextView tvDetail;

  public final TextView tvBuilding;

  public final TextView tvIdCode;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvRemaining;

  public final TextView tvRemark;

  public final TextView tvSignStatus;

  public final TextView tvTime;

  public final TextView tvStatus;

  /**
   * Argument order is positional and must match the caller. divisionLineView, rl, rl1, rl2, rl3, rl5,
   * tvNote, tvPickupCode, tvReceive and tvReceive2 are accepted but not stored.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divisionLineView, RelativeLayout rl, RelativeLayout rl1, RelativeLayout rl2,
      RelativeLayout llSignView, RelativeLayout rl3, RelativeLayout rlCountdown, RelativeLayout rl5,
      RecyclerView rvPackages, TextView tvPickupAddress,
      TextView tvPickupPointName, TextView tvDetail, TextView tvBuilding, TextView tvIdCode, TextView tvName,
      TextView tvNote, TextView tvPhone, TextView tvPickupCode, TextView tvReceive,
      TextView tvReceive2, TextView tvRemaining, TextView tvRemark, TextView tvSignStatus, TextView tvTime,
      TextView tvStatus) {
    // The local field count is passed through unchanged. The fifteen stored views are final, so a
    // binding's set of views never changes after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSignView = llSignView;
    this.rlCountdown = rlCountdown;
    this.rvPackages = rvPackages;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupPointName = tvPickupPointName;
    this.tvDetail = tvDetail;
    this.tvBuilding = tvBuilding;
    this.tvIdCode = tvIdCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRemaining = tvRemaining;
    this.tvRemark = tvRemark;
    this.tvSignStatus = tvSignStatus;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
  }
}
