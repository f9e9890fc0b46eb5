// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here): maps a layout
// to its binding class and a root tag to its layout. The app's DataBinderMapperImpl implements it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract int getLayoutId(String tag);
}
