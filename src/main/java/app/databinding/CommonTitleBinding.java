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
 * Keeps the back icon and the four title texts. ivRightIcon, rlTitle, rlLeft, rlRight and
 * statusBar are taken but not stored.
 */
public abstract class CommonTitleBinding extends ViewDataBinding
{
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvLeftText;
    @NonNull public final TextView tvRightText;
    @NonNull public final TextView tvSubTitle;

    /**
     * Views are matched by position. Callers must pass them in this exact order, or fields get the
     * wrong views.
     */
    public CommonTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView ivBack, @NonNull ImageView ivRightIcon, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight, @NonNull StatusBarView statusBar, @NonNull TextView tvTitle, @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvSubTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvLeftText = tvLeftText;
        this.tvRightText = tvRightText;
        this.tvSubTitle = tvSubTitle;
    }

}
