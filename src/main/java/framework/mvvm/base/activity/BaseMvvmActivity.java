/*
 * Adds a view model to BaseActivity. BaseActivity.onCreate calls initViewModel after setting the
 * content and before initView, so viewModel is ready in both initView and initData.
 */
package framework.mvvm.base.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import lib.base.core.ui.BaseActivity;

/**
 * A BaseActivity that also holds the view model from createViewModel, made before initView.
 */
public abstract class BaseMvvmActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity<B> {
    protected VM viewModel;

    @Override
    protected void initViewModel() {
        viewModel = createViewModel();
    }

    public abstract VM createViewModel();

    public void handleData(Object data) {
    }

    public void onError(Object error) {
    }
}
