/*
 * Holds the search field, back button, result list and search button of a school search screen for
 * a concrete subclass to supply.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SchoolSearchBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSearch;

    /**
     * rl, rl1 and statusBar are accepted but not stored, and the rv parameter is kept under the
     * name recyclerView.
     */
    public SchoolSearchBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etSearch, android.widget.ImageView ivBack, android.widget.RelativeLayout rl
        , android.widget.RelativeLayout rl1, androidx.recyclerview.widget.RecyclerView rv
        , km.tech.courier.view.customview.StatusBarView statusBar, android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.recyclerView = rv;
        this.tvSearch = tvSearch;
    }

}
