/*
 * Shows a courier's orders in three status tabs, with a separate adapter, page counter and
 * staleness flags for each tab. Every fetch goes through one shared parameter map and the view
 * model's loadOrders, and the same orderListCallback writes each result into the current tab's
 * adapter. Tab switches, pull-to-refresh, load-more, the delivery-type switch, the express and
 * dormitory pickers and results returned from other screens all edit that map, most of them
 * resetting the current page to 1, and then fetch again. initData uses recyclerView, which is
 * assigned in initView, so initView must run first. A one-minute timer counts down every loaded
 * order, and each resume re-checks the certification status.
 */
package km.tech.courier.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.suke.widget.SwitchButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import app.util.AppUtils;
import app.databinding.HomeBinding;
import app.ui.callback.ItemCallback;
import app.ui.callback.ItemPositionCallback;
import app.viewmodel.ExpressViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import framework.mvvm.base.activity.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import km.tech.courier.App;
import km.tech.courier.bean.CertStatusModel;
import km.tech.courier.bean.DiagnoseModel;
import km.tech.courier.bean.ExpressIdModel;
import km.tech.courier.bean.OrderModel;
import km.tech.courier.view.adapter.HomeRvAdapter;
import km.tech.courier.view.service.DaemonService;
import km.tech.life.delivery.R;

/**
 * Acts as the click handler for the header views and as the item click listener of all three
 * adapters.
 */
public class HomeActivity extends BaseMvvmActivity<ExpressViewModel, HomeBinding> implements View.OnClickListener, OnItemClickListener {

    /**
     * Filled in initView, and its length sets how many tabs are created, so index i is tab i.
     */
    public String[] tabTitles;
    /**
     * Selected tab index, 0 to 2. It chooses the adapter, page counter and flags that most
     * handlers touch.
     */
    public int currentTab;
    public RecyclerView recyclerView;

    // 每个标签页对应一个适配器
    public HomeRvAdapter[] adapters;
    /**
     * Page last requested for each tab, starting at 1. Any filter change resets it to 1, and
     * load-more raises it.
     */
    public int[] pages = {1, 1, 1};

    /**
     * Switch state each tab was last reloaded with in onTabSelected, so a tab that already has
     * data reloads if the switch changed while it was hidden.
     */
    public boolean[] lastSwitchChecked = {false, false, false};
    /**
     * Set for every tab when the search screen returns OK. A flagged tab reloads from page 1 the
     * next time it is selected.
     */
    public boolean[] needsReload = {false, false, false};
    /**
     * Express picker index each tab was last reloaded with, compared the same way as
     * lastSwitchChecked.
     */
    public int[] lastExpressIndex = {0, 0, 0};

    /**
     * Kept so that onPause can dismiss the certification popup while it is showing.
     */
    public ConfirmPopupView confirmPopup;


    public final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Picker labels: an "all" entry first, then one name per entry of expressIds, so label i maps
     * to expressIds[i - 1]. It stays null until the first fetch, and that null is how the
     * tvExpressId click decides to load.
     */
    public String[] expressNames;
    public List<ExpressIdModel> expressIds;
    // 用于用户切换tab时再次请求
    public int expressIndex;


    // 每页要加载的条数
    public int pageSize = 10;
    /**
     * 0 when the picker's first ("all") entry is chosen, otherwise the id of the chosen entry.
     */
    public int expressId;
    /**
     * 2 while the switch is on, 0 while it is off.
     */
    public int deliveryType;
    /**
     * Status sent to the server, always the tab position plus one, so it starts at 1 to match tab
     * 0.
     */
    public int status = 1;
    // 楼栋列表
    public List<DiagnoseModel> buildings = new ArrayList<>();

    /**
     * Created with the activity and cancelled in onDestroy.
     */
    public Timer timer = new Timer();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. Timer ticks are posted to it.
     */
    public Handler handler = new Handler();

    /**
     * Stays -1 until a college is picked, and the dormitory picker refuses to open while it is -1.
     */
    public int collegeId = -1;
    public String collegeName = "";

    /**
     * Shared by every loadOrders call, so a filter set by one handler (express, delivery type,
     * dormitory, status) stays in later requests until it is changed or removed.
     */
    public Map<String, Object> requestParams = new HashMap<>();

