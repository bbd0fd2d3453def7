/*
 * Shows one list of freight orders, loaded a page at a time and filtered by the "type" string from
 * the fragment arguments. Pull-to-refresh and load-more both call indexData, which posts type and
 * the shared page counter. On reply it replaces or extends mList, switches between the list and
 * the empty view, and sets the adapter's no-more footer. The listeners and callbacks share page
 * and canLoad: load-more advances page before the request and a failure steps it back.
 * RefreshGoodsOrderEvent posts and onHiddenChanged both call refresh, which triggers the refresh
 * listener.
 */
package com.drametro.oillogistics.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.BatchOrderListActivity;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.adapter.order.GoodsSourceOrderAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的运单  子页面
 */
public class ChildFreightOrderFragment extends BaseFragment {


    /**
     * Pull-to-refresh container whose two listeners start every list request; onFinish checks it
     * for null before ending its spinners.
     */
    @BindView(2131298041)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(2131297856)
    RecyclerView recyclerView;

    @BindView(R.id.nonetext)
    TextView nonetext;

    /**
     * Row that opens BatchOrderListActivity; it is made visible and clickable only when type is
     * "WAITCONFIRM".
     */
    @BindView(R.id.ll_plcl)
    LinearLayout llPlcl;


    /**
     * Empty-state container, shown in place of the list only when page 1 comes back with no rows.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;

    /**
     * Sent as the "type" request parameter; read once from the arguments in onViewCreated.
     */
    private String type;
    /**
     * Shared by reference with the adapter, so it is changed in place and each change is shown
     * through notifyDataSetChanged.
     */
    private List<GoodsSourceOrderDetailBean> mList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop reaching this fragment
        // once its views are gone.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered before the first load so RefreshGoodsOrderEvent posts reach
        // onRefreshOrderEvent while the view exists.
        EventBus.getDefault().register(this);
        // The next line calls equals on type, so the arguments must hold a "type" string;
        // FreightOrderFragment puts one into each child it creates for tab indexes 0 to 4.
        type = getArguments().getString("type",null);
        if (type.equals("WAITCONFIRM")){
            llPlcl.setVisibility(View.VISIBLE);
            llPlcl.setOnClickListener(view1 -> {
                ActivitySkipUtil.skip(getActivity(), BatchOrderListActivity.class);

            });
        }
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh restarts from page 1; the list is emptied when that page
                // arrives, so results replace the old rows instead of being appended.
                page = 1;
                indexData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // canLoad turns false after an empty page, so later load-more gestures neither
                // move page nor send a request.
                if (canLoad){
                    // Advanced before the request; onError steps it back if that request fails.
                    page++;
                    indexData();
                }

            }
        });


        LinearLayoutManagerWrapper managerWrapper = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(managerWrapper);
        // The adapter keeps mList itself, so later clear and addAll calls appear on the next
        // notifyDataSetChanged.
        adapter = new GoodsSourceOrderAdapter(mList,getActivity());
        recyclerView.setAdapter(adapter);

        // First load runs once the adapter is attached, so the reply has a list and an adapter to
        // fill.
        indexData();
        adapter.setmItemClickListener(new GoodsSourceOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsSourceOrderDetailBean bean, int position) {
                Bundle bundle = new Bundle();
                // The id is concatenated with "" to make it a String, and fromFlag 0 goes to the
                // detail screen with it.
                bundle.putString("orderId",bean.getFreight_order_id()+"");
                bundle.putInt("fromFlag",0);
                ActivitySkipUtil.skip(getActivity(), GoodsSourceOrderDetailActivity.class,bundle);
            }
        });

    }

    private void indexData() {

        // tag(this) labels the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseResponse<List<GoodsSourceOrderDetailBean>>>post("https://www.company.example/api/user/freight_order")
                .tag(this)
                .params("type", type)
                .params("page",page)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceOrderDetailBean>>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        // Page 1 marks a fresh load (first open or refresh), so old rows are
                        // dropped before the new ones go in.
                        if (page == 1){
                            mList.clear();
                        }
                        // A non-empty page re-enables load-more. An empty one disables it, and
                        // only on page 1 does it swap the list for the empty view, because an
                        // empty later page just ends the data.
                        if (response.body().data != null && response.body().data.size() > 0){
                            mList.addAll(response.body().data);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefreshLayout.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else {
                            canLoad = false;
                            smartRefreshLayout.setEnableLoadMore(false);
                            if (page == 1){
                                none.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        // The footer shows once more than one page's worth of rows is listed and
                        // the latest page came back short. Example: page 1 gives 10 rows and page
                        // 2 gives 4, so mList holds 14 > 10 and 4 < 10, and the footer shows. A
                        // single page of 7 leaves 7 rows, not over 10, so there is no footer.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.size() < 10)){
                            adapter.setShowNoMore(true);
                        }else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();


                    }
                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        super.onError(response);
                        // Stepping back makes the next load-more ask again for the page that
                        // failed; page 1 is left as it is.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // unbind sets this field to null when the views are torn down, so a reply
                        // landing afterwards only shows a toast and skips the layout calls.
                        if (smartRefreshLayout == null){
                            MyToast.show(getActivity(),"页面出错，请重新进入该页面！");
                            return;
                        }
                        // Ends both states whichever gesture started the request; finishRefresh
                        // keeps the refresh state for a 1000 ms delay.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }


    @Override
    protected int setLayout() {
        return R.layout.frag_order_list;
    }


    //是否被fragment隐藏
    private boolean isHidden;



    /**
     * The parent posts this event when it is shown again; hidden tabs skip it and reload later
     * when onHiddenChanged shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshGoodsOrderEvent event){
        if (!isHidden){
            refresh();
        }
    }

    /**
     * autoRefresh starts the refresh animation and fires the refresh listener, which resets page
     * to 1; scrolling first leaves the view at the top of the new rows.
     */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * isHidden is written only here and starts false, so a tab that has never been hidden counts
     * as visible. The parent hides and shows tabs with fragment transactions, so a tab shown again
     * reloads from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden){
            refresh();
        }
    }

    /**
     * Created in onViewCreated; indexData's callbacks use it to set the footer flag and redraw.
     */
    GoodsSourceOrderAdapter adapter;



}
