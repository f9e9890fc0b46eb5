/*
 * Abstract data-binding holder for the login layout. A generated subclass passes in its eleven
 * inflated views. Seven of them become public final fields that the screen reads: the phone and
 * code inputs, the code-request text, the protocol checkbox, the two policy texts and the login
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvPrivatePolicy;

    @NonNull
    public final TextView tvUserProtocol;

    /**
     * Views are matched by position. ivLogo, ll, rl and tvPhoneLogin are taken but not stored, so
     * callers cannot reach them through this binding.
     */
    public LoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button btnLogin, @NonNull CheckBox cbProtocol, @NonNull EditText etPhoneNumber, @NonNull EditText etVerificationCode, @NonNull ImageView ivLogo, @NonNull LinearLayout ll, @NonNull RelativeLayout rl, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPrivatePolicy, @NonNull TextView tvUserProtocol) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.cbProtocol = cbProtocol;
        this.etPhoneNumber = etPhoneNumber;
        this.etVerificationCode = etVerificationCode;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvPrivatePolicy = tvPrivatePolicy;
        this.tvUserProtocol = tvUserProtocol;
    }

}
