/*
 * Abstract data-binding holder for a title bar. A generated subclass passes the inflated views in,
 * and the constructor forwards the component, root and local field count to ViewDataBinding. Five
 * of the views are kept as public final fields that screens read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.view.customview.StatusBarView;

/**
 * Keeps the back icon, the phone text and the account-settings, feedback and about-us texts. ivIcon,
 * rl, rl1, rl2 and statusBar are taken but not stored.
 */
public abstract class CommonTitleBinding extends ViewDataBinding
{
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvAboutUs;
    @NonNull public final TextView tvEdit;
    @NonNull public final TextView tvFeedback;
    @NonNull public final TextView tvPhone;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order. The class
     * declares no binding variables, so nothing here is bound after construction.
     */
    public CommonTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull StatusBarView statusBar, @NonNull TextView tvAboutUs, @NonNull TextView tvEdit, @NonNull TextView tvFeedback, @NonNull TextView tvPhone) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvAboutUs = tvAboutUs;
        this.tvEdit = tvEdit;
        this.tvFeedback = tvFeedback;
        this.tvPhone = tvPhone;
    }

}
