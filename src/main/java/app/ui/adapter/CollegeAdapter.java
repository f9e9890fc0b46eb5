package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.databinding.CollegeItemBaseBinding;

import km.tech.courier.bean.CollegeModel;
import km.tech.life.delivery.R;

import mvvm.adapter.BaseBindingAdapter;

public class CollegeAdapter extends BaseBindingAdapter<CollegeModel, CollegeItemBaseBinding> {
    /**
     * Shared by all instances; it starts at 0, so the first row shows the check mark until this is
     * changed.
     */
    public static int selectedIndex;

    public CollegeAdapter() {
        super(R.layout.item_college, 5);
    }

    public static void setCheckedVisibility(ImageView iv, int position) {
        iv.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }

}
