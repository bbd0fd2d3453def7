/*
 * Shows a paged list of news items fetched from the server, with pull-to-refresh, load-more, a
 * search button and tap-to-open details. Refresh and load-more adjust the inherited page counter
 * and call getInformation. Its callback clears mList on page 1, appends the returned items,
 * toggles the empty placeholder and the no-more-data state, and redraws the adapter. On error the
 * counter steps back, and onFinish closes both loading indicators. The adapter renders mList
 * directly, and item clicks read from the same list.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.search.HomeSearchListActivity;
import com.drametro.oillogistics.adapter.mainproduct.InformationListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.NewsListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表
 */
public class HomeInformationActivity extends BaseActivity {
    @BindView(com.drametro.oillogistics.R.id.home_information_plv)
    RecyclerView recyclerView;
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    /**
     * Empty-state placeholder, shown only when the first page comes back with no items.
     */
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    InformationListAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll followed
     * by notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<NewsListBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activity_home_information;
    }

    @Override
    protected void initData() {
        // Loads whatever page the inherited counter holds when the screen starts.
        getInformation();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                Bundle bundle = new Bundle();
                // Opens the search screen with flag 2 in its extras.
                bundle.putInt("flag", 2);
                ActivitySkipUtil.skip(HomeInformationActivity.this, HomeSearchListActivity.class, bundle);
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the list, so a refresh replaces the rows
                // instead of appending to them.
                page = 1;
                getInformation();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent, and onError moves it back
                // if the request fails.
                page++;
                getInformation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new InformationListAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which lines up because the adapter renders
                // that same list. The tapped item's id is saved as a browse record before its
                // details open.
                DBUtils.saveBrowseData(6, mList.get(position).getId() + "", " ");
                Bundle bundle = new Bundle();
                bundle.putString("inforID", mList.get(position).getId() + "");
                ActivitySkipUtil.skip(HomeInformationActivity.this, InformationDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from mList on every return to the screen without sending a new request.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取资讯列表
     */
    private void getInformation() {
        // The request sends the current page number and a fixed page_size of 20.
        OkGo.<BaseResponse<List<NewsListBean>>>get("https://api.oillogistics.example/api/index/infoList")
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .params("page", page)
                .params("page_size", "20")
                .execute(new DialogCallback<BaseResponse<List<NewsListBean>>>(HomeInformationActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<NewsListBean>>> response) {
                        // The list is cleared before the data check, so an empty first page leaves
                        // no stale rows behind.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<NewsListBean> list = response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A short page ends load-more. For example, 7 items calls
                            // finishLoadMoreWithNoMoreData, while 10 or more calls
                            // setNoMoreData(false) so the footer accepts further loads.
                            if (response.body().data.size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            // A null or empty first page shows the placeholder. An empty later
                            // page keeps the rows already loaded, hides the placeholder and stops
                            // load-more.
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<NewsListBean>>> response) {
                        super.onError(response);
                        // A failed load-more steps page back so the same page is requested again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after either success or error, so both indicators
                        // close on every outcome. The refresh header closes after a 1000 ms delay.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

}
