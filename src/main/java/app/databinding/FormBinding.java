package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.view.customview.StatusBarView;

/**
 * Base for a form screen. It keeps three buttons, three edit texts, four image views, two layouts
 * and two text views as fields.
 */
public abstract class FormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final Button btnTertiary;
    @NonNull
    public final EditText etFirst;
    @NonNull
    public final EditText etSecond;
    @NonNull
    public final EditText etThird;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final RelativeLayout rlFourth;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * A subclass must pass the views in exactly this order. Swapping two views of the same type
     * would still compile but store the wrong view in a field.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnPrimary
        , Button btnSecondary
        , Button btnTertiary
        , EditText etFirst
        , EditText etSecond
        , EditText etThird
        , ImageView ivFirst
        , ImageView ivSecond
        , ImageView ivThird
        , ImageView ivFourth
        , LinearLayout ll
        , RelativeLayout rl
        , RelativeLayout rlFirst
        , RelativeLayout rlSecond
        , RelativeLayout rlThird
        , RelativeLayout rlFourth
        , RelativeLayout rlFifth
        , StatusBarView statusBar
        , TextView tvA
        , TextView tvB
        , TextView tvC
        , TextView tvFirst
        , TextView tvTime
        , TextView tvTimeTitle
        , TextView tvThankYou
        , TextView tvTile
        , View viewBg
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.etThird = etThird;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.rlFirst = rlFirst;
        this.rlFourth = rlFourth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvTime;
    }
}
