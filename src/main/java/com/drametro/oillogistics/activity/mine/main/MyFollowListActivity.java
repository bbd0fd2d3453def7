/*
 * Lists either the users the current user follows or the user's fans, chosen by the fromFlag
 * extra: 1 means fans, and no extras or 0 means following. Pull-to-refresh and load-more both go
 * through getFollowUserList and share the inherited page counter. Results land in mList, which the
 * adapter displays directly. The follow button calls attention, which posts a follow or unfollow
 * and then flips the row's state locally; onFollow applies the same flip when a FollowEvent
 * arrives. The EventBus registration in initViewAction is paired with unregistration in onDestroy.
 */
package com.drametro.oillogistics.activity.mine.main;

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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.activity.mine.SearchMyFollowListActivity;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.adapter.mypublish.MyAttentionUserListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AttentionSomeOneBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.FollowEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowListActivity extends BaseActivity {
    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * 0 for following and 1 for fans. It picks the title, the analytics event, the list endpoint,
     * and which id on a row identifies the other user.
     */
    private int fromFlag;
    private MyAttentionUserListAdapter adapter;
    /**
     * The adapter shares this list by reference, so changes only appear after
     * notifyDataSetChanged.
     */
    private ArrayList<AttentionSomeOneBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activity_myfollow_list;
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires the onRefresh listener set in
        // initViewAction, which loads page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registering here lets onFollow receive events for the life of the screen; onDestroy
        // undoes it.
        EventBus.getDefault().register(MyFollowListActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            fromFlag = bundle.getInt("fromFlag");
            if (fromFlag==1){
                actionbar.setTitleTxt("我的粉丝");
            }
        }

        // 0 logs the following event, and any other value logs the fans event.
        if (fromFlag==0){
            MobclickAgent.onEvent(this,"personal_attention");
            BaseApplication.getInstance().point(this,51);
        }else {
            MobclickAgent.onEvent(this,"personal_fans");
            BaseApplication.getInstance().point(this,53);
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                // Hands the current mode to the search screen under the same fromFlag key.
                Bundle bundle = new Bundle();
                bundle.putInt("fromFlag",fromFlag);
                ActivitySkipUtil.skip(MyFollowListActivity.this,SearchMyFollowListActivity.class,bundle);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setHasFixedSize(true);
        adapter = new MyAttentionUserListAdapter(mList);
        recyclerview.setAdapter(adapter);

        // Opens the other user's home page. In following mode that user's id is follow_user_id; in
        // fans mode it is user_id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size()==0){
                    return;
                }

                Bundle bundle = new Bundle();
                if (fromFlag==0){
                    bundle.putString("uid",""+mList.get(position).getFollow_user_id());
                }else {
                    bundle.putString("uid",""+mList.get(position).getUser_id());
                }
                ActivitySkipUtil.skip(MyFollowListActivity.this, PersonalHomePageActivity.class,bundle);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size()==0){
                    return;
                }

                AttentionSomeOneBean listBean = mList.get(position);
                // Unfollowing asks for confirmation first, while following goes through at once.
                // listBean is effectively final, so the dialog callback can use it.
                if (listBean.isFollow()){
                    DiyDialog.hintTweBtnDialog(MyFollowListActivity.this, "您确定要取消关注吗", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            attention(listBean);
                        }
                    });
                }else {
                    attention(listBean);
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request; onError moves it back if the load fails.
                page++;
                getFollowUserList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes onSuccess clear mList before adding the
                // new rows.
                page = 1;
                getFollowUserList();
            }
        });
    }

    /**
     * 列表数据
     */
    private void getFollowUserList() {
        // Picks the fans or following endpoint by fromFlag and posts the current page and page
        // size. On success it replaces mList for page 1 and extends it for later pages. The
        // request is tagged with this activity.
        String url = null;
        if (fromFlag==1){
            url = "https://www.service.example/api/follow/fansList";
        }else {
            url = "https://www.service.example/api/follow/userList";
        }
        OkGo.<BaseResponse<List<AttentionSomeOneBean>>>post(url)
                .tag(this)
                .params("page",page)
                .params("page_size",pageSize)
                .execute(new DialogCallback<BaseResponse<List<AttentionSomeOneBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<AttentionSomeOneBean>>> response) {
                        // Clearing only on page 1 makes a refresh replace the list and a load-more
                        // append to it.
                        if (page==1){
                            mList.clear();
                        }

                        if (response.body().data!=null&&response.body().data.size()>0){
                            none.setVisibility(View.GONE);
                            List<AttentionSomeOneBean> data = response.body().data;
                            mList.addAll(data);

                            // A page with fewer than 10 rows is treated as the last one. With 7
                            // rows, load-more stops. With 10 rows, setNoMoreData(false) re-enables
                            // load-more in case an earlier empty or short page had turned it off.
                            if (response.body().data.size()<10){
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }else {
                                smartRefresh.setNoMoreData(false);
                            }

                        }else {
                            // An empty page ends paging. The empty-state view shows only when page
                            // 1 itself is empty, so a load-more that returns nothing keeps the
                            // existing rows visible.
                            smartRefresh.finishLoadMoreWithNoMoreData();
                            if (page==1){
                                none.setVisibility(View.VISIBLE);
                            }else {
                                none.setVisibility(View.GONE);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<AttentionSomeOneBean>>> response) {
                        super.onError(response);
                        // A failed load-more returns to the last page that loaded.
                        if (page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });

    }

    /**
     * Posts unfollow when the row is currently followed and follow otherwise. It sends the other
     * user's id, chosen by mode the same way as the item click.
     */
    private void attention(final AttentionSomeOneBean bean) {
        String url;
        if (bean.isFollow()){
            url = "https://www.service.example/api/follow/unfollow";
        }else {
            url = "https://www.service.example/api/follow/follow";
        }
        String uid;
        if (fromFlag==1){
            uid = ""+bean.getUser_id();
        }else {
            uid = ""+bean.getFollow_user_id();
        }
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("follow_user_id",uid)
                .execute(new DialogCallback<BaseResponse<String>>(MyFollowListActivity.this,"") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Flips the row's follow state without reloading the list. In fans mode
                        // the state moves between 1 and 2; in following mode it moves between 3
                        // and 0. isFollow, read before the change, sets the direction, and
                        // onFollow uses the same mapping.
                        if (fromFlag==1){
                            if (bean.isFollow()){
                                bean.setFollow(1);
                            }else {
                                bean.setFollow(2);
                            }
                        }else {
                            if (bean.isFollow()){
                                bean.setFollow(3);
                            }else {
                                bean.setFollow(0);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs on the main thread because it changes mList entries and the adapter. Ids of 0 or below
     * are ignored. Every row whose other-user id matches the event id gets the same state flip as
     * attention, and the adapter is refreshed once per match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(FollowEvent event){
        if (event.getId()>0){
            //说明关注了某个用户
            for (AttentionSomeOneBean bean : mList){
                if (fromFlag==1){
                    if (bean.getUser_id()==event.getId()){
                        if (bean.isFollow()){
                            bean.setFollow(1);
                        }else {
                            bean.setFollow(2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    if (bean.getFollow_user_id()==event.getId()){
                        if (bean.isFollow()){
                            bean.setFollow(3);
                        }else {
                            bean.setFollow(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViewAction, so EventBus stops holding and delivering
        // to this activity after it is destroyed.
        EventBus.getDefault().unregister(MyFollowListActivity.this);
    }
}
