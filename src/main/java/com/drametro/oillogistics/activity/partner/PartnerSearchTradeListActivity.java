/*
 * Searches partner products as the user types and pages through results with load-more. Each text
 * change clears the list, resets to page 1 and requests the new key; pull-to-refresh is disabled.
 * page and searchKey are shared by the watcher, the load-more listener and the response handlers.
 * Each request snapshots both values, so replies for an outdated key or page are dropped. Tapping
 * a result opens PartnerTradeDetailActivity with that item's id.
 */
package com.drametro.oillogistics.activity.partner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.partner.PartnerProductAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.PartnerTradeBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 中介库内商品搜索页
 */
public class PartnerSearchTradeListActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ivs)
    ImageView ivs;
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    @BindView(R.id.search_list)
    RecyclerView searchListView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty-state view, shown only when the first page returns nothing.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;

    @Override
    protected int setLayout() {
        return R.layout.activity_partner_trade_search;
    }

    @Override
    protected void initData() {
    }

    /**
     * Page sent with the next request, starting at 1; load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Backing list of the adapter; it is changed in place, and notifyDataSetChanged follows each
     * change.
     */
    private List<TradeListBean> mList = new ArrayList<>();
    private PartnerProductAdapter mAdapter;

    /**
     * Key sent with each request; only the text watcher changes it.
     */
    String searchKey = "";

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);

        // The status bar is made white with dark icons, and the keyboard is asked to show when the
        // window opens, matching the focus request on the search box below.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppTools.hideSoftInput(PartnerSearchTradeListActivity.this);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit empties the results at once, so old rows never sit under a new key; an
                // empty box just leaves the list empty. mAdapter is assigned further down, before
                // any edit can fire this.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (etSearch.getText().toString().length() > 0) {
                    // The page goes back to 1 and the list jumps to the top before the new search;
                    // for example, typing "ab" after "a" sends key "ab" with page 1.
                    page = 1;
                    searchListView.scrollToPosition(0);
                    searchKey = etSearch.getText().toString();
                    getList();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus goes to the search box so typing can start at once.
        etSearch.requestFocus();

        mAdapter = new PartnerProductAdapter(mList);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setHasFixedSize(true);
        searchListView.setAdapter(mAdapter);

        // Only load-more is active, so a pull does not trigger onRefresh here.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The response handler compares against
                // this same field.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is sent as a string, and flag 1 is passed unchanged to the detail screen.
                bundle.putString("id", mList.get(position).getId() + "");
                bundle.putInt("flag", 1);
                ActivitySkipUtil.skip(PartnerSearchTradeListActivity.this, PartnerTradeDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 搜索结果
     */
    private void getList() {
        // Key and page are captured at call time so the reply can be matched against the state at
        // that moment.
        final String reqKey = searchKey;
        final int reqPage = page;
        // Ten items are requested per page; the same 10 is the threshold for detecting the last
        // page below.
        OkGo.<BaseResponse<PartnerTradeBean>>post("https://api.example/api/partner/product")
                .tag(this)
                .params("key", searchKey)
                .params("page", page)
                .params("page_size", 10)
                .execute(new DialogCallback<BaseResponse<PartnerTradeBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PartnerTradeBean>> response) {
                        // Replies that no longer match are dropped: for example, a page-1 reply
                        // for "a" that arrives after the box reads "ab", or a page-2 reply after a
                        // new search has reset page to 1.
                        if (reqPage != page || !reqKey.equals(etSearch.getText().toString())) {
                            return;
                        }

                        // Page 1 replaces the list contents instead of appending to them.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.getList().size() > 0) {

                            none.setVisibility(View.GONE);
                            List<TradeListBean> tradeListBeans = response.body().data.getList();
                            mList.addAll(tradeListBeans);
                            // A short page ends paging, for example 7 items at page_size 10; a
                            // full page of 10 enables load-more again.
                            if (response.body().data.getList().size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // Null or empty data also ends paging; the empty view appears only if
                            // page 1 had nothing.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<PartnerTradeBean>> response) {
                        super.onError(response);
                        // This undoes the increment from onLoadMore so the next load-more asks for
                        // the same page: if page 3 fails, page returns to 2 and the retry requests
                        // 3. Page 1 and replies for a page that has been superseded leave it
                        // unchanged.
                        if (reqPage == page && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error and closes both indicators; finishRefresh
                        // waits 1000 ms first.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }


}
