/*
 * Lists pending friend requests loaded once from the server, with a tap to open the applicant's
 * profile, a button to accept and a long-press menu to delete. Touch-downs are recorded so the
 * menu opens under the finger. Accepting marks the entry in place, and deleting removes it;
 * neither reloads the list. Each successful accept or delete posts an EventBus event so other
 * screens can refresh their friend list or request count.
 */
package com.drametro.oillogistics.activity.msg;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.adapter.NewFriendAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.FriendBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.RefreshFriendListEvent;
import com.drametro.oillogistics.event.RefreshNewFriendNumEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendsActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Shared with the adapter, so changes here need a notify call to show.
     */
    private List<FriendBean> mDatas = new ArrayList<>();
    private NewFriendAdapter mAdapter;
    private Point point = new Point();


    @Override
    protected int setLayout() {
        return R.layout.activity_new_friend;
    }

    /**
     * Saves the raw position of each ACTION_DOWN for the long-press menu and leaves dispatch
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new NewFriendAdapter(this, mDatas);
        mRv.setAdapter(mAdapter);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });

        mAdapter.setmItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FriendBean mFriend) {
                Bundle bundle = new Bundle();
                // The applicant's fid goes to the profile screen as a string under "uid", with
                // "select" set to 0.
                bundle.putString("uid", mFriend.getFid() + "");
                bundle.putInt("select", 0);
                ActivitySkipUtil.skip(NewFriendsActivity.this, PersonalHomePageActivity.class, bundle);
            }
        });

        mAdapter.setOnLongItemClickListener(new NewFriendAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View parent, FriendBean friend) {
                FloatMenu floatMenu = new FloatMenu(NewFriendsActivity.this);
                floatMenu.items("删 除");
                floatMenu.show(point);
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int index) {
                        // The menu has a single item, so index is ignored and any click deletes
                        // the long-pressed request.
                        deleteAdd(friend);
                    }
                });
            }
        });

        mAdapter.setOnAgreeClickListener(new NewFriendAdapter.OnAgreeClickListener() {
            @Override
            public void onAgreeClick(int position, FriendBean friend) {
                // Only requests with is_agree 0 are sent; after a successful accept it becomes 1,
                // so a repeated tap sends nothing.
                if (friend.getIs_agree() == 0) {
                    agreeAdd(friend);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getNewFriend();
    }

    //删除申请好友
    private void deleteAdd(FriendBean friend) {
        // Identifies the request by the applicant's fid only.
        OkGo.<BaseResponse<String>>post("https://www.server.example/api/friends/delApplyFriends")
                .tag(this)
                .params("fid", friend.getFid())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The local list changes only if the entry is still present; the count
                        // event below is posted either way.
                        if (mDatas.size() > 0) {
                            if (mDatas.contains(friend)) {
                                mDatas.remove(friend);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Lets other screens recount pending requests after a successful delete.
                        EventBus.getDefault().post(new RefreshNewFriendNumEvent(""));

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    //同意添加
    private void agreeAdd(FriendBean friend) {
        OkGo.<BaseResponse<String>>post("https://www.server.example/api/friends/agree")
                .tag(this)
                .params("fid", friend.getFid())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The entry is updated in place instead of reloading, and the whole list
                        // is redrawn.
                        friend.setIs_agree(1);
                        mAdapter.notifyDataSetChanged();
                        // A newly accepted friend should now appear in the friend list, so that
                        // list is told to refresh.
                        EventBus.getDefault().post(new RefreshFriendListEvent(""));
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    private void getNewFriend() {
        // Called only from initData, so the list starts empty and the result is appended; null
        // data leaves it unchanged.
        OkGo.<BaseResponse<List<FriendBean>>>get("https://www.server.example/api/friends/applyFriendsList")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<FriendBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<FriendBean>>> response) {
                        if (response.body().data != null) {
                            mDatas.addAll(response.body().data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<FriendBean>>> response) {
                        super.onError(response);
                    }
                });
    }

}
