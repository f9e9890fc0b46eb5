/*
 * Paged college search whose choice is returned to the caller. One shared queryParams map holds
 * the page, pageSize and optional keyword. It is sent on first load, on each search tap and on
 * each load-more. The keyword that produced the list is saved on selection and restored on the
 * next opening. A tapped row finishes the screen with its id and name.
 */
package km.tech.courier.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.util.AppUtils;
import app.databinding.SchoolSearchBaseBinding;
import app.network.DeliveryRepository;
import app.ui.adapter.CollegeAdapter;
import app.ui.callback.ItemCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import km.tech.courier.bean.CollegeModel;
import km.tech.life.delivery.R;

import lib.base.core.ui.BaseActivity;
import lib.base.core.util.SpUtil;

public class SearchCollegeActivity extends BaseActivity<SchoolSearchBaseBinding> implements View.OnClickListener{
    public CollegeAdapter adapter;
    /**
     * Page number last requested, starting at 1. It only moves forward in loadMoreListener and is
     * reset to 1 by a search.
     */
    public int page = 1;
    public int pageSize = 20;
    public Map<String, Object> queryParams = new HashMap<>();

    @Override
    public void initData() {
        queryParams.put("page", page);
        queryParams.put("pageSize", pageSize);
        adapter = new CollegeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Saves the keyword that produced the current list, so the next opening pre-fills
                // it. Searches that end without a selection are not saved.
                SpUtil.put(SearchCollegeActivity.this.context, "keyword", (String) queryParams.get("keyword"));
                CollegeModel college = SearchCollegeActivity.this.adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", college.getId());
                intent.putExtra("name", college.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Static marker read by CollegeAdapter, taken from the caller's "id" extra with 0 when
        // absent, so the current choice can be shown.
        CollegeAdapter.selectedCollegeId = getIntent().getIntExtra("id", 0);

        String keyword = SpUtil.get(context, "keyword", "");
        // An empty saved keyword means the first query is sent unfiltered.
        if (!keyword.isEmpty()){
            binding.etSearch.setText(keyword);
            queryParams.put("keyword", keyword);
        }
        DeliveryRepository.getInstance(this).getCollegeList(queryParams, collegeCallback);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        AppUtils.setTransparentStatusBar(this);
        return R.layout.activity_search_domitory;
    }

    /**
     * A null list is treated as a failed load. Page 1 replaces the list and later pages append. A
     * page shorter than pageSize ends loading. For example, 7 results with pageSize 20 call
     * loadMoreEnd.
     */
    public ItemCallback<List<CollegeModel>> collegeCallback = new ItemCallback<List<CollegeModel>>() {
        @Override
        public void onResult(List<CollegeModel> data) {
            if (data == null){
                adapter.getLoadMoreModule().loadMoreFail();
            } else {
                BaseQuickAdapter adp = SearchCollegeActivity.this.adapter;
                if (SearchCollegeActivity.this.page == 1){
                    adp.setList(data);
                } else {
                    adp.addData(data);
                }
                if (data.size() < SearchCollegeActivity.this.pageSize){
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    };


    public OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 第一次加载，20个，pagesize 20, 为第二页
            // 第二次加载，40个，下一页，应该是第3页
            int total = adapter.getData().size();
            // The page only advances when every earlier page was full. With pageSize 20, 20 items
            // on page 1 move to page 2, and 40 items on page 2 move to page 3. After a failed load
            // the count falls short, so the same page is asked for again.
            if (total >= SearchCollegeActivity.this.pageSize * SearchCollegeActivity.this.page){
                SearchCollegeActivity.this.page++;
                queryParams.put("page", SearchCollegeActivity.this.page);
            }
            DeliveryRepository.getInstance(SearchCollegeActivity.this).getCollegeList(queryParams, collegeCallback);
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                String keyword = this.binding.etSearch.getText().toString();
                // An empty box removes the keyword so the search returns all colleges.
                if (keyword.isEmpty()){
                    queryParams.remove("keyword");
                } else {
                    queryParams.put("keyword", keyword);
                }
                // Resetting to page 1 makes the callback replace the list instead of appending to
                // the old results.
                page = 1;
                queryParams.put("page", 1);
                DeliveryRepository.getInstance(this).getCollegeList(queryParams, collegeCallback);
                break;
        }
    }
}
