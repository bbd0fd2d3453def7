/*
 * Loads a paged list of freight entries with identity_flag fixed to "1" and shows them in a
 * pull-to-refresh list. Refresh and load-more both call getGoodsList(), which sends the inherited
 * page and pageSize fields. On success it replaces or extends mList, sets the empty view and tells
 * the refresh layout whether more pages exist. A failed load-more steps page back so the same page
 * is requested again.
 */
package com.drametro.oillogistics.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.R;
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

public class HomeGoodsSourceActivity extends BaseActivity {
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * R here is the xpopup library's R class (see the import), so this id is the library's. The
     * other ids are written out with the app's package.
     */
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.recyclerView)
    RecyclerView recyclerView;

    List<GoodsSourceListBean> mList = new ArrayList<>();
    GoodsSourceListAdapter adapter;
    /**
     * Sent with every request. It is set once to "1" in initViewAction.
     */
    private String identity_flag;

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activity_goodssource;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        identity_flag = "1";
        actionbar.setTitleTxt("平台自营");
        MobclickAgent.onEvent(this,"g_goods");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        // Lets load-more trigger even when the first page does not fill the screen.
        smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. onError lowers it again so a failed load does
                // not skip a page.
                page++;
                getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getGoodsList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Every row is drawn from mList.
        adapter = new GoodsSourceListAdapter(this, mList, true);
        recyclerView.setAdapter(adapter);
        // Starts the first load through the refresh listener, so page is 1 and the refresh
        // animation shows.
        smartRefresh.autoRefresh();
    }


    private void getGoodsList() {
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.oillogistics.example/api/freight/freightList")
                .tag(this)
                .params("identity_flag",identity_flag)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(HomeGoodsSourceActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // A reply for page 1 replaces the rows, and later pages append.
                        if (page == 1) mList.clear();
                        // With no data, load-more is closed with the no-more state. The empty view
                        // shows only for the first page.
                        if (response.body().data == null || response.body().data.size() <= 0) {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<GoodsSourceListBean> list = response.body().data;
                            mList.addAll(list);
                            none.setVisibility(View.GONE);
                            // A page shorter than pageSize is taken as the last one. A full page
                            // clears the no-more state, reopening load-more after an earlier end.
                            if (response.body().data.size() < pageSize) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        super.onError(response);
                        // Only load-more pages are stepped back; page 1 stays at 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error: ends the refresh animation after a 1000 ms
                        // delay and finishes the load-more state.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }
}
