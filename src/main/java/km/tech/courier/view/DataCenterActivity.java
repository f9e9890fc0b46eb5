/*
 * Shows a data-center screen with a title bar and three colored progress bars, each set to half
 * progress in initView. Tapping the start or end date view opens a date picker on that view, and
 * the back arrow in the title closes the screen.
 */
package km.tech.courier.view;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.DataCenterBinding;
import app.ui.callback.ItemCallback;
import app.util.AppUtils;
import app.viewmodel.PlaceholderViewModel;

import km.tech.courier.bean.TitleLayout;
import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class DataCenterActivity extends BaseMvvmActivity<PlaceholderViewModel, DataCenterBinding> implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_data_center;
    }

    @Override
    public void initView() {
        // Yellow, blue and red bars for all, finished and undone orders, each fixed at 0.5
        // progress in initView.
        binding.seekBarAll.setColorAndProgress(getResources().getColor(R.color.data_yellow), .5f);
        binding.seekBarFinish.setColorAndProgress(getResources().getColor(R.color.data_blue), .5f);
        binding.seekBarUndone.setColorAndProgress(getResources().getColor(R.color.data_red), .5f);
        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        TitleLayout titleLayout = new TitleLayout(R.drawable.ajiantouheh,0,context.getString(R.string.data_center));
        binding.setTitleLayout(titleLayout);
        // Clicks from views wired through the binding come to onClick here. ivLeft is not
        // registered in initView, so this is how the back arrow reaches onClick.
        binding.setClickListener(this);
    }

    @Override
    public void handleData(Object o) {
    }

    @Override
    public PlaceholderViewModel createViewModel() {
        return new ViewModelProvider(this).get(PlaceholderViewModel.class);
    }

    /**
     * Static helper that sets iconRes on the given ImageView. It reads no activity state.
     */
    public static void setIconResource(ImageView imageView,int iconRes){
        imageView.setImageResource(iconRes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvStartDate:
                AppUtils.showDatePicker(this, 0, binding.tvStartDate, new ItemCallback<String>() {
                    @Override
                    public void onResult(String data) {

                    }
                });
                break;
            case R.id.tvEndDate:
                AppUtils.showDatePicker(this, 0, binding.tvEndDate, new ItemCallback<String>() {
                    @Override
                    public void onResult(String data) {

                    }
                });
                break;
        }
    }
}
