/*
 * Withdraw screen with no data loading and a placeholder DummyViewModel. It registers click
 * listeners for back, withdraw-all and submit. Only back has a branch in onClick, where it closes
 * the screen, so taps on the other two fall through the switch with no effect.
 */
package km.tech.courier.view;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import app.databinding.WithdrawBaseBinding;
import app.viewmodel.DummyViewModel;

import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class WithdrawActivity extends BaseMvvmActivity<DummyViewModel, WithdrawBaseBinding> implements View.OnClickListener {
    /**
     * Left empty because nothing is loaded for this screen.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvAllWithdraw.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // The status bar is made transparent while the base class asks for the layout id.
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_withdraw;
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public DummyViewModel createViewModel() {
        return new ViewModelProvider(this).get(DummyViewModel.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
