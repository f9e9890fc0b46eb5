/*
 * Holds typed references to the views of the data-center screen layout and to the title layout
 * included inside it. It also declares the title variable that a subclass pushes into that
 * include. A subclass maps the inflated views into an array and passes them here in a fixed
 * positional order. Only the three seek bars, the two date texts and the title binding are kept as
 * fields; the other views are accepted and dropped. Callers set the title through setTitleLayout
 * and can send a click listener to the title's left icon through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import km.tech.courier.bean.TitleLayout;
import km.tech.courier.view.customview.DataCenterSeekbar;
import km.tech.courier.view.customview.StatusBarView;

public abstract class DataCenterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final DataCenterSeekbar seekBarAll;
    @NonNull
    public final DataCenterSeekbar seekBarFinish;
    @NonNull
    public final DataCenterSeekbar seekBarUndone;
    /**
     * Binding of the included title layout, not the data variable; the data variable is the
     * titleLayout field below.
     */
    @Nullable
    public final TitleLayoutBindingBase titleLayoutBinding;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvStartDate;
    // variables
    @Nullable
    public TitleLayout titleLayout;

    public abstract void setTitleLayout(@Nullable TitleLayout TitleLayout);

    /**
     * The layout binds no click handler, so the listener goes straight to the included title's
     * left icon (id ivLeft in title_layout).
     */
    public void setClickListener(@Nullable View.OnClickListener listener) {
        this.titleLayoutBinding.leftIcon.setOnClickListener(listener);
    }

    /**
     * Arguments are positional: the subclass casts each entry of its bindings array and must pass
     * them in exactly this order, so reordering these parameters would bind the wrong views
     * without a compile error wherever the types match.
     */
    public DataCenterBinding(Object bindingComponent, View root, int localFieldCount
        , DataCenterSeekbar seekBarAll
        , DataCenterSeekbar seekBarFinish
        , DataCenterSeekbar seekBarUndone
        , LinearLayout ll
        , LinearLayout ll2
        , RadioButton rbMonth
        , RadioButton rbToday
        , RadioButton rbWeek
        , RadioButton rbYesterday
        , RadioGroup rg
        , RelativeLayout rl
        , RelativeLayout rl1
        , RelativeLayout rl2
        , RelativeLayout rl3
        , RelativeLayout rlDate
        , StatusBarView statusBar
        , TitleLayoutBindingBase titleLayout
        , TextView tvAllMoney
        , TextView tvEndDate
        , TextView tvFinishMoney
        , TextView tvMoney
        , TextView tvStartDate
        , TextView tvTo
        , TextView tvUndoneMoney
        , TextView tvUnit
        , TextView tvUnit1
        , TextView tvUnit2
        , TextView tvUnit3
        , View viewBg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.seekBarAll = seekBarAll;
        this.seekBarFinish = seekBarFinish;
        this.seekBarUndone = seekBarUndone;
        this.titleLayoutBinding = titleLayout;
        // Registers the include as a child of this binding; the subclass then forwards
        // invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.titleLayoutBinding);
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }
}
