/*
 * Shows the courier's earnings summary and a paged list of delivery bills for a date range. One
 * shared params map holds page, pageSize, start_date and end_date, and every call to
 * loadDeliveryBills sends that map. initView must run before initData, because initData uses the
 * adapter that initView creates. The bill-list observer uses the current page to decide whether a
 * response replaces the list or is appended to it, so every path that reloads from the top first
 * resets page to 1.
 */
package km.tech.courier.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.BillEarningsBinding;
import app.ui.adapter.BillDetailAdapter;
import app.ui.callback.ItemCallback;
import app.util.AppUtils;
import app.viewmodel.BillViewModel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import km.tech.courier.bean.BillDetailModel;
import km.tech.courier.bean.BillEarningsModel;
import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class BillDetailActivity extends BaseMvvmActivity<BillViewModel, BillEarningsBinding> implements View.OnClickListener {

    /**
     * Created in initView; its load-more module is configured in initData.
     */
    public BillDetailAdapter adapter;
    /**
     * 1-based page number. Its value when a response arrives decides replace versus append.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The query sent on every load. It is updated in place, so a date change keeps the other keys
     * and vice versa.
     */
    public Map<String,Object> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvWithdrawTo.setOnClickListener(this);
        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BillDetailAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel.setContext(context);
        // A zero-valued model gives the layout something to bind until the earnings LiveData
        // delivers real figures.
        binding.setEarnings(new BillEarningsModel(0f, 0f, 0f));
        //加载数据
        viewModel.loadRevenue();
        // The same strings are shown in the date views and sent as start_date and end_date, so the
        // labels and the first query agree.
        String startDate = AppUtils.formatDateOffset(-8);
        String endDate = AppUtils.formatDateOffset(-1);
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
        params.put("page",page);
        params.put("pageSize",pageSize);
        params.put("start_date",startDate);
        params.put("end_date",endDate);
        // The first request is sent before the observers below are registered; LiveData hands its
        // latest value to an observer once it becomes active, so an early response is still shown.
        viewModel.loadDeliveryBills(params);

        viewModel.getBillListLiveData().observe(this, new Observer<List<BillDetailModel>>() {
            @Override
            public void onChanged(List<BillDetailModel> billList) {
                // A null list means the load failed. The spinner stops, the load-more footer
                // switches to its failed state so the user can retry, and a toast is shown.
                if (billList == null) {
                    binding.refreshLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().loadMoreFail();
                    Toast.makeText(context, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Page 1 replaces the whole list (first load, pull-to-refresh, date change); any
                // later page is appended.
                switch (page) {
                    case 1:
                        adapter.setList(billList);
                        break;
                    default:
                        adapter.addData(billList);
                }
                binding.refreshLayout.setRefreshing(false);

                // With pageSize 10, a response of 7 rows marks the end of the data, while exactly
                // 10 rows leaves load-more active because another page may exist.
                if (billList.size()<pageSize){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
        viewModel.getEarningsLiveData().observe(this, new Observer<BillEarningsModel>() {
            @Override
            public void onChanged(BillEarningsModel earningsModel) {
                binding.setEarnings(earningsModel);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of being
                // appended.
                page=1;
                params.put("page",page);
                viewModel.loadDeliveryBills(params);
            }
        });
        // A first page that does not fill the screen does not trigger load-more on its own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // The page advances only when the adapter already holds a full set of pages. For
                // example, on page 2 with 20 rows it asks for page 3; with 15 rows it requests
                // page 2 again.
                if (adapter.getData().size()>=(pageSize*page)){
                    page++;
                    params.put("page",page);
                }
                Log.e("TAG", "onLoadMore: "+page );
                viewModel.loadDeliveryBills(params);
            }
        });
    }

    @Override
    public void handleData(Object o) {

    }

    @Override
    public BillViewModel createViewModel() {
        return new ViewModelProvider(this).get(BillViewModel.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvWithdrawTo:
                startActivity(new Intent(BillDetailActivity.this, WithdrawActivity.class));
                break;
            case R.id.tvStartDate:
                AppUtils.showDatePicker(BillDetailActivity.this, 0, binding.tvStartDate, new ItemCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        // A new start date restarts paging at 1, so the filtered result replaces
                        // the current list.
                        params.put("start_date",data);
                        page=1;
                        params.put("page",page);
                        viewModel.loadDeliveryBills(params);
                    }
                });
                break;
            case R.id.tvEndDate:
                AppUtils.showDatePicker(BillDetailActivity.this, 0, binding.tvEndDate, new ItemCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        // Same as the start date: the new end date restarts paging at 1 and
                        // reloads.
                        params.put("end_date",data);
                        page=1;
                        params.put("page",page);
                        viewModel.loadDeliveryBills(params);
                    }
                });
                break;
        }
    }
}
