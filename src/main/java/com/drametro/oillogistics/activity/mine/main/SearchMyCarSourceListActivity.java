/*
 * Searches the stored user's own car source listings by keyword and lets the user act on each
 * result. Every edit of the search box clears the list and, for non-empty text, requests page 1;
 * load-more asks for later pages with the same key, and a response is dropped if the key changed
 * while it was in flight. Row buttons share, edit, delete, refresh or take a listing off the
 * shelf. Delete and refresh patch the list in place and post a status-3 event that this screen
 * ignores, while taking a listing off the shelf posts status 0, which reloads page 1 here through
 * onMessageEvent.
 */
package com.drametro.oillogistics.activity.mine.main;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.CarSourceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshCarSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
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
 * 我的车源--》搜索车源
 */

public class SearchMyCarSourceListActivity extends BaseActivity {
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
    @BindView(R.id.none)
    LinearLayout none;

    /**
     * Backing list handed to the adapter, so every change here must be followed by a notify call.
     * It is cleared on each search edit and on a page-1 response, appended to on later pages, and
     * shrunk by a successful delete.
     */
    private List<CarSourceListBean> mList = new ArrayList<>();

    CarSourceListAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_mycarsource;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the subscriber must be registered before any
        // listing action can post a refresh event.
        EventBus.getDefault().register(this);
        setEnable(false);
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
                // The search box takes focus with the keyboard shown on entry, so the keyboard is
                // hidden on the way out.
                AppTools.hideSoftInput(SearchMyCarSourceListActivity.this);
            }
        });
        adapter = new CarSourceListAdapter(mList);
        adapter.setCan(true);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A failed status check drops the click before any navigation.
                if (!JudgeStatusUtils.checkClickStatus(SearchMyCarSourceListActivity.this, false)) {
                    return;
                }
                // Guards against a tap landing while a new search has just emptied the list.
                if (mList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The details screen gets the trip id, a fixed flag and the row position.
                bundle.putInt("trip_id", mList.get(position).getTrip_id());
                bundle.putInt("flag", 4212);
                bundle.putInt("position", position);
                ActivitySkipUtil.skip(SearchMyCarSourceListActivity.this, DetailsCarSourceActivity.class, bundle);
            }
        });

        // Pull-to-refresh is off; new data comes only from search edits, events and the load-more
        // footer.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter is bumped before the request; onError in getCarSourceList rolls
                // it back so a failed page is asked for again next time.
                if (canLoad) {
                    page++;
                    getCarSourceList();
                }
            }
        });

        /**
         * 搜索框监听事件
         */
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke wipes the current results at once so stale rows never sit under
                // new text.
                mList.clear();
                adapter.notifyDataSetChanged();
                if (etSearch.getText().toString().length() > 0) {
                    // A non-empty query always restarts paging from page 1 and records the key
                    // that responses will be checked against.
                    page = 1;
                    searchKey = etSearch.getText().toString();
                    getCarSourceList();
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        /**
         * 分享/修改/关闭
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                // Child clicks index mList directly, so a click after a new search has cleared
                // mList is ignored.
                if (position >= mList.size()) {
                    return;
                }
                CarSourceListBean item = mList.get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.share:    // 分享
                        share(item);
                        break;
                    case R.id.reonshelf:    // 重新上架
                    // Reopening a closed listing and editing it both go to the publish screen with
                    // the same trip id and flag.
                    case R.id.edit:         // 编辑
                        bundle.putInt("trip_id", item.getTrip_id());
                        bundle.putInt("flag", 1307);
                        ActivitySkipUtil.skip(SearchMyCarSourceListActivity.this, PublishCarSourceActivity.class, bundle);
                        break;
                    case R.id.delete:       // 删除
                        DiyDialog.hintTweBtnDialog(SearchMyCarSourceListActivity.this, "是否删除本条车源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                delData(mList.get(position).getTrip_id(), position);
                            }
                        });
                        break;
                    case R.id.refresh:      //  刷新
                        // A refresh status of 1 blocks a second refresh with a toast; the success
                        // handler in refreshData sets it to 1, so the block holds until the list
                        // is reloaded from the server.
                        if (item.getRefresh_status() == 1) {
                            MyToast.show(SearchMyCarSourceListActivity.this, "一天只能刷新一次");
                        } else {
                            refreshData(item, position);
                        }
                        break;
                    case R.id.offshelf:         // 关闭车源
                        offCar(item.getTrip_id(), position);
                        break;
                    case R.id.offreason:        // 车源失效原因
                        // With no stored reason there is nothing to show, so no dialog opens.
                        if (StringUtils.isNullOrEmpty(item.getReason())) {
                            return;
                        }
                        DiyDialog.oneBtnDialog(SearchMyCarSourceListActivity.this, item.getReason(), "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        break;

                }
            }
        });
    }

    private void share(CarSourceListBean item) {    // 分享
        // Reports the share for this trip id to the server before the share dialog opens.
        ShareNum.shareNum(this, item.getTrip_id() + "", 4);
        // The share link is the stored share path followed by the trip id, and the title reads
        // "start-destination". All three share targets log the same analytics event and show the
        // same success toast.
        DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareVehiclePath() + item.getTrip_id(),
                "/share/run?id=",
                item.getStart_point() + "-" + item.getDestination(),
                "我发布了一条【" + item.getStart_point() + "-" + item.getDestination() + "】的车源信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                    @Override
                    public void friend() {
                        MobclickAgent.onEvent(SearchMyCarSourceListActivity.this, "w_CarShare");
                        MyToast.show(SearchMyCarSourceListActivity.this, "分享成功");
                    }

                    @Override
                    public void circle() {
                        MobclickAgent.onEvent(SearchMyCarSourceListActivity.this, "w_CarShare");
                        MyToast.show(SearchMyCarSourceListActivity.this, "分享成功");
                    }

                    @Override
                    public void qq() {
                        //qq好友
                        MobclickAgent.onEvent(SearchMyCarSourceListActivity.this, "w_CarShare");
                        MyToast.show(SearchMyCarSourceListActivity.this, "分享成功");
                    }
                });
    }

    /**
     * 下架车源
     */
    private void offCar(final int trip_id, final int position) {

        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/trip/disable")
                .tag(this)
                .params("trip_id", trip_id)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                             @Override
                             public void onSuccess(Response<BaseResponse<String>> response) {
                                 // Status 0 is not ignored by onMessageEvent, so this post makes
                                 // the screen reload page 1 of the current search and pick up the
                                 // listing's new state.
                                 MyToast.show(SearchMyCarSourceListActivity.this, response.body().msg);
                                 EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 0));
                             }
                         }

                );
    }

    /**
     * 刷新车源
     */
    private void refreshData(final CarSourceListBean item, final int position) {

        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/trip/refresh")
                .tag(this)
                .params("trip_id", item.getTrip_id())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                             @Override
                             public void onSuccess(Response<BaseResponse<String>> response) {
                                 MobclickAgent.onEvent(SearchMyCarSourceListActivity.this, "w_CarRefresh");
                                 // Marking the row locally lets the once-a-day check apply without
                                 // a reload; status 3 then keeps onMessageEvent from reloading.
                                 item.setRefresh_status(1);
                                 adapter.notifyItemChanged(position);
                                 MyToast.show(SearchMyCarSourceListActivity.this, response.body().msg);
                                 EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 3));
                             }

                             @Override
                             public void onError(Response<BaseResponse<String>> response) {
                                 super.onError(response);

                             }
                         }

                );
    }


    /**
     * 删除车源
     */
    private void delData(int trip_id, final int position) {
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/trip/delete")
                .tag(this)
                .params("trip_id", trip_id)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                             @Override
                             public void onSuccess(Response<BaseResponse<String>> response) {
                                 // Removes by the position captured when the button was tapped.
                                 // When the last row goes, the empty view is shown, matching what
                                 // an empty page 1 would show.
                                 mList.remove(position);
                                 adapter.notifyItemRemoved(position);
                                 if (mList.size() == 0) {
                                     none.setVisibility(View.VISIBLE);
                                 }
                                 MyToast.show(SearchMyCarSourceListActivity.this, response.body().msg);
                                 EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 3));
                             }
                         }

                );
    }

    /**
     * Key sent with every list request; it changes only when the search box has non-empty text.
     */
    String searchKey = "";

    private void getCarSourceList() {
        // Captured at send time so onSuccess can tell whether the user has typed since.
        final String requestKey = searchKey;
        OkGo.<BaseResponse<CarSourceBean>>post("https://www.logistics-app.example/api/trip/tripList")
                .tag(this)
                .params("user_id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("keywords", searchKey)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<CarSourceBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                        // A reply for an older key would mix old results into the new list, so it
                        // is discarded.
                        if (!requestKey.equals(searchKey)) {
                            return;
                        }
                        // Page 1 replaces the list, which covers both a new search and an
                        // event-driven reload.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A null or empty page turns off load-more. The empty view shows only when
                        // page 1 is empty; an empty later page just ends paging under the rows
                        // already shown.
                        if (response.body().data == null || response.body().data.getList().size() <= 0) {
                            canLoad = false;
                            smartRefreshLayout.setEnableLoadMore(canLoad);
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            List<CarSourceListBean> temp = response.body().data.getList();
                            mList.addAll(temp);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefreshLayout.setEnableLoadMore(canLoad);
                        }
                        // The "no more" footer shows only after more than ten rows are loaded and
                        // the last page was short. Page 1 with 10 rows and page 2 with 4 gives 14
                        // rows and a short page, so it shows; a single page of 7 rows keeps it
                        // hidden.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.getList().size() < 10)) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<CarSourceBean>> response) {
                        super.onError(response);
                        // Undoes the increment made in onLoadMore so the same page is retried;
                        // page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so both refresh indicators always stop; the
                        // refresh one stops after a 1000 ms delay.
                        super.onFinish();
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
     * 刷新车源列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCarSourceEvent event) {
        // Status 3 comes from delete and refresh, which have already updated the list in place, so
        // reloading would only lose the scroll position.
        if (event.getTrip_status() == 3) {
            return;
        }
        page = 1;
        // Jumps to the top because the page-1 reply replaces the whole list.
        searchListView.scrollToPosition(0);
        getCarSourceList();
    }
}
