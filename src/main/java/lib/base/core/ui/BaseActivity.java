/*
 * A template for screens with data binding. onCreate stores the context, inflates and keeps the
 * binding, and then calls initViewModel, initView and initData. Subclasses supply only the layout
 * id and the two init steps, and can rely on binding and context being set in both of them.
 */
package lib.base.core.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Sets the layout of getLayoutId() as the content and keeps its binding, then runs initView and
 * initData, in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initViewModel();
        initView();
        initData();
    }

    // Subclasses with a view model create it here, before initView.
    protected void initViewModel() {
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
