package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import km.tech.courier.bean.TitleLayout;

/**
 * Keeps the two icons and the title text. Subclasses must implement setTitleLayout, whose argument
 * type matches the mtitleLayout field.
 */
public abstract class TitleLayoutBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    public TitleLayout mtitleLayout;

    public TitleLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivLeft, ImageView ivRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = ivLeft;
        this.rightIcon = ivRight;
        this.titleText = tvTitle;
    }

    public abstract void setTitleLayout(TitleLayout title);

}
