/*
 * Shows one list of trade orders, loaded a page at a time and filtered by the integer order_type
 * from the fragment arguments. Pull-to-refresh and load-more both call indexData, which sends
 * order_type, the shared page counter and a fixed page size of 10. On reply it replaces or extends
 * mList, switches between the list and the empty view, and sets the adapter's no-more footer.
 * Load-more advances page before the request and a failure steps it back.
 * RefreshSefTradeOrderEvent posts and onHiddenChanged both call refresh, which triggers the
 * refresh listener.
 */
package com.drametro.oillogistics.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.adapter.order.TradeOrderAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.orderbean.TradeOrderBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单  子页面 电商交易
 */
public class ChildTradeOrderFragment extends BaseFragment {


    /**
     * Pull-to-refresh container whose two listeners start every request; onFinish ends both its
     * refresh and load-more states.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.cargon_recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.nonetext)
    TextView nonetext;



    /**
     * Empty-state container, swapped in for the list only when page 1 returns no rows.
     */
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;

    /**
     * Sent as the "order_type" parameter; defaults to 0 when the arguments lack that key.
     */
    private int order_type;
    /**
     * Shared by reference with the adapter, so it is changed in place and shown through
     * notifyDataSetChanged.
     */
    private List<TradeOrderBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events stop arriving once the views
        // are gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // getArguments must return a Bundle here; a missing key yields 0.
        order_type = getArguments().getInt("order_type",0);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh restarts from page 1; the list is emptied when that page
                // arrives, so results replace rather than append.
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
                    page++;
                    indexData();
                }

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The adapter keeps mList itself, so rows added or cleared later appear on the next
        // notifyDataSetChanged.
        adapter = new TradeOrderAdapter(mList,getActivity());
        recyclerView.setAdapter(adapter);
        // First load runs once the adapter is attached, so the reply has a list to fill.
        indexData();

        adapter.setmItemClickListener(new TradeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TradeOrderBean.ListBean bean, int position) {
                Bundle bundle = new Bundle();
                // The order number, concatenated with "" to make it a String, is the only extra
                // handed to the detail screen.
                bundle.putString("product_order_sn", bean.getProduct_order_sn()+"");
                ActivitySkipUtil.skip(getActivity(), SelfTradeOrderDetailActivity.class,bundle);
            }
        });

    }

    private void indexData() {

        // tag(this) labels the request with this fragment for cancel-by-tag. The reply data is a
        // TradeOrderBean whose getList holds the rows.
        OkGo.<BaseResponse<TradeOrderBean>>post("https://www.company.example/api/user/getProductOrder")
                .tag(this)
                .params("order_type", order_type)
                .params("page", page)
                .params("page_size", 10)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeOrderBean>>(getActivity(), TradeOrderBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeOrderBean>> response) {
                        // Page 1 marks a fresh load, so old rows go before the new ones are added.
                        if (page == 1){
                            mList.clear();
                        }
                        // The three checks guard the nested list: missing data, a missing list or
                        // an empty list all count as empty. An empty first page swaps in the empty
                        // view; an empty later page only ends paging.
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0){
                            mList.addAll(response.body().data.getList());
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
                        // With page_size 10, a reply under 10 rows is the last page, and the
                        // footer shows only if more than 10 rows are listed. Example: 10 rows then
                        // 3 gives 13 > 10 and 3 < 10, so the footer is on. A single page of 6
                        // leaves 6 rows, so it is off.
                        if (mList.size() > 10 && (response.body().data == null || response.body().data.getList() == null
                                || response.body().data.getList().size() < 10)){
                            adapter.setShowNoMore(true);
                        }else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();

                    }
                    @Override
                    public void onError(Response<BaseResponse<TradeOrderBean>> response) {
                        // A failed load-more steps page back; onFinish still runs afterwards.
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // finishRefresh keeps the refresh state for a 1000 ms delay;
                        // finishLoadMore(true) reports the load as successful.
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
     * Hidden tabs skip this event and reload when onHiddenChanged shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshSefTradeOrderEvent event){
        if (!isHidden){
            refresh();
        }
    }

    /**
     * autoRefresh fires the refresh listener, which resets page to 1; scrolling first leaves the
     * view at the top of the new rows.
     */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * isHidden is written only here and starts false, so a tab that has never been hidden counts
     * as visible. A tab shown again by its container reloads from page 1.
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
     * Set in onViewCreated; indexData's callbacks use it for the footer flag and the redraw.
     */
    TradeOrderAdapter adapter;



}
