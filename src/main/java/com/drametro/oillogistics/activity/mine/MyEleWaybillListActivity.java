/*
 * Shows the user's electronic waybills as a paged list with pull-to-refresh and load-more, and
 * lets each row be deleted, edited, copied or viewed. A page counter drives getWayBillList.
 * Pull-to-refresh and both event handlers reset it to 1 and clear mList, while load-more raises it
 * only while canLoad is true. Each response is appended to mList, which the adapter renders
 * directly. Row buttons either confirm and post a delete that then drops the row locally, or open
 * another screen with the waybill id in a Bundle. The activity registers with EventBus in
 * initViewAction and unregisters in onDestroy, so other screens can ask it to reload.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.MyWayBillAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.WayBillListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshWayBillListEvent;
import com.drametro.oillogistics.event.WayBillEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ filename: MyEleWaybillListActivity
 * @ description: 我的电子运单
 */
public class MyEleWaybillListActivity extends BaseActivity {

    /**
     * These view fields are filled from the layout ids by MyEleWaybillListActivity_ViewBinding,
     * and they are null before binding and after unbind.
     */
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.add)
    LinearLayout add;
    /**
     * The adapter renders mList itself, so every change to mList has to be followed by a notify
     * call or the RecyclerView shows stale rows.
     */
    private MyWayBillAdapter adapter;
    /**
     * Holds the rows for all pages loaded so far: each response appends here, and each reset
     * clears it.
     */
    private List<WayBillListBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_my_ele_waybilllist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "electronic_waybill");
        BaseApplication.getInstance().point(this,71);
        //绑定
        EventBus.getDefault().register(this);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // canLoad is cleared after a null page, so further pulls do nothing and page is
                // not advanced.
                if (canLoad) {
                    page++;
                    getWayBillList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The order matters here: page goes back to 1 and the old rows are cleared and
                // notified before the request, so the response appends to an empty list instead of
                // duplicating rows.
                page = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                getWayBillList();
            }
        });
        // Load-more starts off and is switched on only once a non-null page arrives in
        // getWayBillList.
        smartRefresh.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MyWayBillAdapter(mList);
        recyclerView.setAdapter(adapter);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A new Bundle is built per click; edit passes flag 1, while copy and see pass
                // flag 2, and all three carry the row's waybill_id.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        deleteTips(mList.get(position).getWaybill_id(), position);
                        break;
                    case R.id.tv_edit:
                        bundle.putInt("flag", 1);
                        bundle.putString("waybill_id", mList.get(position).getWaybill_id());
                        ActivitySkipUtil.skip(MyEleWaybillListActivity.this, AddOrEditWayBillActivity.class, bundle);
                        break;
                    case R.id.tv_copy:
                        bundle.putInt("flag", 2);
                        bundle.putString("waybill_id", mList.get(position).getWaybill_id());
                        ActivitySkipUtil.skip(MyEleWaybillListActivity.this, AddOrEditWayBillActivity.class, bundle);
                        break;
                    // Viewing opens a web screen and also passes the display URL, the share URL,
                    // the waybill number and the load and destination locations.
                    case R.id.tv_see:
                        bundle.putInt("flag", 2);
                        bundle.putString("waybill_id", mList.get(position).getWaybill_id());
                        bundle.putString("url", mList.get(position).getWaybill_address());
                        bundle.putString("share_url", mList.get(position).getShare_waybill_address());
                        bundle.putString("waybill_sn", mList.get(position).getWaybill_sn());
                        bundle.putString("start_address", mList.get(position).getLoad_location());
                        bundle.putString("end_address", mList.get(position).getDestination_location());
                        ActivitySkipUtil.skip(MyEleWaybillListActivity.this, WayBillWebActiity.class, bundle);
                        break;
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(MyEleWaybillListActivity.this, AddOrEditWayBillActivity.class);
            }
        });
        // Starts a refresh with no delay, which runs onRefresh and loads page 1; this has to come
        // after the adapter is created because onRefresh calls adapter.notifyDataSetChanged.
        smartRefresh.autoRefresh(0);
    }

    @Override
    protected void initData() {

    }


    /**
     * Only confirm sends the delete request; on success the row at the given position is removed
     * locally instead of reloading the list.
     */
    private void deleteTips(String waybill_id, int position) {
        DiyDialog.orderViewDialog(this, "是否删除此运单？", "取消", "确定", new DiyDialog.TweBtnListener() {

            @Override
            public void confirm() {
                OkGo.<BaseResponse<String>>post("https://www.waybill-host.example/api/waybill/delete")
                        .tag(this)
                        .params("waybill_id", waybill_id)
                        .execute(new DialogCallback<BaseResponse<String>>(MyEleWaybillListActivity.this, "") {
                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                mList.remove(position);
                                adapter.notifyDataSetChanged();

                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Does the same reset as a pull-to-refresh and also scrolls back to the top, so the reloaded
     * first page is what the user sees.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(RefreshWayBillListEvent event) {
        page = 1;
        recyclerView.scrollToPosition(0);
        mList.clear();
        adapter.notifyDataSetChanged();
        getWayBillList();
    }

    /**
     * Handles WayBillEvent with the same reset and reload as the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(WayBillEvent event) {
        page = 1;
        recyclerView.scrollToPosition(0);
        mList.clear();
        adapter.notifyDataSetChanged();
        getWayBillList();

    }

    //运单列表
    private void getWayBillList() {
        // Requests the page held in page, and the callback below appends the result and decides
        // between the list, the empty view and the end-of-list footer.
        OkGo.<BaseResponse<WayBillListBean>>get("https://www.waybill-host.example/api/waybill/waybillList")
                .tag(this)
                .params("page", page)
                .execute(new DialogCallback<BaseResponse<WayBillListBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WayBillListBean>> response) {
                        // A null data or null list counts as the end: load-more is disabled and
                        // canLoad cleared. The empty view is shown only on page 1, because on
                        // later pages the rows already loaded stay visible.
                        if (response.body().data == null || response.body().data.getList() == null) {
                            canLoad = false;
                            smartRefresh.setEnableLoadMore(false);
                            if (page == 1){
                                none.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else{
                                none.setVisibility(View.GONE);
                            }
                        } else {
                            mList.addAll(response.body().data.getList());
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefresh.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Example: page 1 returns 10 rows and page 2 returns 4, so mList holds 14,
                        // which is over 10, and the last page holds 4, which is under 10, so the
                        // no-more footer shows. A single first page of 8 leaves mList at 8, so no
                        // footer appears.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.getList() == null
                                || response.body().data.getList().size() < 10)) {
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<WayBillListBean>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page again; page is never taken below 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are finished because either a refresh or a load-more may be
                        // running, each after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(1000);
                    }
                });
    }

}
