/*
 * Shows a searchable, paged list of either the user's fans (fromFlag 1) or followed users, loaded
 * from the server, and lets each row open a profile or be followed and unfollowed. Submitting a
 * search stores the key and triggers SmartRefresh's auto refresh, whose refresh and load-more
 * callbacks set the inherited page counter and call getFollowUserList; its response replaces or
 * extends mList, which backs the adapter. attention posts a follow or unfollow request for one
 * row, updates that bean's follow code and broadcasts a FollowEvent marked as search, while
 * onFollow applies FollowEvents from other screens to matching rows. EventBus registration in
 * initViewAction is paired with unregistration in onDestroy.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.adapter.mypublish.MyAttentionUserListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AttentionSomeOneBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.FollowEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMyFollowListActivity extends BaseActivity {
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.tv_back)
    TextView tvBack;
    //来源标识   1: 粉丝列表  其他: 关注列表
    private int fromFlag;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAttentionUserListAdapter adapter;
    /**
     * Shared by the adapter, the network callbacks and onFollow; it is cleared only when a page-1
     * response arrives.
     */
    private ArrayList<AttentionSomeOneBean> mList = new ArrayList<>();
    /**
     * Null until the first search is submitted; it is sent as the key parameter on every list
     * request.
     */
    private String key;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        // Registering here lets onFollow receive FollowEvents; onDestroy unregisters to balance
        // it.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromFlag = extras.getInt("fromFlag");
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyAttentionUserListAdapter(mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The profile is opened with follow_user_id when fromFlag is 0 and with user_id
                // for any other flag.
                if (fromFlag == 0) {
                    bundle.putString("uid", "" + mList.get(position).getFollow_user_id());
                } else {
                    bundle.putString("uid", "" + mList.get(position).getUser_id());
                }
                ActivitySkipUtil.skip(SearchMyFollowListActivity.this, PersonalHomePageActivity.class, bundle);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() == 0) {
                    return;
                }
                AttentionSomeOneBean listBean = mList.get(position);
                // Unfollowing asks for confirmation first, while following is sent at once.
                if (listBean.isFollow()) {
                    DiyDialog.hintTweBtnDialog(SearchMyFollowListActivity.this, "您确定要取消关注吗", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            attention(listBean);
                        }
                    });
                } else {
                    attention(listBean);
                }


            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the next page, and onSuccess appends it to mList.
                page++;
                getFollowUserList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so onSuccess clears mList before adding the
                // response.
                page = 1;
                getFollowUserList();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.hideSoftInput(SearchMyFollowListActivity.this);
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input only shows a toast and keeps the previous key and results.
                    if (StringUtils.isNullOrEmpty(etSearch.getText().toString())) {
                        MyToast.show(SearchMyFollowListActivity.this, "请输入搜索关键字");
                    } else {
                        key = etSearch.getText().toString();
                        // autoRefresh fires onRefresh, which resets page to 1 and requests with
                        // the new key.
                        smartRefresh.autoRefresh();
                        AppTools.hideSoftInput(SearchMyFollowListActivity.this);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search_myfollow_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts page, page size and key to the fans endpoint when fromFlag is 1, or to the
     * followed-users endpoint otherwise, and merges the returned page into mList.
     */
    private void getFollowUserList() {
        PostRequest<BaseResponse<List<AttentionSomeOneBean>>> post;
        if (fromFlag == 1) {
            post = OkGo.post("https://www.app.example/api/follow/fansList");//粉丝列表
        } else {
            post = OkGo.post("https://www.app.example/api/follow/userList");//关注列表
        }


        post.tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("key",key)
                .execute(new DialogCallback<BaseResponse<List<AttentionSomeOneBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<AttentionSomeOneBean>>> response) {
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            none.setVisibility(View.GONE);
                            List<AttentionSomeOneBean> list = response.body().data;
                            mList.addAll(list);
                            // A page with fewer than 10 items is treated as the last: for example,
                            // 7 items stops load-more, while 10 re-enables it.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // A null or empty page also ends load-more; the empty view is shown
                            // only when page 1 itself is empty.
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
                    public void onError(Response<BaseResponse<List<AttentionSomeOneBean>>> response) {
                        super.onError(response);
                        // Rolling the page back means the next load-more retries the same page: if
                        // page 3 fails, page drops to 2 and the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Runs after both success and error, so the refresh and load-more
                        // indicators always stop; the refresh ends after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    /**
     * Chooses unfollow or follow from the row's current state, sends the target id as
     * follow_user_id and, on success, rewrites the row's follow code and announces the change.
     */
    private void attention(AttentionSomeOneBean bean) {
        String uri;
        if (bean.isFollow()) {
            uri = "https://www.app.example/api/follow/unfollow";
        } else {
            uri = "https://www.app.example/api/follow/follow";
        }
        int uid;
        // The target id follows the same rule as the list: user_id in the fans list and
        // follow_user_id in the followed list.
        if (fromFlag == 1) {
            //粉丝列表
            uid = bean.getUser_id();
        } else {
            uid = bean.getFollow_user_id();
        }
        OkGo.<BaseResponse<String>>post(uri)
                .tag(this)
                .params("follow_user_id", uid)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The new code depends on both the list kind and the state before the
                        // request; for example, in the fans list a followed row becomes 1 and an
                        // unfollowed one becomes 2.
                        if (fromFlag == 1) {
                            if (bean.isFollow()) {
                                bean.setFollow(1);
                            } else {
                                bean.setFollow(2);
                            }
                        } else {
                            if (bean.isFollow()) {
                                bean.setFollow(3);
                            } else {
                                bean.setFollow(0);
                            }
                        }
                        FollowEvent followEvent = new FollowEvent(uid);
                        // Marking the event as search makes this activity's own onFollow skip it,
                        // so the bean already updated above is not changed a second time.
                        followEvent.setSearch(true);
                        EventBus.getDefault().post(followEvent);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Applies a follow change from another screen to each row whose id matches, using the same id
     * choice and code mapping as attention.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(FollowEvent event) {
        if (event.isSearch()) {
            return;
        }
        if (event.getId() <= 0) {
            return;
        }
        for (AttentionSomeOneBean bean : mList) {
            if (fromFlag == 1) {
                if (bean.getUser_id() == event.getId()) {
                    if (bean.isFollow()) {
                        bean.setFollow(1);
                    } else {
                        bean.setFollow(2);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (bean.getFollow_user_id() == event.getId()) {
                    if (bean.isFollow()) {
                        bean.setFollow(3);
                    } else {
                        bean.setFollow(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
