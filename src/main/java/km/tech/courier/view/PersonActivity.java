/*
 * Shows the logged-in courier's phone number and a small menu. The edit entry opens LogoutActivity
 * with request code 1001. When that screen returns result code 101, this screen returns 101 and
 * finishes too, passing the signal on to its own caller. About opens a plain screen, and feedback
 * opens WebActivity with a fixed URL and title.
 */
package km.tech.courier.view;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import app.databinding.CommonTitleBinding;
import app.viewmodel.StubViewModel;

import km.tech.courier.App;
import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class PersonActivity extends BaseMvvmActivity<StubViewModel, CommonTitleBinding> implements View.OnClickListener {
    @Override
    public void initData() {
        // Reads the static App.loginedInfo, which must be filled in before this screen opens.
        binding.tvPhone.setText(App.loginedInfo.getPhone());
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_person;
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public StubViewModel createViewModel() {
        return new ViewModelProvider(this).get(StubViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result from LogoutActivity leaves this screen open.
        if (requestCode == 1001 && resultCode == 101){
            setResult(101);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null for back and edit, which handle their own navigation, so only about and
        // feedback reach the shared startActivity call.
        Intent intent = null;
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvEdit:
                startActivityForResult(new Intent(this, LogoutActivity.class), 1001);
                break;
            case R.id.tvAboutUs:
                intent = new Intent(PersonActivity.this, AboutUsActivity.class);
                break;
            case R.id.tvFeedback:
                intent = new Intent(context, WebActivity.class);
                // The extra keys match what WebActivity reads for the page address and header
                // title.
                intent.putExtra("web_url", "https://api.courier.example/feedback/YOUR_FEEDBACK_ID");
                intent.putExtra("web_title", getString(R.string.feedback));
                break;
        }
        if (intent != null) startActivity(intent);
    }
}
