/*
 * Shows the price quotes the signed-in user follows, 20 per page, with pull-to-refresh and
 * load-more. getdata posts the user id and the shared page counter. Its callback fills mList,
 * toggles the empty view and load-more, and sets the adapter's no-more footer. onError steps page
 * back so a failed load can be retried. Refresh resets page to 1, load-more advances it while
 * canLoad is true, and result code 22 from the detail screen reloads from page 1.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.PriceDetailsActivity;
import com.drametro.oillogistics.adapter.mypublish.MyAttentionPriceAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.HomePriceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionQuotePriceActivity extends BaseActivity {

    @BindView(R.id.msg_home_quote_lv)
    ListView lv;
    private List<HomePriceBean> mList = new ArrayList<>();

    MyAttentionPriceAdapter adapter;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_home_quote;
    }

    @Override
    protected void initData() {
        getdata();
    }

    /**
     * 数据请求
     */
    private void getdata() {
        // Results are appended to mList; page 1 replaces it. A fresh load sets page to 1 before
        // calling this.
        OkGo.<BaseResponse<List<HomePriceBean>>>post("https://www.oiltransport.example/api/user/offer").tag(this).params("id", SharedPreUtil.getInstance().getUserInfo().getUserId()).params("page", page).params("page_size", 20).execute(new DialogCallback<BaseResponse<List<HomePriceBean>>>(this) {

            @Override
            public void onSuccess(Response<BaseResponse<List<HomePriceBean>>> response) {
                // Clearing in the callback rather than before the request keeps the old rows
                // visible until new ones arrive.
                if (page == 1) {
                    mList.clear();
                }
                if (response.body().data != null && response.body().data.size() > 0) {
                    List<HomePriceBean> data = response.body().data;
                    mList.addAll(data);
                    none.setVisibility(View.GONE);
                    // Any non-empty page, even a short one, allows another load; the next call
                    // then returns nothing and turns load-more off. Example: 25 quotes give page 1
                    // with 20, page 2 with 5, and an empty page 3 that sets canLoad to false.
                    canLoad = true;
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    // The empty view appears only when the first page is empty, not when a later
                    // page runs out.
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                    canLoad = false;
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // The footer needs more than 20 rows in total and a last page with fewer than 20.
                // After 20 + 5 rows it shows; a single page of 15 leaves it hidden.
                if (mList.size() > 20 && (response.body().data == null || response.body().data.size() < 20)) {
                    adapter.setShowNoMore(true);
                } else {
                    adapter.setShowNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<List<HomePriceBean>>> response) {
                super.onError(response);
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both gestures are finished whichever one started the request. The refresh
                // animation closes after a 1000 ms delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        actionbar.setTitleTxt("关注的报价信息");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                setResult(13);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging restarts at 1, so getdata replaces the list instead of appending.
                page = 1;

                getdata();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When canLoad is false the page is not advanced and no request is made.
                if (canLoad) {
                    page++;
                    getdata();
                }
            }
        });
        adapter = new MyAttentionPriceAdapter(this, mList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The quote id is sent as a string under "inforID", together with flag 1 and
                // request code 1.
                bundle.putString("inforID", mList.get(i).getId() + "");
                bundle.putInt("flag", 1);
                ActivitySkipUtil.skipForResult(AttentionQuotePriceActivity.this, PriceDetailsActivity.class, bundle, 1);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the result code is checked, so a 22 from any screen launched for a result reloads
        // the list from page 1.
        if (resultCode == 22) {
            page=1;
            getdata();
        }
    }
}
