/*
 * Shows the signed-in user's own car service listings for one status, loaded page by page from the
 * server into a RecyclerView with pull-to-refresh and load-more. The status comes from the "flag"
 * argument and is sent with every list request. The refresh and load-more handlers share the page
 * counter and pageSize inherited from BaseFragment. Item buttons lead to share, refresh, edit,
 * take-down and delete actions, and take-down and delete remove the row locally once the server
 * succeeds. The fragment is registered with EventBus while its view exists, so events can make it
 * drop an item or reload.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.activity.mine.main.MyGoodsSourceListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarServiceActivity;
import com.drametro.oillogistics.adapter.CarServiceListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCarServiceListFragment extends BaseFragment {

    /**
     * Status value sent as service_status with each list request; on a take-down event it also
     * decides whether this list reloads, which happens only for value 2.
     */
    private int flag;

    private CarServiceListAdapter adapter;
    /**
     * Backing list shared with the adapter, so every change to it here is followed by an adapter
     * notify call.
     */
    private ArrayList<CarServiceBean> mList = new ArrayList<>();

    @BindView(com.drametro.oillogistics.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.drametro.oillogistics.R.id.smrf)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.nonetext)
    TextView nonetext;

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.fragment_my_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getArguments() must carry an int "flag"; without arguments this line throws.
        flag = getArguments().getInt("flag");
        EventBus.getDefault().register(this);
        // 刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at the first page, and getList clears mList when page is 1 before
            // adding the new rows.
            page = 1;
            getList();
        });
        // 加载更多
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances the page before the request; onError steps it back if that
            // request fails.
            page++;
            getList();
        });
        // The adapter is built before autoRefresh so the first load's notify call has an adapter
        // to update.
        initAdapter();
        //自动刷新
        smartRefresh.autoRefresh();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 是否一定是矩形,这样 RecyclerView 内部避免 requestLayout() 浪费资源
        recyclerview.setHasFixedSize(true);
        adapter = new CarServiceListAdapter(mList);
        recyclerview.setAdapter(adapter);
        //显示进入编辑模式按钮
        adapter.setShowEdit(true);
        //长按弹出菜单
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // The long-press menu has a single delete entry, placed at getPoint() of the host
            // activity, so this fragment must sit in MyGoodsSourceListActivity or the cast fails.
            FloatMenu floatMenu = new FloatMenu(getActivity());
            floatMenu.items("删 除");
            floatMenu.show(((MyGoodsSourceListActivity) getActivity()).getPoint());
            floatMenu.setOnItemClickListener((v, ii) -> {
                // The clicked entry index is not checked because delete is the only entry.
                deleteMyService(mList.get(position).getService_id(), position);
            });
            return false;
        });
        //条目点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();
            // Opens the detail screen with the service id and the fixed flag value 4212.
            b.putInt("id", mList.get(position).getService_id());
            b.putInt("flag", 4212);
            ActivitySkipUtil.skip(getActivity(), DetailsServiceActivity.class, b);
        });
        //点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarServiceBean c = mList.get(position);
            // bundle
            Bundle b = new Bundle();
            // Dispatches on which child view was tapped; the Bundle b is used only by the edit and
            // re-list case.
            switch (view.getId()) {
                //分享
                case com.drametro.oillogistics.R.id.share:
                    share(c);
                    break;
                //刷新
                case com.drametro.oillogistics.R.id.refresh:
                    // A refresh_status of 1 means the item was already refreshed, so a toast
                    // saying one refresh per day is shown instead of a request.
                    if (c.getRefresh_status() == 1) {
                        MyToast.show(getActivity(), "一天只能刷新一次");
                    } else {
                        refreshItem(c);
                    }
                    break;
                //编辑
                case com.drametro.oillogistics.R.id.edit:
                    //重新上架
                case com.drametro.oillogistics.R.id.reonshelf:
                    // Edit and re-list fall through to the same step: open the publish screen for
                    // this service id with flag 4213.
                    b.putInt("id", c.getService_id());
                    b.putInt("flag", 4213);
                    ActivitySkipUtil.skip(getActivity(), PublishCarServiceActivity.class, b);
                    break;
                //下架原因
                case com.drametro.oillogistics.R.id.offreason:
                    // Shows the take-down reason, falling back to a fixed personal-reason message
                    // when the reason is null or empty; confirm only closes the dialog.
                    DiyDialog.oneBtnDialog(getActivity(), StringUtils.isNullOrEmpty(c.getReason()) ? "个人原因主动下架" : c.getReason(), "我知道了",
                            new DiyDialog.HintTweBtnListener() {
                                @Override
                                public void confirm() {
                                    // 仅关闭对话框
                                }
                            });
                    break;
                //下架
                case com.drametro.oillogistics.R.id.offshelf:
                    offService(c.getService_id(), position);
                    break;
                //删除
                case com.drametro.oillogistics.R.id.delete:
                    deleteMyService(mList.get(position).getService_id(), position);
                    break;
            }
        });
    }

    /**
     * 下架
     */
    private void offService(int service_id, int position) {
        // The request is sent only from confirm, so cancelling the dialog leaves the list as it
        // is.
        DiyDialog.hintTweBtnDialog(getActivity(), "您确定下架此条服务吗？", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<Object>>post("https://www.oil-logistics.example/api/service/update_status")
                        .tag(this)
                        .params("service_id", service_id)
                        .execute(new DialogCallback<BaseResponse<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<BaseResponse<Object>> response) {
                                // Removes by the position captured when the button was tapped,
                                // then shows the empty view once no rows remain.
                                mList.remove(position);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    none.setVisibility(View.VISIBLE);
                                }
                                MyToast.show(getActivity(), response.body().msg);
                                // Announces the take-down over EventBus; this fragment's own
                                // onMessageEvent also receives it.
                                EventBus.getDefault().post(new RefreshMyListEvent(11, 2));
                            }
                        });
            }
        });
    }

    /*
     * 刷新
     * */
    private void refreshItem(CarServiceBean c) {
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/service/refresh").tag(this)
                .params("service_id", c.getService_id())
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Marks the item as refreshed locally, so a second tap is stopped by the
                        // check in the click handler without another request.
                        c.setRefresh_status(1);
                        adapter.notifyDataSetChanged();
                        MyToast.show(getActivity(), response.body().msg);
                    }
                });
    }

    /*
     * 分享
     * */
    private void share(CarServiceBean c) {
        // A null item opens no dialog.
        if (c != null) {
            // The link is the stored share-service path with the id appended, and the second path
            // embeds the id as a query value, e.g. id 57 gives "/share/service?service_id=57".
            DiyDialog.shareDialog(getActivity(),
                    MMKVUtils.INSTANCE.getShareServicePath() + c.getService_id(),
                    "/share/service?service_id=" + c.getService_id(),
                    c.getService_image(),
                    c.getService_title(),
                    "我发布了一条【" + c.getService_title() + "】的服务信息,赶快来看看吧！", new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void circle() {
                            MyToast.show(getActivity(), "分享成功");
                        }

                        @Override
                        public void qq() {
                            MyToast.show(getActivity(), "分享成功");
                        }
                    });
        }
    }

    /*
     * 删除
     * */
    private void deleteMyService(int service_id, int position) {
        // Asks for confirmation before deleting; used by both the long-press menu and the delete
        // button.
        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条服务,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/service/delete").tag(this)
                        .params("service_id", service_id)
                        .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                // Same local removal as the take-down path, but no event is posted
                                // afterwards.
                                mList.remove(position);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    none.setVisibility(View.VISIBLE);
                                }
                                MyToast.show(getActivity(), response.body().msg);
                            }
                        });
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList() {
        // Each request carries the stored user's id, the status flag, the current page and
        // pageSize.
        OkGo.<BaseResponse<List<CarServiceBean>>>post("https://www.oil-logistics.example/api/service/list")
                .tag(this)
                .params("user_id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("service_status", flag)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<CarServiceBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarServiceBean>>> response) {
                        // A first-page response replaces the list; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.body().data != null && response.body().data.size() > 0) {
                            mList.addAll(response.body().data);
                            none.setVisibility(View.GONE);
                            // Fewer than 10 rows counts as the last page: 7 rows disables further
                            // load-more, while exactly 10 re-enables it.
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // Empty or missing data ends load-more; the empty view shows only when
                            // page 1 returned nothing, so an empty later page keeps the rows
                            // already shown.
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
                    public void onError(Response<BaseResponse<List<CarServiceBean>>> response) {
                        super.onError(response);
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after error, so both indicators stop
                        // either way; refresh closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent event) {
        if (event != null) {
            // Type 33 only removes the item whose id the event carries.
            if (event.getType() == 33) {
                deleteItem(event.getId());
            } else if (event.getType() == 11 && event.getOnoroff() == 2) {
                // 下架事件:移除该条,已下架列表需重新加载
                deleteItem(event.getId());
                // Besides the removal, a list with flag 2 scrolls to the top and reloads.
                if (flag == 2) {
                    recyclerview.smoothScrollToPosition(0);
                    smartRefresh.autoRefresh();
                }
            } else {
                // Any other event type scrolls to the top and reloads the whole list.
                recyclerview.smoothScrollToPosition(0);
                smartRefresh.autoRefresh();
            }
        }
    }

    /**
     * 删除Item
     */
    private void deleteItem(int id) {
        // An empty list or an id of 0 is ignored, and no notify call is made.
        if (mList.size() != 0 && id != 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getService_id() == id) {
                    mList.remove(i);
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i, so adjacent rows with the same id are all removed.
                    i--;
                }
            }
            adapter.notifyDataSetChanged();
            if (mList.size() == 0) {
                none.setVisibility(View.VISIBLE);
            }
        }
    }
}
