/*
 * A quick adapter whose rows are data-binding layouts. Each row holder carries its binding, and
 * convert puts the item into that binding. The adapter also takes load-more support from
 * LoadMoreModule.
 */
package mvvm.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Binds each item to its row through the binding variable variableId. Subclasses that set more
 * variables do so before calling super.convert, which runs the bindings at once.
 */
public class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> implements LoadMoreModule {
    public int variableId;

    public BaseBindingAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BaseDataBindingHolder<B> holder, T item) {
        B binding = holder.getDataBinding();
        // A row without a binding is left as it was inflated rather than failing.
        if (binding != null) {
            binding.setVariable(variableId, item);
            // Executing now, instead of on the next frame, keeps a recycled row from briefly
            // showing its previous item.
            binding.executePendingBindings();
        }
    }
}
