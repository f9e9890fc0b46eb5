/*
 * Order search screen with pull-to-refresh and load-more. Every request goes through
 * OrderListViewModel.loadOrders with the search text, page and pageSize. The results come back on
 * one LiveData observer, which replaces or appends rows, settles the load-more state and toggles
 * the empty view. Tapping a row opens OrderDetailActivity for that order. Any adapter callback
 * marks this screen's result as OK.
 */
package km.tech.courier.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.util.AppUtils;
import app.databinding.SearchOrderListBinding;
import app.ui.adapter.SearchAdapter;
import app.ui.callback.ItemCallback;
import app.viewmodel.OrderListViewModel;

import java.util.List;

import km.tech.courier.bean.OrderModel;
import km.tech.life.delivery.R;

import framework.mvvm.base.activity.BaseMvvmActivity;

public class SearchDeliveryActivity extends BaseMvvmActivity<OrderListViewModel, SearchOrderListBinding> implements View.OnClickListener, OnItemClickListener {
    public SearchAdapter adapter;
    /**
     * Current page, starting at 1. It is reset by refresh and search and advanced only by
     * loadMoreListener.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public void initData() {
        viewModel.setContext(context);
        binding.setLifecycleOwner(this);
        adapter = new SearchAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);

        setupRefresh();

        viewModel.getOrdersLiveData().observe(this, new Observer<List<OrderModel>>() {
            @Override
            public void onChanged(List<OrderModel> data) {
                Log.e("SearchDeliveryActivity", "onChanged: " + data);
                // Every emission stops the refresh spinner, whether the load succeeded or failed.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (data == null){
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    // Page 1 replaces the list, which covers refresh, search and the first load.
                    // Later pages append.
                    if (page == 1){
                        adapter.setList(data);
                    } else {
                        adapter.addData(data);
                    }

                    // A short page, for example 6 rows with pageSize 10, means no more data.
                    if (data.size() < pageSize){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }

                // The empty-state view is shown only when the adapter holds no rows after this
                // update.
                binding.rlContent.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        adapter.setCallback(new ItemCallback<OrderModel>() {
            @Override
            public void onResult(OrderModel data) {
                // Marks the result OK without finishing, so the caller sees it when this screen
                // closes.
                setResult(Activity.RESULT_OK);
            }
        });


    }

    @Override
    public void initView() {
        findViewById(R.id.ivLeft).setOnClickListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_search_delivery;
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public OrderListViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderListViewModel.class);
    }

    public final void setupRefresh(){
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and redrawn before page 1 is requested, so old rows
                // disappear while the refresh runs.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                viewModel.loadOrders(binding.etSearch.getText().toString(), page, pageSize);
            }
        });

        // Stops load-more from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
    }

    public OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            adapter.getLoadMoreModule().setEnableLoadMore(true);

            int total = adapter.getData().size();
            // The page advances only when all earlier pages were full. For example, page 2 with 20
            // rows moves to page 3. After a failed load the count stays short and the same page is
            // requested again.
            if (total >= page * pageSize){
                page++;
            }
            viewModel.loadOrders(binding.etSearch.getText().toString(), page, pageSize);
        }
    };

    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every item gets 12dp on the left and right and 13dp on the top and bottom, converted
            // with the screen density. At density 3 that is 36px and 39px, so neighbouring cards
            // sit 26dp apart vertically.
            outRect.left = (int) (12 * getResources().getDisplayMetrics().density);
            outRect.top = (int) (13 * getResources().getDisplayMetrics().density);
            outRect.right = (int) (12 * getResources().getDisplayMetrics().density);
            outRect.bottom = (int) (13 * getResources().getDisplayMetrics().density);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from this class's SearchAdapter rather than the listener parameter, to get the
        // typed OrderModel for the clicked position.
        String orderNo = this.adapter.getData().get(position).getOrderno();
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderno", orderNo);
        intent.putExtra("order_model_position", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvSearch:
                // Only the page is reset. The observer then replaces the list because page is 1.
                page = 1;
                viewModel.loadOrders(binding.etSearch.getText().toString(), page, pageSize);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
