/*
 * Shows the signed-in user's own vehicle-source listings for one trip status, taken from the
 * "trip_status" argument, in a paged list with pull-to-refresh and load-more. Each refresh or
 * load-more posts to the trip list endpoint with the inherited page counter, and the success
 * callback either replaces or extends mList before notifying the adapter. Row buttons start
 * single-trip calls (take down, daily refresh, delete) or open the detail and publish screens, and
 * those callbacks edit mList by row position. The fragment registers on the EventBus in
 * onViewCreated and unregisters in onDestroyView, so RefreshCarSourceEvent posts made while its
 * view exists trigger an automatic reload.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.main.MyCarSourceListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.CarSourceListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.CarSourceBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshCarSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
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
 * 个人中心 我的车源
 */
public class MyCarsListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    @BindView(R.id.nonetext)
    TextView nonetext;

    /**
     * Rows shown by the adapter; every change made to it below is followed by an adapter notify
     * call so the list on screen matches.
     */
    private List<CarSourceListBean> mList = new ArrayList<>();
    CarSourceListAdapter adapter;
    /**
     * Listing status sent to the server and compared against incoming events; the default of 1 is
     * overwritten from the fragment arguments in onViewCreated.
     */
    private int trip_status = 1;

    @Override
    protected int setLayout() {
        return R.layout.frag_mycarsource_list;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onViewCreated, so events stop arriving once
        // the bound views are gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCarSourceEvent event) {
        // offCar posts ONOFF with its own trip_status after it has already removed the row
        // locally, so only fragments showing a different status reload; for example, a take-down
        // from status 1 reloads a status 2 fragment but not the sender. Any other event type
        // reloads every registered instance.
        if (event.getType() == RefreshCarSourceEvent.ONOFF) {
            if (trip_status != event.getTrip_status()) {
                smartRefreshLayout.autoRefresh();
            }
        } else {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The fragment must be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        trip_status = getArguments().getInt("trip_status");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull resets to the first page, which makes the success callback clear mList
                // instead of appending.
                page = 1;
                getCarSourceList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When the inherited canLoad flag is false no request is made and the page counter
                // stays where it is.
                if (canLoad) {
                    page++;
                    getCarSourceList();
                }
            }
        });
        adapter = new CarSourceListAdapter(mList);
        adapter.setCan(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the detail screen only when the status check passes; the empty-list
                // check keeps mList.get from failing. The trip id, a fixed flag value and the row
                // position go in the Bundle.
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false))
                    return;
                if (mList.size() == 0)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("trip_id", mList.get(position).getTrip_id());
                bundle.putInt("flag", 4212);
                bundle.putInt("position", position);
                ActivitySkipUtil.skip(getActivity(), DetailsCarSourceActivity.class, bundle);
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is copied to a final local so the nested menu and dialog callbacks
                // can read it; the row is deleted only after the user confirms in the dialog.
                final int row = position;
                FloatMenu floatMenu = new FloatMenu(getActivity());
                floatMenu.items("删 除");
                // The menu is placed at a point supplied by the hosting activity, so this fragment
                // must be hosted by MyCarSourceListActivity or the cast throws ClassCastException.
                floatMenu.show(((MyCarSourceListActivity) getActivity()).getPoint());
                floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条车源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                delData(mList.get(row).getTrip_id(), row);
                            }
                        });
                    }
                });
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final CarSourceListBean item = mList.get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.offshelf://下架
                        offCar(item.getTrip_id(), position);
                        break;
                    case R.id.refresh:
                        // A refresh_status of 1 marks an item already refreshed today; refreshData
                        // sets it on success, so a second tap in the same session shows the toast
                        // without sending a request.
                        if (item.getRefresh_status() == 1) {
                            MyToast.show(getActivity(), "一天只能刷新一次");
                        } else {
                            refreshData(item, position);
                        }
                        break;
                    // Editing and re-listing both open the publish screen with the trip id and the
                    // same fixed flag.
                    case R.id.edit:
                    case R.id.reonshelf:
                        bundle.putInt("trip_id", item.getTrip_id());
                        bundle.putInt("flag", 1307);
                        ActivitySkipUtil.skip(getActivity(), PublishCarSourceActivity.class, bundle);
                        break;
                    case R.id.delete:
                        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条车源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                delData(mList.get(position).getTrip_id(), position);
                            }
                        });
                        break;
                    case R.id.share:
                        share(item);
                        break;

                    case R.id.offreason:
                        // The reason dialog opens only when the server supplied a reason; its
                        // single button just closes it.
                        if (StringUtils.isNullOrEmpty(item.getReason())) return;
                        DiyDialog.oneBtnDialog(getActivity(), item.getReason(), "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                        break;
                }
            }
        });
        // Fires the refresh listener registered above, which sets page to 1 and loads the list, so
        // this call has to come after the listeners are set.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Records the share through ShareNum with the trip id as a string and the fixed type 4, then
     * opens the share dialog. The link is the stored share path plus the trip id, the title is
     * "start-destination", and the text names the same route. Each of the three channels logs the
     * same analytics event and shows the same success toast.
     */
    private void share(CarSourceListBean item) {
        ShareNum.shareNum(getActivity(), item.getTrip_id() + "", 4);
        DiyDialog.shareDialog(getActivity(), MMKVUtils.INSTANCE.getShareVehiclePath()+ item.getTrip_id(),
                "/share/run?id=" + item.getTrip_id(), item.getStart_point() + "-" + item.getDestination() , "我发布了一条" + "【" +
                item.getStart_point() + "-" + item.getDestination() + "】" + "的车源信息,赶快来看看吧！", new DiyDialog.ShareListener() {
            @Override
            public void friend() {
                MobclickAgent.onEvent(getActivity(), "w_CarShare");
                MyToast.show(getActivity(), "分享成功");
            }

            @Override
            public void circle() {
                MobclickAgent.onEvent(getActivity(), "w_CarShare");

                MyToast.show(getActivity(), "分享成功");
            }

            @Override
            public void qq() {
                MobclickAgent.onEvent(getActivity(), "w_CarShare");

                MyToast.show(getActivity(), "分享成功");
            }
        });
    }

    /**
     * Takes one trip off the shelf. On success it removes the row at the position captured at
     * click time, shows the empty view if that was the last row, shows the server message and
     * posts an ONOFF event carrying this fragment's status so the other status list reloads.
     */
    private void offCar(int trip_id, final int position) {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.app-host.example/api/trip/disable")
                .tag(this)
                .params("trip_id", trip_id);
        request.execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // remove(int) drops the row by index, so position must still point at the same
                // item when the response arrives.
                mList.remove(position);
                adapter.notifyItemRemoved(position);
                if (mList.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                }
                MyToast.show(getActivity(), response.body().msg);
                EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ONOFF, trip_status));
            }
        });
    }

    /**
     * On success the item is marked as refreshed and only its own row is redrawn; the list is not
     * reloaded.
     */
    private void refreshData(final CarSourceListBean item, final int position) {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.app-host.example/api/trip/refresh")
                .tag(this)
                .params("trip_id", item.getTrip_id());
        request.execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MobclickAgent.onEvent(getActivity(), "w_CarRefresh");
                item.setRefresh_status(1);
                adapter.notifyItemChanged(position);
                MyToast.show(getActivity(), response.body().msg);
            }
        });
    }

    /**
     * Deletes one trip and removes its row the same way offCar does, but posts no event, so other
     * lists are not reloaded.
     */
    private void delData(int trip_id, final int position) {
        PostRequest<BaseResponse<String>> request = OkGo.<BaseResponse<String>>post("https://www.app-host.example/api/trip/delete")
                .tag(this)
                .params("trip_id", trip_id);
        request.execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                mList.remove(position);
                adapter.notifyItemRemoved(position);
                if (mList.size() == 0) {
                    none.setVisibility(View.VISIBLE);
                }
                MyToast.show(getActivity(), response.body().msg);
            }
        });
    }

    private void getCarSourceList() {
        // Sends the stored user id, this fragment's status, the inherited page counter and page
        // size.
        PostRequest<BaseResponse<CarSourceBean>> request = OkGo.<BaseResponse<CarSourceBean>>post("https://www.app-host.example/api/trip/tripList")
                .tag(this)
                .params("user_id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("trip_status", trip_status)
                .params("page", page)
                .params("page_size", pageSize);

        request.execute(new DialogCallback<BaseResponse<CarSourceBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponse<CarSourceBean>> response) {
                // Clearing only on page 1 makes a refresh replace the rows while load-more appends
                // to them.
                if (page == 1)
                    mList.clear();
                // A null or empty page ends load-more. The empty view is shown only for page 1;
                // for example, if page 3 returns no rows, the rows already loaded stay and the
                // empty view stays hidden.
                if (response.body().data == null || response.body().data.getList().size() <= 0) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                } else {
                    List<CarSourceListBean> l = response.body().data.getList();
                    mList.addAll(l);
                    none.setVisibility(View.GONE);
                    // A page with fewer than 10 rows is treated as the last one: 7 rows stop
                    // load-more, while 10 rows re-enable it for the next page.
                    if (response.body().data.getList().size() < 10) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponse<CarSourceBean>> response) {
                super.onError(response);
                // Undoes the load-more increment, so the next attempt asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so both spinners always stop; the refresh
                // indicator closes after a 1000 ms delay.
                super.onFinish();
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

}
