/*
 * Declares the abstract binding for the bill earnings screen. It keeps, as fields, the views the
 * screen reads, and a subclass supplies setEarnings, which stores the model and triggers the text
 * update. The subclass fills the constructor by position from a mapped views array, so the
 * parameter order must match that caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import km.tech.courier.bean.BillEarningsModel;
import km.tech.courier.view.customview.StatusBarView;

public abstract class BillEarningsBinding extends ViewDataBinding {
  /**
   * The subclass reads this when it formats the three revenue texts. Assigning it directly skips
   * the dirty-flag bookkeeping that setEarnings does.
   */
  public BillEarningsModel mModel;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView tvEndDate;

  public final TextView tvThirtyDaysRevenue;

  public final TextView tvStartDate;

  public final TextView tvTodayRevenue;

  public final TextView tvTotalRevenue;

  public final TextView tvWithdrawTo;

  public BillEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rl, RelativeLayout rl1, RelativeLayout rlDate,
      RecyclerView recyclerView, StatusBarView statusBar, SwipeRefreshLayout refreshLayout,
      TextView tvCurrentMonth, TextView tvEndDate, TextView tvIncome, TextView tvMonth,
      TextView tvThirtyDaysRevenue, TextView tvStartDate, TextView tvTo, TextView tvTodayRevenue,
      TextView tvTotal, TextView tvTotalRevenue, TextView tvWithdraw, TextView tvWithdrawTo,
      TextView tvYesterday) {
    // Only nine of the passed views are kept. The layouts, the status bar and the remaining labels
    // are accepted only to fill their positions.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEndDate = tvEndDate;
    this.tvThirtyDaysRevenue = tvThirtyDaysRevenue;
    this.tvStartDate = tvStartDate;
    this.tvTodayRevenue = tvTodayRevenue;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvWithdrawTo = tvWithdrawTo;
  }

  public abstract void setEarnings(BillEarningsModel model);
}
