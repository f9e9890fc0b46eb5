/*
 * Keeps the search field, result list, content container and pull-to-refresh layout of an order
 * search screen, which OrderSearchBinding maps and passes in.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SearchOrderListBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Of the nine views received, ivEmpty, ivLeft, rlTitle, statusBar and tvSearch are not stored,
     * so callers cannot reach them through this type.
     */
    public SearchOrderListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etSearch, android.widget.ImageView ivEmpty, android.widget.ImageView ivLeft
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlContent
        , android.widget.RelativeLayout rlTitle, km.tech.courier.view.customview.StatusBarView statusBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
