/*
 * Shows a paged list of goods sources in one of two modes picked by the "fromFlag" extra. Value 1
 * sends identity_flag "1", and value 2 sends route_flag "1". SmartRefreshLayout gestures set the
 * page field and call getGoodsList. That method posts to the freightList endpoint and merges the
 * result into mList, which the adapter shares. An empty first page shows the "none" view.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;

import java.util.ArrayList;
import java.util.List;

/*
推荐货源
 */
public class RecommendGoodsSourceActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * Set to "1" only when fromFlag is 1, otherwise left null.
     */
    private String identity_flag;//自营货源标志
    /**
     * Set to "1" only when fromFlag is 2, otherwise left null.
     */
    private String route_flag;//推荐货源标志
    List<GoodsSourceListBean> mList = new ArrayList<>();
    GoodsSourceListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_goodssource;
    }

    /**
     * Activity入口
     */
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        /**
         * fromFlag  1为自营货源  2为推荐货源
         * */
        Bundle bundle = getIntent().getExtras();
        // With no extras, or any fromFlag other than 1 or 2, both flags stay null and the title is
        // not set.
        if (bundle != null) {
            int fromFlag = bundle.getInt("fromFlag");
            if (fromFlag == 1) {
                identity_flag = "1";
                actionbar.setTitleTxt("自营货源");
            } else if (fromFlag == 2) {
                route_flag = "1";
                actionbar.setTitleTxt("推荐货源");
            }
        }
        // Records the "g_goods" analytics event each time this screen is built.
        MobclickAgent.onEvent(this, "g_goods");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                RecommendGoodsSourceActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        // Allows load-more even when the list is too short to fill the screen.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request. onError moves it back if the request
                // fails.
                page++;
                getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear mList, so a refresh replaces the list
                // instead of appending to it.
                page = 1;
                getGoodsList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter is handed this same mList, so the clear and addAll calls in onSuccess show
        // up after notifyDataSetChanged.
        adapter = new GoodsSourceListAdapter(this, mList, true);
        recyclerView.setAdapter(adapter);
        // Starts the first load: autoRefresh fires onRefresh, which sets page 1 and calls
        // getGoodsList.
        smartRefresh.autoRefresh();


    }

    /**
     * 获取货源列表
     */
    private void getGoodsList() {
        // tag(this) labels the request with this activity so it can be cancelled by tag.
        // goods_status is always 1, and page and page_size come from the page and pageSize fields.
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.app.example/api/freight/freightList")
                .tag(this)
                .params("identity_flag", identity_flag)//自营货源
                .params("goods_status", 1)
                .params("route_flag", route_flag)//推荐货源
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(RecommendGoodsSourceActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // Only page 1 clears the list. Later pages append.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<GoodsSourceListBean> list = response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A short page means the end: with pageSize 10, 7 items stops
                            // load-more, while exactly 10 resets the no-more flag so another load
                            // can follow.
                            if (response.body().data.size() < pageSize) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // An empty or null result always ends load-more. The empty view shows
                            // only when page 1 itself came back empty.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        super.onError(response);
                        // Rolls back the increment made by onLoadMore, so the next load-more asks
                        // for the same page again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error. It closes the refresh header after a
                        // 1000 ms delay and marks the load-more as successful.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    @Override
    protected void initData() {

    }

}
