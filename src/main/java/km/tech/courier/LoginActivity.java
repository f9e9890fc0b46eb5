/*
 * Drives the login screen. initData decides at start whether to drop an expired session, skip to
 * home, or stay. onClick then either requests a verification code, or checks the agreement box and
 * both fields before logging in. A successful login stores the session in App.loginedInfo and
 * SpUtil, sets the JPush alias, opens HomeActivity and finishes this screen. Network calls run on
 * the io scheduler, and their results arrive on the main thread, where toasts and navigation
 * happen.
 */
package km.tech.courier;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.databinding.LoginBinding;
import app.network.ApiClient;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import km.tech.courier.bean.LoginedInfo;
import km.tech.courier.view.HomeActivity;
import km.tech.life.delivery.R;

import lib.base.core.ui.BaseActivity;
import lib.base.core.util.LogUtil;
import lib.base.core.util.SpUtil;

/**
 * The launcher. A saved session goes straight to the home screen; otherwise the courier logs in
 * with phone number and verification code. Started with expired_login=true, it drops the saved
 * session first.
 */
public class LoginActivity extends BaseActivity<LoginBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        binding.tvGetVerifyCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The expiry branch is checked first, so even a session still held in memory is discarded;
        // the screen then stays open for a new login.
        if (getIntent().getBooleanExtra("expired_login", false)) {
            App.loginedInfo = null;
            // The key is the class name because SpUtil.save stored the session under it. Any other
            // key would leave the session in place to be restored at the next start.
            SpUtil.remove(context, LoginedInfo.class.getName());
            Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
        } else if (App.loginedInfo != null) {
            startActivity(new Intent(context, HomeActivity.class));
            // Without finish, pressing back from home would reopen the login screen.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Read once for both buttons. An empty number is still sent when asking for a code, and
        // the server's reply message is what the user sees.
        String phone = binding.etPhoneNumber.getText().toString();
        switch (view.getId()) {
            case R.id.tvGetVerifyCode:
                // The server's answer is shown either way: sent, or why not.
                ApiClient.getApiService().sendVerifyCode(phone, "login")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apiRet -> {
                            LogUtil.log("sendVerifyCode" + apiRet.toString());
                            Toast.makeText(context, apiRet.message, Toast.LENGTH_SHORT).show();
                        }, throwable -> {
                            LogUtil.log("sendVerifyCode" + throwable.toString() + "\n");
                            Toast.makeText(context, "与服务器断连", Toast.LENGTH_SHORT).show();
                        });
                break;
            case R.id.btnLogin:
                String verifyCode = binding.etVerificationCode.getText().toString();
                // The agreement is checked before the fields, so when both are missing only the
                // agreement toast shows.
                if (!binding.cbProtocol.isChecked()) {
                    Toast.makeText(context, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                } else if (phone.isEmpty() || verifyCode.isEmpty()) {
                    Toast.makeText(context, "请输入手机号码和验证码", Toast.LENGTH_SHORT).show();
                } else {
                    ApiClient.getApiService().login(phone, verifyCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(apiRet -> {
                                LogUtil.log("login" + apiRet.toString());
                                // Only code 0 counts as success. Any other code, such as one for a
                                // wrong verification code, shows the server's message and keeps
                                // this screen open.
                                if (apiRet.code == 0) {
                                    // Kept in memory for the request headers, and saved so the
                                    // next start skips this screen.
                                    App.loginedInfo = apiRet.data;
                                    SpUtil.save(context, App.loginedInfo);
                                    // The uid, concatenated with an empty string, becomes the text
                                    // alias used for push.
                                    JPushInterface.setAlias(context, App.loginedInfo.getUid(), "" + App.loginedInfo.getUid());
                                    startActivity(new Intent(context, HomeActivity.class));
                                    finish();
                                } else {
                                    Toast.makeText(context, apiRet.message, Toast.LENGTH_SHORT).show();
                                }
                            }, throwable -> {
                                LogUtil.log("login" + throwable.toString() + "\n");
                                Toast.makeText(context, "与服务器断连", Toast.LENGTH_SHORT).show();
                            });
                }
                break;
        }
    }
}
