/*
 * Shows one status tab of the current user's published freight listings in a pull-to-refresh list
 * and lets the user act on each entry. The integer flag from the fragment arguments is sent as the
 * statuss filter by getList, which SmartRefreshLayout drives through refresh (page reset to 1) and
 * load-more (page incremented). Results accumulate in mList, which the adapter reads directly.
 * Item taps open detail or edit screens chosen by place_order_mode, while child buttons refresh,
 * share, take down, relist or delete an entry through OkGo posts. RefreshMyListEvent messages
 * arriving over EventBus either remove entries by id or start a full reload.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.noober.menu.FloatMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.main.MyGoodsOrderListActivity;
import com.drametro.oillogistics.activity.mine.main.MyGoodsSourceListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.MyAuthGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishGoodsSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishOrEditAuthGoodsSourceActivity;
import com.drametro.oillogistics.adapter.mainproduct.MyGoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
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

/**
 * 发布列表
 */
public class MyGoodsSourceListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Empty-state container, shown when the first page comes back empty or when removals leave
     * mList empty.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;
    /**
     * Message inside the empty state; getList overwrites it only when flag is 3.
     */
    @BindView(R.id.nonetext)
    TextView nonetext;

    private MyGoodsSourceListAdapter adapter;
    /**
     * The adapter is built on this same list, so each change here must be followed by a notify
     * call before the rows redraw.
     */
    private ArrayList<GoodsSourceListBean> mList = new ArrayList<>();
    /**
     * Status filter read in onViewCreated and sent as statuss; the value 3 also sends
     * identity_flag and swaps the empty-state text.
     */
    private int flag;

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated; EventBus rejects a second registration of
        // the same subscriber, so a recreated view depends on this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs non-null arguments; a missing flag key yields 0.
        flag = getArguments().getInt("flag");

        EventBus.getDefault().register(this);
        smartRefresh.setOnRefreshListener((refreshLayout) -> {
            // Pull-to-refresh restarts from the first page; getList's success handler then clears
            // mList before adding the new rows.
            page = 1;
            getList();
        });
        smartRefresh.setOnLoadMoreListener((refreshLayout) -> {
            // Page is advanced before the request; getList's onError steps it back, so a failed
            // load-more retries the same page.
            page++;
            getList();
        });
        initAdapter();
        // autoRefresh fires the refresh listener above, so the first load takes the same page 1
        // path; initAdapter must run first so the adapter exists when the response arrives.
        smartRefresh.autoRefresh();

    }


    /**
     * Attaches the adapter to mList and routes taps, long presses and child-button clicks to
     * navigation or network calls, mostly chosen by the entry's place_order_mode.
     */
    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new MyGoodsSourceListAdapter(mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildLongClickListener((a, v, position) -> {
            // The delete menu appears only for mode 1 entries and is anchored at the point the
            // host reports, so the host activity must be MyGoodsSourceListActivity.
            if (mList.get(position).getPlace_order_mode() == 1) {
                FloatMenu floatMenu = new FloatMenu(getActivity());
                floatMenu.items("删 除");
                floatMenu.show(((MyGoodsSourceListActivity) getActivity()).getPoint());
                floatMenu.setOnItemClickListener((view, items) -> resorceDel(mList.get(position).getId() + "", position));
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });


        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The numeric id is passed as text, so id 42 is sent as "42".
            bundle.putString("orderID", mList.get(position).getId() + "");
            // Mode 1 opens the detail screen with flag 0x1074; any other mode opens the authorised
            // detail screen with no flag.
            if (mList.get(position).getPlace_order_mode() != 1) {
                ActivitySkipUtil.skip(getActivity(), MyAuthGoodsResorceActivity.class, bundle);
            } else {
                bundle.putInt("flag", 0x1074);
                ActivitySkipUtil.skip(getActivity(), DetailsGoodsResorceActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsSourceListBean bean = mList.get(position);

            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.on_resfresh://刷新
                    // A refresh_status of 1 blocks a second refresh; refreshItem sets it to 1 on
                    // success, so the block applies without a reload.
                    if (bean.getRefresh_status() == 1) {
                        MyToast.show(getActivity(), "一天只能刷新一次");
                    } else {
                        refreshItem(bean);
                    }
                    break;
                case R.id.on_share:
                    // Mode 1 entries use share, which builds a route-based title; all other modes
                    // use sharePT.
                    if (bean.getPlace_order_mode() != 1) {
                        sharePT(bean);
                    } else {
                        share(bean);
                    }
                    break;
                case R.id.on_order:
                case R.id.off_order:
                    // Both order buttons open the order list for this entry, keyed by freight_id.
                    bundle.putInt("freight_id", bean.getId());
                    ActivitySkipUtil.skip(getActivity(), MyGoodsOrderListActivity.class, bundle);
                    break;
                case R.id.off_edit:
                case R.id.on_edit:
                    bundle.putInt("id", bean.getId());
                    bundle.putInt("flag", 0x1075);
                    // Only mode 3 goes to the authorised editor; every other mode uses the
                    // standard publish form, both receiving flag 0x1075.
                    if (bean.getPlace_order_mode() == 3) {
                        ActivitySkipUtil.skip(getActivity(), PublishOrEditAuthGoodsSourceActivity.class, bundle);
                    } else {
                        ActivitySkipUtil.skip(getActivity(), PublishGoodsSourceActivity.class, bundle);
                    }
                    break;
                case R.id.on_off:
                    offProduct(bean.getId(), position);
                    break;
                case R.id.off_reason:
                    // Falls back to a default take-down text when no reason is stored; the
                    // dialog's confirm is empty, so the dialog only informs.
                    String des = StringUtils.isNullOrEmpty(bean.getReason()) ? "个人原因主动下架" : bean.getReason();
                    DiyDialog.oneBtnDialog(getActivity(), des, "我知道了", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                        }
                    });
                    break;
                case R.id.off_delete:
                    // Same confirm-then-delete path as the long-press menu.
                    resorceDel(mList.get(position).getId() + "", position);

                    break;
                case R.id.off_reon://重新上架
                    // Mode 3 entries are relisted directly on the server; other modes reopen the
                    // publish form with flag 0x1075 so the entry is republished.
                    if (bean.getPlace_order_mode() == 3) {
                        reon(bean.getId());
                    } else {
                        bundle.putInt("id", bean.getId());
                        bundle.putInt("flag", 0x1075);
                        ActivitySkipUtil.skip(getActivity(), PublishGoodsSourceActivity.class, bundle);
                    }
                    break;
            }
        });
    }

    private void reon(int id) {
        // Posts the id with statuss 1 and leaves mList untouched; the event posted on success has
        // a type other than 33, which this fragment's handler treats as a scroll-to-top reload.
        OkGo.<BaseResponse<String>>post("https://www.freight.example/api/user/supplyStateChange")
                .tag(this)
                .params("id", id)
                .params("statuss", 1)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(getActivity(), "上架成功");
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 2));
                    }
                });
    }

    //下架
    private void offProduct(int id, int index) {
        // After confirmation, posts the id with no statuss, removes the row at index locally, then
        // posts the same event that reon uses, so this list is also fetched again.
        DiyDialog.hintTweBtnDialog(getActivity(), "您确定下架此条货源吗？", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.freight.example/api/user/supplyStateChange")
                        .tag(this)
                        .params("id", id)
                        .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {

                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                mList.remove(index);
                                adapter.notifyDataSetChanged();
                                // Shows the empty state once the last row is gone.
                                if (mList.size() == 0) none.setVisibility(View.VISIBLE);
                                MyToast.show(getActivity(), response.body().msg);
                                EventBus.getDefault().post(new RefreshMyListEvent(11, 2));//发布货源在刷新
                            }
                        });
            }
        });

    }


    /**
     * 刷新
     */
    private void refreshItem(GoodsSourceListBean bean) {
        // Sends the entry id and logged-in user id; on success the bean is marked refreshed and
        // the list redrawn, which enables the one-refresh check in the click handler.
        OkGo.<BaseResponse<String>>post("https://www.freight.example/api/user/supplyRefresh")
                .tag(this)
                .params("id", bean.getId())
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsRefresh");
                        bean.setRefresh_status(1);
                        adapter.notifyDataSetChanged();
                        MyToast.show(getActivity(), response.body().msg);

                    }
                });
    }


    /**
     * 删除
     */
    private void resorceDel(String orderId, int index) {
        // After confirmation, posts the id string and user id and removes the row at index; unlike
        // offProduct it posts no event, so no reload follows.
        DiyDialog.hintTweBtnDialog(getActivity(), "是否删除本条货源,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.freight.example/api/user/delsupply")
                        .tag(this)
                        .params("id", orderId)
                        .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                        .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "") {

                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                mList.remove(index);
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) none.setVisibility(View.VISIBLE);
                                MyToast.show(getActivity(), response.body().msg);

                            }
                        });
            }
        });
    }

    /**
     * Requests one page for the current flag and page; the success handler replaces mList for page
     * 1 and appends for later pages.
     */
    private void getList() {
        // Stays null unless flag is 3, in which case identity_flag is sent as "1".
        String flag_identity = null;
        if (flag == 3) {
            nonetext.setText("发布“授权货源”需通过“授权商认证”，认证通过后的被授权货源承运商可通过平台进行下单承运，详情请联系客服。");
            flag_identity = "1";
        }
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.freight.example/api/user/supply")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("statuss", flag)
                .params("identity_flag", flag_identity)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // Clearing inside the callback keeps the old rows on screen until the new
                        // first page arrives.
                        if (page == 1) mList.clear();
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<GoodsSourceListBean> data = response.body().data;
                            mList.addAll(data);
                            none.setVisibility(View.GONE);
                            // A page shorter than 10 items is taken as the last: 7 items close
                            // load-more, while 10 reopen it through setNoMoreData(false).
                            if (response.body().data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                        } else {
                            // A null or empty page closes load-more; the empty view appears only
                            // for page 1, so an empty later page keeps the existing rows.
                            if (smartRefresh != null)
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            if (none != null) {
                                if (page == 1) {
                                    none.setVisibility(View.VISIBLE);
                                } else {
                                    none.setVisibility(View.GONE);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is left unchanged.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, ending both indicators; the refresh
                        // header closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }


    /**
     * Runs on the main thread because it touches views; type 33 removes entries with the event's
     * id, and any other type scrolls to the top and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent event) {
        if (event != null) {
            if (event.getType() == 33) {
                deleteItem(event.getId());
            } else {
                recyclerview.smoothScrollToPosition(0);
                smartRefresh.autoRefresh();
            }
        }
    }

    private void deleteItem(int orderId) {
        // An empty list or an id of 0 is ignored.
        if (mList.size() == 0) return;
        if (orderId == 0) return;

        for (int i = 0; i < mList.size(); i++) {
            int id = mList.get(i).getId();
            if (id == orderId) {
                mList.remove(i);
                // Steps back after a removal so the element shifted into slot i is also checked;
                // ids [5, 5, 7] with orderId 5 leave [7].
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        if (mList.size() == 0) none.setVisibility(View.VISIBLE);
    }


    /**
     * Share path for mode 1 entries: passes the id and 3 to ShareNum.shareNum, builds a title from
     * the route and goods name, and opens the share dialog with the stored share path plus id and
     * a path ending in the id.
     */
    private void share(GoodsSourceListBean bean) {
        if (bean == null) return;
        ShareNum.shareNum(getActivity(), bean.getId() + "", 3);
        String share = StringUtils.getShareText(
                bean.getStart_province(),
                bean.getStart_city(),
                bean.getStart_area(),
                bean.getEnd_province(),
                bean.getEnd_city(),
                bean.getEnd_area(),
                bean.getGoodsname()
        );

        DiyDialog.shareDialog(getActivity(),
                MMKVUtils.INSTANCE.getShareFreightPath()+ bean.getId(),
                "/share/freight?id=" + bean.getId(),
                share,
                "我发布了一条【" + bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()) + "-" +
                        bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()) + "】的货源信息,赶快来看看吧！",
                new DiyDialog.ShareListener() {
                    // All three channel callbacks do the same thing: log the w_GoodsShare event
                    // and show a success toast.
                    @Override
                    public void friend() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void circle() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void qq() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");

                    }
                }
        );
    }

    /**
     * Share path for every mode other than 1: the title is only the goods name, and the
     * description invites others to place orders on the route.
     */
    private void sharePT(GoodsSourceListBean bean) {
        if (bean == null) return;
        ShareNum.shareNum(getActivity(), bean.getId() + "", 3);
        DiyDialog.shareDialog(getActivity(),
                MMKVUtils.INSTANCE.getShareFreightPath()+ bean.getId(),
                "/share/freight?id=" + bean.getId(),
                bean.getGoodsname(),
                "一条【" + bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()) + "-" +
                        bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()) + "】的新货源产生了，快来下单抢购吧！",
                new DiyDialog.ShareListener() {
                    @Override
                    public void friend() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void circle() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");
                    }

                    @Override
                    public void qq() {
                        MobclickAgent.onEvent(getActivity(), "w_GoodsShare");
                        MyToast.show(getActivity(), "分享成功");

                    }
                }
        );
    }

}
