/*
 * Lets the user search their own published products by keyword and act on each result: view, edit,
 * re-list, read the delisting reason, share, delist, delete or refresh. Each text change or search
 * key press clears the list and requests page 1 for the current keyword; pulling up to load more
 * bumps the inherited page counter and reuses the same keyword. Delist, refresh and delete post a
 * RefreshMyListEvent on success, and this activity's own subscriber handles it. A type-33 event
 * removes the item locally, and any other type reloads page 1. The shared state is mList, page and
 * searchKey, and the network callbacks read them when they complete, not when they were sent.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishProductActivity;
import com.drametro.oillogistics.adapter.mainproduct.TradeListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.TradeListBean;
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
 * 我的发布 - 关键字搜索
 */
public class SearchMyProductListActivity extends BaseActivity {

    /**
     * These views are injected by SearchMyProductListActivity_ViewBinding, which looks up each id
     * in the window's decor view. They are null again after unbind().
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ivs)
    ImageView ivs;
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    @BindView(R.id.iv_clear_seek)
    LinearLayout ivClearSeek;
    /**
     * This ListView is used only for its scroll listener, which hides the keyboard while the user
     * drags it.
     */
    @BindView(R.id.search_history)
    ListView searchHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.search_list)
    RecyclerView searchListView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nonetext)
    TextView nonetext;
    /**
     * Empty-state view. It is shown when page 1 returns nothing or when deletions empty the list,
     * and hidden when data arrives.
     */
    @BindView(R.id.none)
    LinearLayout none;

    private TradeListAdapter adapter;

    /**
     * This is the backing list handed to the adapter's constructor. Code here mutates it and then
     * calls notifyDataSetChanged, and click callbacks index it directly by adapter position.
     */
    private List<TradeListBean> mList = new ArrayList<>();


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events posted by the delist, refresh
        // and delete calls reach onMessageEvent while the screen exists.
        EventBus.getDefault().register(this);
        setEnable(false);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the screen opens, which
        // pairs with the focus request at the end of this method.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE).init();
        etSearch.setHint("搜索发布的产品");
        nonetext.setText("没有找到相关产品");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppTools.hideSoftInput(SearchMyProductListActivity.this);
            }
        });
        // Pull-down refresh is disabled, so only load-more drives paging. New searches reset to
        // page 1 from the text and editor listeners instead.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request. If the request fails, onError in
                // searchKey() steps page back, so the next pull retries the same page.
                page++;
                searchKey();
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
                // The list is cleared on every edit, including deletions down to empty text. With
                // non-empty text a page-1 request follows; with empty text nothing is requested
                // and the list simply stays empty.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (etSearch.getText().toString().length() > 0) {
                    page = 1;
                    // Changing searchKey here makes any still-running request for the older
                    // keyword drop its result, because onSuccess compares it against the key
                    // captured when that request was sent.
                    searchKey = etSearch.getText().toString();
                    searchKey();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true). Any other action returns
                // false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (StringUtils.isNullOrEmpty(etSearch.getText().toString())) {
                        MyToast.show(SearchMyProductListActivity.this, "请输入关键字");

                    } else {
                        // This does the same reset as typing, but it also clears focus and hides
                        // the keyboard so the results are visible.
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        searchKey = etSearch.getText().toString();
                        etSearch.clearFocus();
                        searchKey();
                        AppTools.hideSoftInput(SearchMyProductListActivity.this);
                    }


                    return true;
                }
                return false;
            }
        });

        searchHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        Log.i("info", "飞的状态..");
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Log.i("info", "摁住滚的状态..");
                        // Only a finger-driven scroll hides the keyboard. Fling and idle states
                        // are just logged.
                        AppTools.hideSoftInput(SearchMyProductListActivity.this);
                        break;
                    case SCROLL_STATE_IDLE:
                        Log.i("info", "空闲状态..");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // The listeners above dereference adapter only when they fire, and that happens after this
        // setup finishes, so creating it last still works.
        initAdapter();
    }

    private void initAdapter() {
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setHasFixedSize(true);
        adapter = new TradeListAdapter(mList);
        searchListView.setAdapter(adapter);
        // The edit controls in each row are turned on, which is what makes the child-click ids
        // below reachable.
        adapter.setShowEdit(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("flag", 4212);
                // The detail screen receives the id as a String under "id", while the edit and
                // re-list paths below pass it as an int under the same key.
                bundle.putString("id", "" + mList.get(position).getId());
                ActivitySkipUtil.skip(SearchMyProductListActivity.this, DetailsProductActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TradeListBean bean = mList.get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.edit:
                        bundle.putInt("id", bean.getId());
                        bundle.putInt("flag", 4213);
                        ActivitySkipUtil.skip(SearchMyProductListActivity.this, PublishProductActivity.class, bundle);
                        break;
                    case R.id.reonshelf:
                        bundle.putInt("id", bean.getId());
                        bundle.putInt("flag", 4213);
                        ActivitySkipUtil.skip(SearchMyProductListActivity.this, PublishProductActivity.class, bundle);
                        break;
                    case R.id.offreason:
                        // Falls back to a fixed default text when the server gave no reason, so
                        // the dialog never opens empty.
                        String reason = StringUtils.isNullOrEmpty(bean.getReason()) ? "个人原因主动下架" : bean.getReason();
                        DiyDialog.oneBtnDialog(SearchMyProductListActivity.this, reason, "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                            }
                        });
                        break;
                    case R.id.share:
                        share(bean);
                        break;
                    case R.id.offshelf:
                        offProduct(bean.getId(), position);
                        break;
                    case R.id.delete:
                        delProduct(bean.getId());
                        break;
                    case R.id.refresh:
                        // A refresh_status of 1 blocks the request locally and shows a
                        // once-per-day notice. Any other value sends the refresh.
                        if (bean.getRefresh_status() == 1) {
                            MyToast.show(SearchMyProductListActivity.this, "一天只能刷新一次");
                        } else {
                            refreshProduct(bean);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void share(TradeListBean bean) {
        if (bean != null) {
            // The share count is recorded before the dialog opens, so it is counted even if the
            // user then cancels the dialog.
            ShareNum.shareNum(this, bean.getId() + "", 1);
            // The share link is the stored trade share path with the product id appended, and a
            // second path with the same id in its query is passed alongside it.
            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareTradePath() + bean.getId(), "/share/togoods?id=" + bean.getId(), bean.getImg(), bean.getTitle(), getString(R.string.shareproduct), new DiyDialog.ShareListener() {
                @Override
                public void friend() {
                    // All three share targets log the same analytics event and show the same
                    // success toast.
                    MobclickAgent.onEvent(SearchMyProductListActivity.this, "w_ProductShare");
                    MyToast.show(SearchMyProductListActivity.this, "分享成功");
                }

                @Override
                public void circle() {
                    MobclickAgent.onEvent(SearchMyProductListActivity.this, "w_ProductShare");
                    MyToast.show(SearchMyProductListActivity.this, "分享成功");
                }

                @Override
                public void qq() {
                    MobclickAgent.onEvent(SearchMyProductListActivity.this, "w_ProductShare");
                    MyToast.show(SearchMyProductListActivity.this, "分享成功");
                }
            });
        }
    }

    /**
     * 下架产品
     *
     * @param id
     */
    private void offProduct(int id, int position) {
        // Nothing is sent until the user confirms in the dialog. The id and position are captured
        // by the inner callbacks.
        DiyDialog.hintTweBtnDialog(this, "您确定下架此条产品吗？", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.host.example/api/user/productStateChange")//
                        .tag(this)//
                        .params("id", id)//
                        .execute(new DialogCallback<BaseResponse<String>>(SearchMyProductListActivity.this) {

                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {

                                // The event is also delivered to this activity. Unless its type is
                                // 33, onMessageEvent reloads page 1 with the current keyword,
                                // which updates the delisted product's state.
                                EventBus.getDefault().post(new RefreshMyListEvent(id, 11, 2));
                                MyToast.show(SearchMyProductListActivity.this, response.body().msg);
                            }

                            @Override
                            public void onError(Response<BaseResponse<String>> response) {
                                super.onError(response);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }
        });
    }

    /**
     * 刷新产品
     *
     * @param data
     */
    private void refreshProduct(TradeListBean data) {
        OkGo.<BaseResponse<String>>post("https://www.host.example/api/user/productRefresh")//
                .tag(this)//
                .params("id", data.getId())//
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())//
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(SearchMyProductListActivity.this, "w_ProductRefresh");
                        // The event carries no product id. Unless its type is 33, this activity's
                        // subscriber reloads page 1 with the current keyword.
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 3));

                        MyToast.show(SearchMyProductListActivity.this, response.body().msg);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 删除产品
     *
     * @param productID
     */
    private void delProduct(int productID) {
        DiyDialog.hintTweBtnDialog(this, "是否删除本条产品,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.host.example/api/user/del")//
                        .tag(this)//
                        .params("id", productID)//
                        .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())//
                        .execute(new DialogCallback<BaseResponse<String>>(SearchMyProductListActivity.this, "") {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {

                                // The event is built with code 33 and the product id, and
                                // onMessageEvent removes items locally when the type is 33 instead
                                // of re-querying.
                                RefreshMyListEvent event = new RefreshMyListEvent(33, 3);
                                event.setId(productID);
                                EventBus.getDefault().post(event);

                                MyToast.show(SearchMyProductListActivity.this, response.body().msg);
                            }

                        });
            }
        });

    }

    /**
     * Removes every list entry whose id matches, so duplicates are handled. An empty list or an id
     * of 0 does nothing.
     */
    private void deleteItem(int id) {
        if (mList.size() == 0 || id == 0) {
            return;
        }
        // Iterating from the end keeps remove(i) from shifting unvisited entries. For example,
        // with ids [5, 7, 5] and id 5, index 2 is removed, then index 0, which leaves [7].
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getId() == id) {
                mList.remove(i);
            }
        }
        if (mList.size() == 0) {
            none.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * This is the keyword used by every request, including load-more pages. It starts empty, and
     * the listeners set it before their first search.
     */
    String searchKey = "";

    private void searchKey() {
        // The key is captured when the request is sent so onSuccess can tell whether the user has
        // typed something else since then.
        final String requestKey = searchKey;

        OkGo.<BaseResponse<List<TradeListBean>>>post("https://www.host.example/api/user/products")//
                .tag(this)//
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())//
                .params("key", searchKey)//
                .params("page", page)//
                .params("page_size", pageSize)//
                .execute(new DialogCallback<BaseResponse<List<TradeListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TradeListBean>>> response) {
                        // A stale response is ignored, but onFinish still runs and closes the
                        // loading indicators.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }


                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<TradeListBean> data = response.body().data;
                            mList.addAll(data);

                            none.setVisibility(View.GONE);

                            // A short page ends paging. For example, if pageSize were 10 and 7
                            // items came back, load-more would be disabled. A full page of 10
                            // re-enables it, because another page may exist.
                            if (response.body().data.size() < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // An empty response always ends paging. The empty-state view appears
                            // only for page 1, so results already loaded on earlier pages stay
                            // visible.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<TradeListBean>>> response) {
                        super.onError(response);
                        // This rolls back the increment made by onLoadMore. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are closed after every request whether it succeeded or
                        // failed. The refresh one is closed even though pull-down refresh is
                        // disabled.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and views can be touched directly even when the
     * event is posted from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent event) {

        if (event != null) {
            // Type 33 is the delete case posted by delProduct. Any other type reloads from page 1
            // with the current keyword, and onSuccess then replaces the whole list.
            if (event.getType() == 33) {
                deleteItem(event.getId());
            } else {
                searchListView.scrollTo(0, 0);
                page = 1;
                searchKey();
            }
        }
    }


    @Override
    protected int setLayout() {
        // Layout resource that must contain every id the ViewBinding class looks up.
        return R.layout.activity_search_mygoodssource;
    }


    @Override
    protected void initData() {

    }


}
