package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.adapter.HomeRvAdapter;

/**
 * Row binding for an order. The constructor leaves mOrder and mAdapter null.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  public OrderModel mOrder;

  public HomeRvAdapter mAdapter;

  public final RelativeLayout rlItem;

  public final RelativeLayout rlRoot;

  public final RecyclerView rvItems;

  public final TextView tvItem1;

  public final TextView tvItem2;

  public final TextView tvItem3;

  public final TextView tvItem4;

  public final TextView tvItem5;

  public final TextView tvItem6;

  public final TextView tvAction2;

  public final TextView tvItem8;

  public final TextView tvItem9;

  public final TextView tvItem10;

  public final TextView tvItem11;

  public final TextView tvItem12;

  /**
   * Argument order is positional and must match the caller. line1, layout1-3, rlAction, rlTo,
   * tvAction1, tvAction3, tvAction4 and tvItem7 are accepted but not stored.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3,
      RelativeLayout rlItem, RelativeLayout rlAction, RelativeLayout rlRoot, RelativeLayout rlTo,
      RecyclerView rvItems, TextView tvItem1,
      TextView tvItem2, TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6,
      TextView tvAction1, TextView tvAction2, TextView tvAction3, TextView tvAction4,
      TextView tvItem7, TextView tvItem8, TextView tvItem9, TextView tvItem10, TextView tvItem11,
      TextView tvItem12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.rlRoot = rlRoot;
    this.rvItems = rvItems;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvAction2 = tvAction2;
    this.tvItem8 = tvItem8;
    this.tvItem9 = tvItem9;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
    this.tvItem12 = tvItem12;
  }
}
