/*
 * Lets the user search their own published want-to-buy posts by keyword and manage each result in
 * place. Typing, or pressing the search key, resets the page counter to 1 and calls searchKey.
 * That method posts the key and page to the server and fills mList, the list the adapter shows,
 * while load-more raises the page and appends. Row buttons either open the publish or detail
 * screens, or call the server to take a post off shelf, refresh it or delete it, and then patch
 * mList. EventBus events, including the ones this screen posts itself, keep mList in step with
 * changes made elsewhere; registration in initViewAction is paired with unregistration in
 * onDestroy.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishWantBuyActivity;
import com.drametro.oillogistics.adapter.mypublish.MyPublishWantBuyAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.NumEvent;
import com.drametro.oillogistics.event.WantBuyEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page and pageSize counters used here are inherited from BaseActivity. The search, load-more
 * and event paths all read and write them.
 */
public class SearchMyWantBuyListActivity extends BaseActivity {
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.search_list)
    ListView listView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nonetext)
    TextView nonetext;
    @BindView(R.id.none)
    LinearLayout none;

    /**
     * Built in initAdapter at the end of initViewAction. Every path that changes mList calls
     * notifyDataSetChanged on it afterwards.
     */
    private MyPublishWantBuyAdapter adapter;

    /**
     * The adapter holds this same list object, so it is cleared and changed in place rather than
     * replaced. Position arguments coming from the adapter index into it.
     */
    private List<WantBuyDetailBean> mList = new ArrayList<>();
    /**
     * The key of the latest search. searchKey() sends it, and a response whose request key no
     * longer equals it is dropped.
     */
    String searchKey = "";

    /**
     * Runs on the main thread, so it can touch mList and views directly. UPDATE and ONSHELF swap
     * in the event's bean, OFFSHELF sets the matching row's shown state to 2, DELETE removes the
     * rows with the id, and REFRESH sets their refresh flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WantBuyEvent event) {
        switch (event.getType()) {
            case UPDATE:
                changeItem(event.getBean());
                break;
            case ADD:
                // A newly published post may match the current key, so the search restarts at page
                // 1; with an empty box there is nothing to redo. The page-1 success path clears
                // mList before adding the results.
                if (etSearch.getText().toString().length() > 0) {
                    page = 1;
                    searchKey = etSearch.getText().toString();
                    searchKey();
                }
                break;
            case ONSHELF:
                // The bean is marked as shown (1) before it is swapped in, as the counterpart of
                // the value 2 used for off shelf.
                event.getBean().setIs_show(1);
                changeItem(event.getBean());
                break;
            case OFFSHELF:
                reShelf(event.getId(), 2);
                break;
            case DELETE:
                deleteItem(event.getId());
                break;
            case REFRESH:
                refreshItem(event.getId());
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_mywantbuylist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);

        setEnable(false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        etSearch.setHint("搜索发布的求购");
        nonetext.setText("没有找到相关求购");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppTools.hideSoftInput(SearchMyWantBuyListActivity.this);
            }
        });
        // Only load-more is used. Pull-to-refresh is off, and a new search replaces the list
        // instead.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the load fails, searchKey's onError
                // lowers it again, so the next load-more asks for the same page.
                page++;
                searchKey();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit clears the shown results at once, so results for the old text never
                // stay visible while the new search runs. Emptying the box leaves the list empty
                // with no request.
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
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key. Other actions
                // return false so their default handling still runs.
                if (actionId == 3) {
                    if (StringUtils.isNullOrEmpty(etSearch.getText().toString())) {
                        MyToast.show(SearchMyWantBuyListActivity.this, "请输入关键字");
                    } else {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        // Resets to page 1 and records the key before searching, so the response
                        // passes the stale-key check in searchKey.
                        page = 1;
                        searchKey = etSearch.getText().toString();
                        etSearch.clearFocus();
                        searchKey();
                        AppTools.hideSoftInput(SearchMyWantBuyListActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        // Puts focus in the search box on entry so typing can start at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // The listeners above only use the adapter once the user types or acts, which is after
        // this has run.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new MyPublishWantBuyAdapter(this, mList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps when there are no results to index.
                if (mList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", mList.get(position).getId());
                bundle.putInt("flag", 4212);
                ActivitySkipUtil.skip(SearchMyWantBuyListActivity.this, DetailsWantBuyActivity.class, bundle);
            }
        });

        // Editing opens the publish screen with the post id and the UPDATE operation type. An
        // UPDATE WantBuyEvent, when one arrives, is applied through changeItem.
        adapter.setEditListener(new MyPublishWantBuyAdapter.EditListener() {
            @Override
            public void OnEditListener(WantBuyDetailBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                bundle.putSerializable("operationType", WantBuyEvent.OperationType.UPDATE);
                ActivitySkipUtil.skip(SearchMyWantBuyListActivity.this, PublishWantBuyActivity.class, bundle);
            }
        });

        adapter.setRefreshListener(new MyPublishWantBuyAdapter.RefreshListener() {
            @Override
            public void OnRefreshListener(WantBuyDetailBean bean, int position) {
                // Drops rapid repeated taps so the refresh request is not sent twice.
                if (ActivitySkipUtil.isFastClick()) {
                    return;
                }
                // A value of 1 blocks the request and shows the once-a-day message; any other
                // value sends the request.
                if (bean.getRefresh_status() == 1) { //判断是否刷新过
                    MyToast.show(SearchMyWantBuyListActivity.this, "一天只能刷新一次");
                } else {
                    refreshItem(bean); //刷新
                }
            }
        });

        adapter.setOffListener(new MyPublishWantBuyAdapter.OffListener() {
            @Override
            public void OnOffListener(WantBuyDetailBean item, int position) {
                DiyDialog.hintTweBtnDialog(SearchMyWantBuyListActivity.this, "您确定下架此条求购吗？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        // Runs only after the user confirms the dialog. The position is the row
                        // index at the time of the tap.
                        offProduct(item.getId(), position);
                    }
                });
            }
        });

        adapter.setReasonListener(new MyPublishWantBuyAdapter.ReasonListener() {
            @Override
            public void OnReasonListener(WantBuyDetailBean bean, int position) {
                // Falls back to a fixed personal-reason text when the post carries no reason.
                String reason = "个人原因主动下架";
                if (!StringUtils.isNullOrEmpty(bean.getReason())) {
                    reason = bean.getReason();
                }
                DiyDialog.oneBtnDialog(SearchMyWantBuyListActivity.this, reason, "我知道了", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        });

        // Putting a post back on shelf goes through the publish screen with the ONSHELF operation
        // type, not through a direct request from this screen.
        adapter.setOnListener(new MyPublishWantBuyAdapter.OnListener() {
            @Override
            public void OnListener(WantBuyDetailBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                bundle.putSerializable("operationType", WantBuyEvent.OperationType.ONSHELF);
                ActivitySkipUtil.skip(SearchMyWantBuyListActivity.this, PublishWantBuyActivity.class, bundle);
            }
        });

        adapter.setDeleteListener(new MyPublishWantBuyAdapter.DeleteListener() {
            @Override
            public void OnDeleteListener(WantBuyDetailBean bean, int position) {
                DiyDialog.hintTweBtnDialog(SearchMyWantBuyListActivity.this, "是否删除本条求购,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        // The id is read from mList at the tapped position and sent as a string.
                        delProduct("" + mList.get(position).getId(), position);
                    }
                });
            }
        });
        adapter.setShareListener(new MyPublishWantBuyAdapter.ShareListener() {
            @Override
            public void OnShareListener(WantBuyDetailBean bean, int positon) {
                if (bean != null) {
                    // Reports the share to the server with type 2 before showing the dialog;
                    // share() below sends type 1 for trade items. The share path carries the post
                    // id as a query value.
                    ShareNum.shareNum(SearchMyWantBuyListActivity.this, "" + bean.getId(), 2);
                    DiyDialog.shareDialog(SearchMyWantBuyListActivity.this,
                            "/share/tobuy?id=" + bean.getId(),
                            bean.getImage(), bean.getTitle(), getString(R.string.sharewantbuy), new DiyDialog.ShareListener() {
                                @Override
                                public void friend() {
                                    MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_BuyShare");
                                    MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                                }

                                @Override
                                public void circle() {
                                    MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_BuyShare");
                                    MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                                }

                                @Override
                                public void qq() {
                                    MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_BuyShare");
                                    MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                                }
                            });
                }
            }
        });
    }

    /**
     * Shares a trade item. It reports the share with type 1 and opens the share dialog with a link
     * made from the stored share prefix plus the id.
     */
    private void share(TradeListBean bean) {
        if (bean != null) {
            ShareNum.shareNum(this, "" + bean.getId(), 1);
            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareTradePath() + bean.getId(), "/share/togoods?id=" + bean.getId(),
                    bean.getImg(), bean.getTitle(), getString(R.string.shareproduct), new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_ProductShare");
                            MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                        }

                        @Override
                        public void circle() {
                            MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_ProductShare");
                            MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                        }

                        @Override
                        public void qq() {
                            MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_ProductShare");
                            MyToast.show(SearchMyWantBuyListActivity.this, "分享成功");
                        }
                    });
        }
    }

    private void searchKey() {
        // Captures the key this request was sent with, so the callback can tell whether the user
        // has typed a newer key since.
        final String requestKey = searchKey;
        OkGo.<BaseResponse<List<WantBuyDetailBean>>>post("https://www.oil-app.example/api/user/toBuy")
                .tag(this)
                .params("key", searchKey)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<WantBuyDetailBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        // A stale response leaves mList untouched. onFinish still runs and closes
                        // the load-more spinner.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }

                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // An empty or missing page ends paging. The empty view shows only when
                        // page 1 itself is empty, because on later pages the rows already loaded
                        // stay visible.
                        if (response.body().data == null || response.body().data.size() <= 0) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<WantBuyDetailBean> newCommodityList = response.body().data;
                            mList.addAll(newCommodityList);
                            none.setVisibility(View.GONE);
                            // A short page is the last one. With a page size of 10, a page of 7
                            // results ends paging, while a full page of 10 leaves load-more on for
                            // the next page.
                            if (response.body().data.size() < pageSize) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<WantBuyDetailBean>>> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the failed page is requested again.
                        // Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both spinners are closed whether the request succeeded or failed, so
                        // neither stays up.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });

    }

    /**
     * Takes a post off shelf on the server. It then sets the row's shown state to 2 locally and
     * posts OFFSHELF so other screens update. This screen receives that event too, and reShelf
     * sets the same value again.
     */
    private void offProduct(int id, final int position) {
        OkGo.<BaseResponse<String>>post("https://www.oil-app.example/api/user/offlineToBuy")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        mList.get(position).setIs_show(2);//已下架
                        adapter.notifyDataSetChanged();
                        if (mList.size() == 0) {
                            none.setVisibility(View.VISIBLE);
                        }
                        MyToast.show(SearchMyWantBuyListActivity.this, response.body().msg);
                        EventBus.getDefault().post(new WantBuyEvent(mList.get(position).getId(), WantBuyEvent.OperationType.OFFSHELF));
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

    /**
     * 刷新
     */
    private void refreshItem(final WantBuyDetailBean item) {
        // On success it sets refresh_status to 1 on the same bean object the list shows, so the
        // next tap is blocked by the check in the refresh listener. It then posts REFRESH, which
        // refreshItem(int) also applies here.
        OkGo.<BaseResponse<String>>post("https://www.oil-app.example/api/user/refreshToBuy")
                .tag(this)
                .params("id", item.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(SearchMyWantBuyListActivity.this, "w_BuyRefresh");
                        item.setRefresh_status(1);
                        adapter.notifyDataSetChanged();
                        MyToast.show(SearchMyWantBuyListActivity.this, response.body().msg);
                        EventBus.getDefault().post(new WantBuyEvent(item.getId(), WantBuyEvent.OperationType.REFRESH));
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The local-only counterpart, driven by REFRESH events. It marks every row with the id as
     * refreshed without sending any request; an id that is not in the list changes nothing.
     */
    private void refreshItem(int id) {
        for (int i = 0; i < mList.size(); i++) {
            WantBuyDetailBean bean = mList.get(i);
            if (bean.getId() == id) {
                bean.setRefresh_status(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes on the server, then removes the row by position and posts a NumEvent. No DELETE
     * event is posted here, so deleteItem is not involved.
     */
    private void delProduct(String id, final int position) {
        OkGo.<BaseResponse<String>>post("https://www.oil-app.example/api/user/deletetobuy")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Removes the row at the index captured when the row was tapped.
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                        if (mList.size() == 0) {
                            none.setVisibility(View.VISIBLE);
                        }
                        EventBus.getDefault().post(new NumEvent(""));
                        MyToast.show(SearchMyWantBuyListActivity.this, response.body().msg);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void deleteItem(int id) {
        // Walks backwards so each removal doesn't shift the indices still to be checked. Every row
        // with the id is removed, and an unknown id removes nothing.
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
     * Sets the shown state on the first row with the id and stops searching. OFFSHELF events pass
     * the value 2.
     */
    private void reShelf(int id, int is_show) {
        for (int i = 0; i < mList.size(); i++) {
            WantBuyDetailBean bean = mList.get(i);
            if (bean.getId() == id) {
                bean.setIs_show(is_show);
                break;
            }
        }
        if (mList.size() == 0) {
            none.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the event's bean object into the first row whose id matches, so later changes to that
     * bean show in the list. If no row matches, the bean is not added.
     */
    private void changeItem(WantBuyDetailBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == bean.getId()) {
                mList.set(i, bean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
