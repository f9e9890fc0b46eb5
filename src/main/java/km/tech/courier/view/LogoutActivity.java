/*
 * Shows the logged-in user's nickname and phone and logs out on request. The logout call runs on
 * the io scheduler and is observed on the main thread, so both handlers can touch views and start
 * activities. Success clears the in-memory and stored login, opens LoginActivity, sets result 101
 * and finishes; failure only shows a toast and leaves the login in place.
 */
package km.tech.courier.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.databinding.TitleBarBindingBase;
import app.network.ApiClient;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import km.tech.courier.App;
import km.tech.courier.LoginActivity;
import km.tech.courier.api.ApiRet;
import km.tech.courier.bean.LoginedInfo;
import km.tech.life.delivery.R;

import lib.base.core.ui.BaseActivity;
import lib.base.core.util.LogUtil;
import lib.base.core.util.SpUtil;

public class LogoutActivity extends BaseActivity<TitleBarBindingBase> implements View.OnClickListener {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Reads App.loginedInfo directly, so it must be set before this screen opens.
        binding.aliasText.setText(App.loginedInfo.getNickname());
        binding.phoneText.setText(App.loginedInfo.getPhone());
        binding.actionButton.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_exit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                this.finish();
                break;
            case R.id.btnExit:

                ApiClient.getApiService().logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiRet<Object>>() {
                    @Override
                    public void accept(ApiRet<Object> apiRet) {
                        LogUtil.log("apiLogout" + apiRet.toString());
                        // Both copies are cleared, the static field and the preference stored
                        // under the LoginedInfo class name, so no saved login remains.
                        App.loginedInfo = null;
                        SpUtil.remove(context, LoginedInfo.class.getName());
                        startActivity(new Intent(context, LoginActivity.class));
                        // setResult must come before finish for the caller to receive 101.
                        setResult(101);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.log("apiLogout" + throwable.toString() + "\n");
                        Toast.makeText(context, "与服务器断连", Toast.LENGTH_SHORT).show();
                    }
                });


                break;
        }

    }

}
