/*
 * Maps binding layouts to their binding classes in two stateless switch lookups. getLayoutId turns
 * the tag on an inflated layout's root into a layout id, and getDataBinder turns that id plus the
 * root view into a new binding. The two switches must list the same nineteen layouts: a layout
 * added to only one of them gets 0 or null from the other. For example, the tag
 * "layout/activity_login_0" gives R.layout.activity_login, and that id gives a LoginBindingImpl.
 */
package androidx.databinding;

import android.view.View;

import app.base.core.databinding.DialogLoadingBindingImpl;
import app.databinding.AccountInfoBinding;
import app.databinding.BillDetailBinding;
import app.databinding.BillEarningsBindingImpl;
import app.databinding.CollegeItemBinding;
import app.databinding.DataCenterBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.OrderItemBindingImpl;
import app.databinding.OrderSearchBinding;
import app.databinding.PackageItemBinding2;
import app.databinding.PackageItemBindingImpl;
import app.databinding.ReceiverInfoBinding;
import app.databinding.SchoolSearchBinding;
import app.databinding.SettingsBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.WithdrawBinding;

import km.tech.life.delivery.R;

/**
 * The app's layout-to-binding mapper (what the data-binding build generates): each binding layout's id
 * gives its binding class, and each root tag "layout/<name>_0" gives its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout id by passing the component and the root view to that
     * binding's constructor, which maps the layout's child views itself. The class picked need not
     * share the layout's name: activity_bill_detail gives BillEarningsBindingImpl, and item_search
     * gives OrderDetailBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_bill_detail: return new BillEarningsBindingImpl(component, view);
            case R.layout.activity_data_center: return new DataCenterBindingImpl(component, view);
            case R.layout.activity_enter_apply: return new ReceiverInfoBinding(component, view);
            case R.layout.activity_exit: return new AccountInfoBinding(component, view);
            case R.layout.activity_home: return new HomeBindingImpl(component, view);
            case R.layout.activity_login: return new LoginBindingImpl(component, view);
            case R.layout.activity_order_detail: return new OrderDetailBindingImpl(component, view);
            case R.layout.activity_person: return new SettingsBinding(component, view);
            case R.layout.activity_search_delivery: return new OrderSearchBinding(component, view);
            case R.layout.activity_search_domitory: return new SchoolSearchBinding(component, view);
            case R.layout.activity_withdraw: return new WithdrawBinding(component, view);
            case R.layout.dialog_loading: return new DialogLoadingBindingImpl(component, view);
            case R.layout.item_bill_detail: return new BillDetailBinding(component, view);
            case R.layout.item_college: return new CollegeItemBinding(component, view);
            case R.layout.item_home: return new OrderItemBindingImpl(component, view);
            case R.layout.item_home_orderno: return new PackageItemBindingImpl(component, view);
            case R.layout.item_orderdetail_pickcode: return new PackageItemBinding2(component, view);
            case R.layout.item_search: return new OrderDetailBinding(component, view);
            case R.layout.title_layout: return new TitleBarBindingImpl(component, view);
        }
        // Any layout id not listed here yields null rather than an exception, including the 0 that
        // getLayoutId returns for an unknown tag.
        return null;
    }

    /**
     * Resolves a root view's tag to its layout id. The tag is "layout/" followed by the layout
     * name and "_0", so "layout/title_layout_0" gives R.layout.title_layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String compares with equals, and a null tag throws NullPointerException
        // here before any case is tried.
        switch (tag) {
            case "layout/activity_bill_detail_0": return R.layout.activity_bill_detail;
            case "layout/activity_data_center_0": return R.layout.activity_data_center;
            case "layout/activity_enter_apply_0": return R.layout.activity_enter_apply;
            case "layout/activity_exit_0": return R.layout.activity_exit;
            case "layout/activity_home_0": return R.layout.activity_home;
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/activity_order_detail_0": return R.layout.activity_order_detail;
            case "layout/activity_person_0": return R.layout.activity_person;
            case "layout/activity_search_delivery_0": return R.layout.activity_search_delivery;
            case "layout/activity_search_domitory_0": return R.layout.activity_search_domitory;
            case "layout/activity_withdraw_0": return R.layout.activity_withdraw;
            case "layout/dialog_loading_0": return R.layout.dialog_loading;
            case "layout/item_bill_detail_0": return R.layout.item_bill_detail;
            case "layout/item_college_0": return R.layout.item_college;
            case "layout/item_home_0": return R.layout.item_home;
            case "layout/item_home_orderno_0": return R.layout.item_home_orderno;
            case "layout/item_orderdetail_pickcode_0": return R.layout.item_orderdetail_pickcode;
            case "layout/item_search_0": return R.layout.item_search;
            case "layout/title_layout_0": return R.layout.title_layout;
        }
        // 0 is never a valid resource id, so it marks a tag this mapper does not know.
        return 0;
    }
}
