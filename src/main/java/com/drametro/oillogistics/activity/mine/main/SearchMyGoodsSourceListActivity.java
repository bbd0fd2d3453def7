/*
 * Lets the user search their own goods-source listings by keyword, page through the results and
 * act on each listing. Each text change clears the list and posts a page-1 query; load-more bumps
 * the page counter and queries again, and replies are appended to mList, which the adapter
 * renders. The row buttons call the server to list, delist, refresh or delete a listing, or they
 * open edit, detail, order and share screens. Server actions announce themselves on EventBus, and
 * this activity subscribes too: it drops a deleted row locally and re-runs the search for any
 * other event. The activity must register on EventBus in initViewAction and unregister in
 * onDestroy.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.MyAuthGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishGoodsSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishOrEditAuthGoodsSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.MyGoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面描述：SearchMyGoodsSourceListActivity
 * 搜索我的货源
 */
public class SearchMyGoodsSourceListActivity extends BaseActivity {
    @BindView(R.id.iv_clear_seek)
    LinearLayout ivClearSeek;
    @BindView(R.id.search_history)
    ListView searchHistory;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ivs)
    ImageView ivs;
    //搜索记录
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    //搜索结果
    @BindView(R.id.search_list)
    RecyclerView searchListView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nonetext)
    TextView nonetext;
    //未搜到结果
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * Holds the last non-empty input. searchKey() sends it, and reloads driven by events reuse it.
     */
    String searchKey = "";
    MyGoodsSourceListAdapter adapter;
    /**
     * The result rows. The adapter is built over this list, and every click handler reads rows by
     * adapter position from it. Code changes the list and then calls notifyDataSetChanged.
     */
    private List<GoodsSourceListBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_search_mygoodssource;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // White status bar with dark icons, and a window that asks for the soft keyboard to be
        // visible on entry.
        setEnable(false);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE).init();
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Hides the keyboard as the page closes so that it does not stay over the previous
                // screen.
                AppTools.hideSoftInput(SearchMyGoodsSourceListActivity.this);
            }
        });
        // Pull-to-refresh is off, so the list only grows through load-more. A new search comes
        // from typing or from an event.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, onError in searchKey() steps the counter back, so the next
                // pull asks for the same page again.
                page++;
                searchKey();
            }
        });
        //监听输入框内的数据变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                // The old results are cleared on every keystroke. With text present a new page-1
                // query is sent; with empty text the list just stays empty.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (etSearch.getText().toString().length() > 0) {
                    page = 1;
                    searchKey = etSearch.getText().toString();
                    searchKey();

                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // When the user starts dragging the history list, the keyboard is hidden.
        searchHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    AppTools.hideSoftInput(SearchMyGoodsSourceListActivity.this);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // The text watcher above uses adapter, so this must run before any text change can fire.
        initAdapter();
    }

    private void initAdapter() {
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setHasFixedSize(true);

        adapter = new MyGoodsSourceListAdapter(mList);
        searchListView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderID", "" + mList.get(position).getId());
            // Mode 1 opens the plain detail screen and every other mode opens the auth detail
            // screen. Both get the id as a string under orderID and the same flag.
            if (mList.get(position).getPlace_order_mode() != 1) {
                bundle.putInt("flag", 0X1074);
                ActivitySkipUtil.skip(SearchMyGoodsSourceListActivity.this, MyAuthGoodsResorceActivity.class, bundle);
            } else {
                bundle.putInt("flag", 0X1074);
                ActivitySkipUtil.skip(SearchMyGoodsSourceListActivity.this, DetailsGoodsResorceActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsSourceListBean item = mList.get(position);
            Bundle bundle1 = new Bundle();
            switch (view.getId()) {
                case R.id.off_edit://下架状态下的编辑按钮
                case R.id.on_edit://上架状态下的编辑按钮
                    bundle1.putInt("id", item.getId());
                    bundle1.putInt("flag", 0X1075);
                    // Mode 3 edits on the auth publish screen and every other mode edits on the
                    // normal publish screen. The int id goes under the key id here, not orderID.
                    if (item.getPlace_order_mode() == 3) {
                        ActivitySkipUtil.skip(this, PublishOrEditAuthGoodsSourceActivity.class, bundle1);
                    } else {
                        ActivitySkipUtil.skip(this, PublishGoodsSourceActivity.class, bundle1);
                    }
                    break;
                case R.id.off_delete:
                    resorceDel(mList.get(position).getId());
                    break;
                case R.id.off_reason://下架原因
                    // An empty or null reason falls back to a fixed default message.
                    DiyDialog.oneBtnDialog(this, StringUtils.isNullOrEmpty(item.getReason()) ? "个人原因主动下架" : item.getReason(), "我知道了", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                    break;
                case R.id.on_share://分享
                    // Mode 1 uses the route-style share; other modes use sharePT.
                    if (item.getPlace_order_mode() == 1) {
                        share(item);
                    } else {
                        sharePT(item);
                    }
                    break;
                case R.id.on_order://查看订单
                case R.id.off_order://查看订单
                    bundle1.putInt("freight_id", item.getId());
                    ActivitySkipUtil.skip(this, MyGoodsOrderListActivity.class, bundle1);
                    break;
                case R.id.on_resfresh://刷新
                    // A status of 1 shows a toast and returns before any request, so no refresh
                    // call is sent.
                    if (item.getRefresh_status() == 1) {
                        MyToast.show(this, "一天只能刷新一次");
                        return;
                    }
                    refreshItem(item);
                    break;
                case R.id.on_off://下架
                    offProduct(item.getId());
                    break;
                case R.id.off_reon://上架
                    reon(item.getId());
                    break;
            }
        });
    }

    /**
     * 上架
     */
    private void reon(int id) {
        // Lists the item again by sending statuss=1. offProduct hits the same endpoint with only
        // the id.
        OkGo.<BaseResponse<String>>post("https://www.app.example/api/user/supplyStateChange")
                .tag(this)
                .params("id", id)
                .params("statuss", 1)
                .execute(new DialogCallback<BaseResponse<String>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SearchMyGoodsSourceListActivity.this, response.body().msg);
                        // This activity also receives the event, so onMessageEvent re-runs the
                        // current search from page 1.
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 2));
                    }
                });
    }

    /**
     * 刷新
     */
    private void refreshItem(GoodsSourceListBean item) {
        // The request carries the logged-in user's id as uid along with the listing id. On success
        // it logs an analytics event before the list reloads through EventBus.
        OkGo.<BaseResponse<String>>post("https://www.app.example/api/user/supplyRefresh")
                .tag(this)
                .params("id", item.getId())
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsRefresh");
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 3));
                        MyToast.show(SearchMyGoodsSourceListActivity.this, response.body().msg);
                    }
                });
    }

    /**
     * 下架
     */
    private void offProduct(int id) {
        // Delists the item. Unlike reon, it sends no statuss parameter.
        OkGo.<BaseResponse<String>>post("https://www.app.example/api/user/supplyStateChange")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(SearchMyGoodsSourceListActivity.this, response.body().msg);
                        EventBus.getDefault().post(new RefreshMyListEvent(id, 11, 2));
                    }
                });
    }

    /**
     * Deletes the listing on the server. On success it posts an event built from 33 that carries
     * the deleted id. onMessageEvent handles type 33 by removing matching rows locally instead of
     * searching again.
     */
    private void resorceDel(int id) {
        OkGo.<BaseResponse<String>>post("https://www.app.example/api/user/delsupply")
                .tag(this)
                .params("id", id)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(33, 3);
                        refreshMyListEvent.setId(id);
                        EventBus.getDefault().post(refreshMyListEvent);
                        MyToast.show(SearchMyGoodsSourceListActivity.this, response.body().msg);
                    }
                });
    }


    @Override
    protected void initData() {

    }

    /**
     * 搜索相关
     */
    private void searchKey() {
        // Captures the key at send time. A reply that arrives after the user has typed something
        // else can then be spotted and ignored.
        final String requestKey = searchKey;
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.app.example/api/user/supply")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("key", searchKey)
                .params("page", page)
                .params("page_size", 10)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(this) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // Example: the user types a and then ab. If the reply for a arrives after
                        // searchKey became ab, it is dropped, so it cannot overwrite the newer
                        // results.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }
                        // Event-driven reloads reach page 1 without going through
                        // afterTextChanged, so page 1 must clear the list here too.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<GoodsSourceListBean> listBeans = response.body().data;
                            mList.addAll(listBeans);
                            none.setVisibility(View.GONE);
                            // The page size is 10, so a short page means the end. Seven rows stops
                            // load-more, while ten rows keeps it enabled.
                            if (response.body().data.size() < 10) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            // An empty first page shows the no-results view. An empty later page
                            // only ends paging and keeps the rows already shown.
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
                        // Rolls back the increment from onLoadMore so that a failed page is not
                        // skipped. Page 1 never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and after error alike, so the load-more spinner
                        // always stops.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    private void share(GoodsSourceListBean item) {
        // Reports the share with the id, then opens the share dialog with a link that ends in the
        // id and a summary of the route. Null city or area parts become empty strings in the text.
        if (item != null) {
            ShareNum.shareNum(SearchMyGoodsSourceListActivity.this, item.getId() + "", 3);

            String shareTitle = StringUtils.getShareText(item.getStart_province(), item.getStart_city(), item.getStart_area(), item.getEnd_province(), item.getEnd_city(), item.getEnd_area(), item.getGoodsname());
            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareFreightPath() + item.getId(), "/share/togoods?id=" + item.getId(), shareTitle, "我发布了一条【" + item.getStart_province() + (item.getStart_city() == null ? "" : item.getStart_city()) + (item.getStart_area() == null ? "" : item.getStart_area()) + "-" + item.getEnd_province() + (item.getEnd_city() == null ? "" : item.getEnd_city()) + (item.getEnd_area() == null ? "" : item.getEnd_area()) + "】的货源信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                // The three channel callbacks all do the same thing: log the share event and toast
                // success.
                @Override
                public void friend() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }
            });
        }
    }

    /**
     * Like share, but it uses a different in-app path, puts the goods name as the title and uses
     * different description text.
     */
    private void sharePT(GoodsSourceListBean item) {
        if (item != null) {
            ShareNum.shareNum(SearchMyGoodsSourceListActivity.this, item.getId() + "", 3);

            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareFreightPath() + item.getId(), "/share/freight?id=" + item.getId(), item.getGoodsname(), "一条【" + item.getStart_province() + (item.getStart_city() == null ? "" : item.getStart_city()) + (item.getStart_area() == null ? "" : item.getStart_area()) + "-" + item.getEnd_province() + (item.getEnd_city() == null ? "" : item.getEnd_city()) + (item.getEnd_area() == null ? "" : item.getEnd_area()) + "】的新货源产生了，快来下单抢购吧！", new DiyDialog.ShareListener() {
                @Override
                public void friend() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(SearchMyGoodsSourceListActivity.this, "w_GoodsShare");
                    MyToast.show(SearchMyGoodsSourceListActivity.this, "分享成功");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction, so the destroyed activity is no longer
        // called by EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent event) {
        if (event != null) {
            // Type 33 removes rows by id without a network call. Any other type scrolls to the top
            // and re-queries page 1 with the current key.
            if (event.getType() == 33) {
                deleteItem(event.getId());
            } else {
                searchListView.scrollToPosition(0);
                page = 1;
                searchKey();
            }
        }
    }

    private void deleteItem(int id) {
        // Returns early for an empty list or an id of 0.
        if (mList.size() == 0 || id == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                // Every matching row is removed. After a removal i steps back, so the row that
                // shifted into slot i is checked too. With ids [5,5,7] and id 5, both 5s go.
                mList.remove(i);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the no-results view once the last row is gone.
        if (mList.size() == 0) {
            none.setVisibility(View.VISIBLE);
        }
    }
}
