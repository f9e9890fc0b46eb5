/*
 * Declares the home screen's binding: the public views that screen code reaches, set once by the
 * constructor from the views HomeBindingImpl extracts from the layout. The fields are final and
 * marked @NonNull, so the layout is expected to contain every one of them. setActivity accepts the
 * screen but binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.suke.widget.SwitchButton;

import km.tech.courier.view.HomeActivity;

/**
 * Base for the home screen. ivEmpty, ivInto, ivSchool, rl and rl01 are accepted by the
 * constructor but not kept as fields.
 */
public abstract class HomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivUser;
    /**
     * layoutEmpty is the kept RelativeLayout, while the ImageView ivEmpty passed beside it is
     * dropped.
     */
    @NonNull
    public final RelativeLayout layoutEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvCollege;
    @NonNull
    public final TextView tvDataCenter;
    @NonNull
    public final TextView tvDeliveryType;
    @NonNull
    public final TextView tvDormitory;
    @NonNull
    public final TextView tvExpressId;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvSearchOrder;
    @NonNull
    public final TextView tvViewEarning;

    /**
     * The argument order must match the casts in HomeBindingImpl.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , ImageView ivEmpty
        , ImageView ivInto
        , ImageView ivSchool
        , ImageView ivUser
        , RelativeLayout rl
        , RelativeLayout rl01
        , RelativeLayout layoutEmpty
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , SwitchButton switchButton
        , TabLayout tabLayout
        , TextView tvCollege
        , TextView tvDataCenter
        , TextView tvDeliveryType
        , TextView tvDormitory
        , TextView tvExpressId
        , TextView tvScan
        , TextView tvSearchOrder
        , TextView tvViewEarning
        ) {
        super(bindingComponent, root, localFieldCount);
        // Each kept view is stored as passed. A null from the subclass would go unchecked despite
        // @NonNull, because that annotation is not enforced at runtime.
        this.cardView = cardView;
        this.ivUser = ivUser;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.switchButton = switchButton;
        this.tabLayout = tabLayout;
        this.tvCollege = tvCollege;
        this.tvDataCenter = tvDataCenter;
        this.tvDeliveryType = tvDeliveryType;
        this.tvDormitory = tvDormitory;
        this.tvExpressId = tvExpressId;
        this.tvScan = tvScan;
        this.tvSearchOrder = tvSearchOrder;
        this.tvViewEarning = tvViewEarning;
    }

    // The layout binds no variables, so the activity handed in is not kept.
    public void setActivity(HomeActivity activity) {
    }
}
