package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.databinding.CollegeItemBaseBinding;

import km.tech.courier.bean.CollegeModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class CollegeAdapter extends BaseBindingAdapter<CollegeModel, CollegeItemBaseBinding> {
    /**
     * Shared by all instances: the id of the selected college. It starts at 0, so until it is set,
     * only a row whose college id is 0 shows the check mark.
     */
    public static int selectedCollegeId;

    public CollegeAdapter() {
        super(R.layout.item_college, 5);
    }

    public static void setCheckedVisibility(ImageView iv, int collegeId) {
        iv.setVisibility(collegeId == selectedCollegeId ? View.VISIBLE : View.GONE);
    }

}
