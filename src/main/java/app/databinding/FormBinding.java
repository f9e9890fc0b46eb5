/*
 * Holds typed references to the views of a form layout with three buttons, three edit texts and
 * several icons, layouts and labels. A subclass passes every mapped view to the constructor in a
 * fixed order, and only some of those views are stored as public fields. No binding variables are
 * declared, so this class only gives callers direct access to the stored views.
 */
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
    public final Button btnConfirm;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPre3;
    @NonNull
    public final EditText etEmergency;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etIdNumber;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;

    /**
     * Arguments are positional and several share a type, so a swapped argument still compiles but
     * wires the wrong view; etName and etIdNumber, for example, are both EditText.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnConfirm
        , Button btnNext
        , Button btnPre3
        , EditText etEmergency
        , EditText etName
        , EditText etIdNumber
        , ImageView ivFirst
        , ImageView ivSecond
        , ImageView ivThird
        , ImageView ivLeft
        , LinearLayout ll
        , RelativeLayout rl
        , RelativeLayout rlFirst
        , RelativeLayout rlName
        , RelativeLayout rlPhoneNumber
        , RelativeLayout rlThird
        , RelativeLayout rlTitle
        , StatusBarView statusBar
        , TextView tvEmergency
        , TextView tvIdentify
        , TextView tvIdentify3
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvName
        , TextView tvPhoneNumber
        , TextView tvTitle
        , View viewBg
        ) {
        super(bindingComponent, root, localFieldCount
        );
        // Only the fields declared above are kept; the other layouts, the status bar and the other
        // text views passed in are not stored, so code that needs them must find them from the
        // root.
        this.btnConfirm = btnConfirm;
        this.btnNext = btnNext;
        this.btnPre3 = btnPre3;
        this.etEmergency = etEmergency;
        this.etName = etName;
        this.etIdNumber = etIdNumber;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivLeft = ivLeft;
        this.rlFirst = rlFirst;
        this.rlThird = rlThird;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
