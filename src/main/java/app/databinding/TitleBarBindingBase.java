package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import km.tech.courier.view.customview.StatusBarView;

/**
 * Keeps only the action button, left icon, alias text and phone text. ivCall, the layouts,
 * statusBar, tvPhoto and tvTitle are accepted but not stored.
 */
public abstract class TitleBarBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;
    public final Button actionButton;
    public final TextView aliasText;
    public final TextView phoneText;

    public TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               Button btnAction, ImageView ivCall, ImageView ivLeft, RelativeLayout rlTitle,
                               RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3,
                               StatusBarView statusBar, TextView tvAlias, TextView tvPhone,
                               TextView tvPhoto, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnAction;
        this.leftIcon = ivLeft;
        this.aliasText = tvAlias;
        this.phoneText = tvPhone;
    }
}