    @Override
    public void initData() {
        setupDaemonService();
        // First tick after one minute, then one tick every minute.
        timer.schedule(countdownTask, 1000 * 60, 1000 * 60);
        viewModel.setContext(context);
        binding.setActivity(this);

        // One adapter per tab, so each tab keeps its own rows and load-more state across switches.
        adapters = new HomeRvAdapter[]{new HomeRvAdapter(context), new HomeRvAdapter(context), new HomeRvAdapter(context)};
        for (int i = 0; i < adapters.length; i++) {
            adapters[i].setOnItemClickListener(this);
        }
        recyclerView.setAdapter(adapters[0]);

        // Seeds the first request: page 1 of status 1 (tab 0), express 0 and delivery type 0.
        requestParams.put("page", pages[0]);
        requestParams.put("pageSize", pageSize);
        requestParams.put("status", status);
        requestParams.put("express_id", expressId);
        requestParams.put("delivery_type", deliveryType);

        viewModel.loadOrders(requestParams, orderListCallback);

        // Must come after the adapters exist, because it configures each one.
        setupRefresh();

    }

    public final void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared at once, so stale orders vanish while the request runs.
                adapters[currentTab].getData().clear();
                adapters[currentTab].notifyDataSetChanged();

                pages[currentTab] = 1;
                requestParams.put("page", pages[currentTab]);
                viewModel.loadOrders(requestParams, orderListCallback);
            }
        });
        for (int i = 0; i < adapters.length; i++) {
            // Stops load-more from firing on its own when the first page does not fill the screen.
            adapters[i].getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            adapters[i].getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);

            adapters[i].setCallback(adapterCallback);

        }
    }

    public OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Re-enables load-more, which loadMoreEnd may have turned off for this tab.
            adapters[currentTab].getLoadMoreModule().setEnableLoadMore(true);

            int loadedCount = adapters[currentTab].getData().size();

            // Example with pageSize 10 on page 2: 20 rows loaded moves the request to page 3. With
            // 15 rows the page stays 2 and page 2 is fetched again, and the callback trims back to
            // 10 rows before appending.
            if (loadedCount >= pages[currentTab] * pageSize) {
                pages[currentTab]++;
            }

            Log.e("HomeActivity", "onLoadMore: " + expressId + "   " + deliveryType);
            requestParams.put("page", pages[currentTab]);
            viewModel.loadOrders(requestParams, orderListCallback);
        }
    };

    /**
     * Puts the order the adapter reports at the top of the next tab's list, which holds the next
     * status.
     */
    public ItemCallback<OrderModel> adapterCallback = new ItemCallback<OrderModel>() {
        @Override
        public void onResult(OrderModel data) {
            adapters[currentTab + 1].addData(0, data);
        }
    };

    public ItemPositionCallback<List<OrderModel>> orderListCallback = new ItemPositionCallback<List<OrderModel>>() {
        @Override
        public void onItemPosition(List<OrderModel> orderModels, int requestedStatus) {
            // A null list means the request failed. The spinner stops, load-more is marked failed,
            // and the rows stay as they are.
            if (orderModels == null) {
                binding.swipeRefresh.setRefreshing(false);
                adapters[currentTab].getLoadMoreModule().loadMoreFail();
            } else {
                // The requested status is used as a 1-based tab number: page 1 of that tab replaces
                // the list, and any later page replaces what the list holds from that page on.
                if (pages[requestedStatus - 1] == 1) {
                    adapters[currentTab].setList(orderModels);
                } else {
                    // Example: page 3 with pageSize 10 trims the list down to 20 rows, so a part
                    // of page 3 already shown is replaced, not duplicated.
                    while (adapters[currentTab].getData().size() > (pages[requestedStatus - 1] - 1) * pageSize) {
                        adapters[currentTab].removeAt(adapters[currentTab].getData().size() - 1);
                    }
                    adapters[currentTab].addData(orderModels);
                }
                binding.swipeRefresh.setRefreshing(false);

                // A short page means there is no more data, so loadMoreEnd stops further paging. A
                // full page leaves load-more ready for the next page.
                if (orderModels.size() < pageSize) {
                    adapters[currentTab].getLoadMoreModule().loadMoreEnd();
                } else {
                    adapters[currentTab].getLoadMoreModule().loadMoreComplete();
                }
            }

            // 根据条目个数，确定是否显示 没有数据布局
            binding.layoutEmpty.setVisibility(adapters[requestedStatus - 1].getData().size() > 0 ? View.GONE : View.VISIBLE);
        }
    };

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Tab positions 0, 1 and 2 become statuses 1, 2 and 3. The map is updated before any
            // request below.
            status = tab.getPosition() + 1;

            requestParams.put("status", status);
            currentTab = tab.getPosition();
            recyclerView.setAdapter(adapters[currentTab]);
            Log.e("HomeActivity", "onTabSelected: " + adapters[currentTab].getData().size());
            // An empty or flagged tab shows the empty layout until the callback decides, and it
            // reloads from page 1.
            if (adapters[currentTab].getData().size() == 0 || needsReload[currentTab]) {
                binding.layoutEmpty.setVisibility(View.VISIBLE);
                pages[currentTab] = 1;

                needsReload[currentTab] = false;
                requestParams.put("page", pages[currentTab]);

                viewModel.loadOrders(requestParams, orderListCallback);
            } else {
                binding.layoutEmpty.setVisibility(View.GONE);
                // A tab that has rows reloads only if the switch or the express choice changed
                // since this branch last reloaded it.
                if (lastSwitchChecked[currentTab] != binding.switchButton.isChecked()
                        || lastExpressIndex[currentTab] != expressIndex) {
                    pages[currentTab] = 1;
                    requestParams.put("page", pages[currentTab]);
                    viewModel.loadOrders(requestParams, orderListCallback);
                    lastSwitchChecked[currentTab] = binding.switchButton.isChecked();
                    lastExpressIndex[currentTab] = expressIndex;
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    @Override
    public void initView() {

        AppUtils.setStatusBarStyle(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        tabTitles = new String[]{getString(R.string.pending), getString(R.string.delivering), getString(R.string.received)};

        // 初始化TabLayout
        TabLayout tabLayout = binding.tabLayout;
        // Tabs are added in order, so tab i shows tabTitles[i] and requests status i + 1.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange_yellow));
        // The listener is added after the tabs exist, so the automatic selection of the first
        // added tab sends no request. initData loads tab 0 itself.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Adds the spacing defined in itemSpacingDecoration around every row.
        recyclerView.addItemDecoration(itemSpacingDecoration);


        binding.tvViewEarning.setOnClickListener(this);
        binding.tvDataCenter.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);
        binding.ivUser.setOnClickListener(this);
        // The switch has its own listener type, so it is not routed through onClick.
        binding.switchButton.setOnCheckedChangeListener(switchCheckedListener);
        binding.tvExpressId.setOnClickListener(this);
        binding.tvSearchOrder.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
        binding.tvDormitory.setOnClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void handleData(Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the current tab's rows. It is also sent to the detail screen so the
        // result can find the same row.
        final OrderModel data = adapters[currentTab].getData().get(position);
        String orderNo = data.getOrderno();
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderno", orderNo);

        intent.putExtra("order_model_position", position);
        // A RESULT_OK from this request is handled in onActivityResult under code 1002.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PersonActivity (code 1001) closes this screen when it returns result code 101.
        if (requestCode == 1001 && resultCode == 101) {
            finish();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // 详情页面获取
            int position = data.getIntExtra("order_model_position", 0);
            // Looks up the row in currentTab, so it relies on the tab selected when the detail
            // screen opened.
            final OrderModel orderModel = adapters[currentTab].getItem(position);
            // Raises the delivery status by one, copies the order to the top of the next tab, then
            // removes it here.
            orderModel.setDelivery_status(orderModel.getDelivery_status() + 1);
            orderModel.setSign_type(data.getIntExtra("order_model_sign", 1));
            adapters[currentTab + 1].addData(0, orderModel);
            adapters[currentTab].removeAt(position);


        } else if (requestCode == 1010 && resultCode == RESULT_OK) {

            // After a search returns, every tab is flagged stale. The current tab reloads now, so
            // its flag is cleared again.
            for (int i = 0; i < needsReload.length; i++) {
                needsReload[i] = true;
            }
            pages[currentTab] = 1;

            needsReload[currentTab] = false;
            requestParams.put("page", pages[currentTab]);
            viewModel.loadOrders(requestParams, orderListCallback);
        } else if (requestCode == 1011 && resultCode == RESULT_OK) {
            // Falls back to -1 when the result carries no id extra.
            collegeId = data.getIntExtra("id", -1);
            String newCollegeName = data.getStringExtra("name");

            // Picking a different college resets the dormitory filter to all dormitories. Picking
            // the same name keeps it. collegeName starts as "" so equals is never called on
            // null.
            if (!this.collegeName.equals(newCollegeName)) {
                binding.tvDormitory.setText("全部宿舍");
                requestParams.remove("parent_building_id");
                this.collegeName = newCollegeName;
                binding.tvCollege.setText(this.collegeName);
            }

        }
    }

    @Override
    public void onBackPressed() {
        Log.e("HomeActivity", "onBackPressed: ");
        // Back shows a two-button popup: confirm runs the default back handling, and cancel moves
        // the task to the background so the activity stays alive.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .asConfirm("",
                        "请选择后台运行或直接退出！",
                        "后台运行", "直接退出", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // HomeActivity.super reaches the inherited back handling. Calling
                                // this override instead would show the popup again.
                                HomeActivity.super.onBackPressed();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                HomeActivity.this.moveTaskToBack(false);
                            }
                        }, false)
                .show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // requestCode matters only for the startActivityForResult branches, whose codes
        // onActivityResult checks.
        int requestCode = 0;
        switch (v.getId()) {
            case R.id.tvSearchOrder:
                intent = new Intent(this, SearchDeliveryActivity.class);
                requestCode = 1010;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tvScan:
                // The scanner opens only if the camera permission is granted; otherwise a toast is
                // shown.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        Intent scanIntent = new Intent(HomeActivity.this, QRCodeScanActivity.class);
                        startActivity(scanIntent);
                    } else {
                        Toast.makeText(HomeActivity.this, "请允许相机权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tvDormitory:
                if (collegeId == -1) {
                    Toast.makeText(context, "请先选择大学", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Buildings are fetched every time the picker opens, so the list follows the
                // current college.
                viewModel.loadBuildings(collegeId, new ItemCallback<List<DiagnoseModel>>() {
                    @Override
                    public void onResult(List<DiagnoseModel> data) {
                        buildings.clear();
                        buildings.addAll(data);

                        List<String> strings = new ArrayList<>();
                        // Entry 0 is the "all" choice, so a picked position p greater than 0 maps
                        // to buildings[p - 1].
                        strings.add("全部宿舍");
                        for (DiagnoseModel buildingModel : buildings) {
                            strings.add(buildingModel.getName());
                        }

                        String[] buildingNames = strings.toArray(new String[strings.size()]);

                        new XPopup.Builder(context).dismissOnTouchOutside(true)
                                .hasShadowBg(false)
                                .atView(v)
                                .maxHeight((int) (400 * getResources().getDisplayMetrics().density))
                                .asAttachList(buildingNames,
                                        null,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {

                                                if (position == 0) {
                                                    binding.tvDormitory.setText("全部宿舍");
                                                    // The "all" choice removes the building filter from
                                                    // the map instead of sending a value.
                                                    requestParams.remove("parent_building_id");
                                                } else {
                                                    binding.tvDormitory.setText(buildings.get(position - 1).getName());
                                                    requestParams.put("parent_building_id", buildings.get(position - 1).getId());
                                                }

                                                // A new building filter restarts the current tab at
                                                // page 1.
                                                pages[currentTab] = 1;
                                                requestParams.put("page", pages[currentTab]);
                                                viewModel.loadOrders(requestParams, orderListCallback);
                                            }
                                        }, 0, 0)
                                .show();
                    }
                });
                break;
            case R.id.tvExpressId:

                // The express list is fetched only once, and later taps reuse the cached names.
                if (expressNames == null) {
                    viewModel.loadExpressIds(new ItemCallback<List<ExpressIdModel>>() {
                        @Override
                        public void onResult(List<ExpressIdModel> data) {
                            List<String> strings = new ArrayList<>();
                            strings.add(getString(R.string.allExpress));
                            for (ExpressIdModel expressIdModel : data) {
                                strings.add(expressIdModel.getName());
                            }
                            expressNames = strings.toArray(new String[strings.size()]);

                            // Assigned together with the names, so the position - 1 mapping in
                            // showExpressPicker lines up.
                            expressIds = data;
                            showExpressPicker(v);
                        }
                    });
                } else {
                    showExpressPicker(v);
                }

                break;
            case R.id.cardView:
                intent = new Intent(this, SearchCollegeActivity.class);
                // Passes the current college id, or -1 when none has been picked.
                intent.putExtra("id", collegeId);
                requestCode = 1011;
                startActivityForResult(intent, requestCode);
                break;

            case R.id.ivUser:
                intent = new Intent(this, PersonActivity.class);
                requestCode = 1001;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tvViewEarning:
                intent = new Intent(this, BillDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tvDataCenter:
                intent = new Intent(this, DataCenterActivity.class);
                startActivity(intent);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks, so nothing more is posted to the handler after destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the certification popup if it is showing when the activity pauses.
        if (confirmPopup != null && confirmPopup.isShow()) {
            confirmPopup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the server check when no one is logged in or the cached status is already 3.
        if (App.loginedInfo != null && App.loginedInfo.getCertStatus() != 3) {
            viewModel.loadCertStatus(new ItemCallback<CertStatusModel>() {
                @Override
                public void onResult(CertStatusModel data) {
                    // Status null or 1 and status 4 prompt with a link to the application page, 2
                    // only informs, and any other value shows no popup.
                    if (data == null || data.getCert_status() == 1) {
                        showConfirmPopup("未认证", "请点击确定完成认证", true, 1);
                    } else if (data.getCert_status() == 2) {
                        showConfirmPopup("认证中", "请耐心等待审核！", false, 2);
                    } else if (data.getCert_status() == 4) {
                        showConfirmPopup("认证失败", "请点击确定重新认证", true, 4);
                    }
                    if (data != null) {
                        // Caches the server's status, so a later 3 makes future resumes skip the
                        // check.
                        App.loginedInfo.setCert_status(data.getCert_status());
                    }
                }
            });
        }
    }

    public SwitchButton.OnCheckedChangeListener switchCheckedListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            Log.e("TAG", "onCheckedChanged: " + isChecked);
            binding.tvDeliveryType.setTextColor(getResources().getColor(isChecked ? R.color.black : R.color.grey_9));
            // Any switch change restarts the current tab at page 1 with the new delivery type.
            deliveryType = isChecked ? 2 : 0;
            pages[currentTab] = 1;
            requestParams.put("delivery_type", deliveryType);
            requestParams.put("page", pages[currentTab]);
            viewModel.loadOrders(requestParams, orderListCallback);
        }
    };

    public final void showConfirmPopup(final String title, final String content, final boolean isNavigateToEnterPage, final int certStatus) {

        // Builds a single-button popup. Confirm opens EnterApplyActivity with certStatus only when
        // isNavigateToEnterPage is set.
        confirmPopup = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .asConfirm(title, content, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isNavigateToEnterPage) {
                            Intent intent = new Intent(HomeActivity.this, EnterApplyActivity.class);
                            intent.putExtra("cert_status", certStatus);
                            startActivity(intent);
                        }
                    }
                });
        // Set before show so that only the confirm button appears.
        confirmPopup.isHideCancel = true;
        confirmPopup.show();

    }

    public RecyclerView.ItemDecoration itemSpacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 12 dp on the left and right and 13 dp on the top and bottom of every row; at
            // density 2.0 that is 24 px and 26 px.
            outRect.left = (int) (12 * getResources().getDisplayMetrics().density);
            outRect.top = (int) (13 * getResources().getDisplayMetrics().density);
            outRect.right = (int) (12 * getResources().getDisplayMetrics().density);
            outRect.bottom = (int) (13 * getResources().getDisplayMetrics().density);
        }
    };

    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // The lists and the views belong to the main thread, so the tick is posted through
            // the handler, which was created with the activity.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (HomeRvAdapter adapter : adapters) {
                        for (OrderModel data : adapter.getData()) {
                            // Entries holding 9999 are left unchanged. All others lose one per tick, which
                            // runs every 60 s.
                            if (data.getOrderDeliveryTimeCountDown() != 9999) {
                                data.setOrderDeliveryTimeCountDown(data.getOrderDeliveryTimeCountDown() - 1);
                            }

                        }
                    }
                    // All adapters are counted down, but only the visible one is refreshed. The
                    // others rebind when a tab switch sets them on the list again.
                    adapters[currentTab].notifyDataSetChanged();
                }
            });

        }
    };

    /**
     * Needs expressNames and expressIds loaded, because each label maps to an id through position
     * - 1.
     */
    public final void showExpressPicker(View v) {
        new XPopup.Builder(context).dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .atView(v)
                .maxHeight((int) (400 * getResources().getDisplayMetrics().density))
                .asAttachList(expressNames,
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {

                                expressIndex = position;
                                // Example: position 2 takes expressIds.get(1).getId(), and
                                // position 0 sends 0 for all.
                                expressId = position == 0 ? 0 : expressIds.get(position - 1).getId();

                                pages[currentTab] = 1;

                                requestParams.put("page", pages[currentTab]);
                                requestParams.put("express_id", expressId);
                                viewModel.loadOrders(requestParams, orderListCallback);
                                // The header shows the label of the chosen entry.
                                binding.tvExpressId.setText(expressNames[position]);
                            }
                        }, 0, 0)
                .show();
    }

    @Override
    public ExpressViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return new ViewModelProvider(this).get(ExpressViewModel.class);
    }

    public final void setupDaemonService() {
        Intent intent = new Intent(this, DaemonService.class);
        // From Android O onward the service is started with startForegroundService; older versions
        // use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
