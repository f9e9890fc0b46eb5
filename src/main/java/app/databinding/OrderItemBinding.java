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
  public OrderModel order;

  public HomeRvAdapter adapter;

  public final RelativeLayout llSignView;

  public final RelativeLayout llNote;

  public final RecyclerView rvPackages;

  public final TextView tvReceiverName;

  public final TextView tvRecipientName;

  public final TextView tvDetail;

  public final TextView tvBuilding;

  public final TextView rlPackage;

  public final TextView tvName;

  public final TextView rlPhone;

  public final TextView tvRemaining;

  public final TextView tvRemark;

  public final TextView tvSignStatus;

  public final TextView tvTime;

  public final TextView tvStatus;

  /**
   * Argument order is positional and must match the caller. line1, layout1-3, rlAction, rlTo,
   * tvAction1, tvAction3, tvAction4 and tvItem7 are accepted but not stored.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3,
      RelativeLayout llSignView, RelativeLayout rlAction, RelativeLayout llNote, RelativeLayout rlTo,
      RecyclerView rvPackages, TextView tvReceiverName,
      TextView tvRecipientName, TextView tvDetail, TextView tvBuilding, TextView rlPackage, TextView tvName,
      TextView tvAction1, TextView rlPhone, TextView tvAction3, TextView tvAction4,
      TextView tvItem7, TextView tvRemaining, TextView tvRemark, TextView tvSignStatus, TextView tvTime,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSignView = llSignView;
    this.llNote = llNote;
    this.rvPackages = rvPackages;
    this.tvReceiverName = tvReceiverName;
    this.tvRecipientName = tvRecipientName;
    this.tvDetail = tvDetail;
    this.tvBuilding = tvBuilding;
    this.rlPackage = rlPackage;
    this.tvName = tvName;
    this.rlPhone = rlPhone;
    this.tvRemaining = tvRemaining;
    this.tvRemark = tvRemark;
    this.tvSignStatus = tvSignStatus;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
  }
}
