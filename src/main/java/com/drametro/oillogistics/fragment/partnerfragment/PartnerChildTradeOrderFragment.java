/*
 * Shows one type of partner trade order as a paged, pull-to-refresh list. The arguments fix the
 * order type. onViewCreated wires the refresh and load-more gestures to indexData, which posts the
 * type and the page counter and merges each response into mList for the adapter to render. Page 1
 * replaces the rows, later pages append to them, and a failed later page rolls the counter back. A
 * refresh event on the bus reloads the list unless the fragment is hidden, and becoming visible
 * again also reloads it; tapping a row opens the detail screen for its order number.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.partner.PartnerTradeOrderDetailActivity;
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

public class PartnerChildTradeOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter holds this same list, so indexData edits it in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<TradeOrderBean.ListBean> mList = new ArrayList<>();

    TradeOrderAdapter adapter;
    @BindView(R.id.nonetext)
    TextView nonetext;
    @BindView(com.lxj.xpopup.R.id.none)
    LinearLayout none;

    /**
     * Sent as the order_type parameter on every request; set once from the arguments in
     * onViewCreated.
     */
    private int order_type;
    private int flag;
    /**
     * Holds the last value passed to onHiddenChanged. It starts false, so a fragment that has
     * never been hidden reacts to refresh events.
     */
    private boolean isHidden;

    @Override
    protected int setLayout() {
        return R.layout.frag_order_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshSefTradeOrderEvent event) {
        if (!isHidden) {
            refresh();
        }
    }

    /**
     * Scrolls to the top first. autoRefresh then fires the refresh listener, which reloads page 1;
     * the list is cleared when that page arrives.
     */
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded before refreshing so that onRefreshOrderEvent always sees the current state.
        this.isHidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a recreated view registers once again
        // rather than twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events only arrive while the bound
        // views exist.
        EventBus.getDefault().register(this);

        // getArguments must not be null here, so the fragment has to be created with a bundle or
        // reading order_type throws. A missing key falls back to 0.
        Bundle bundle = getArguments();
        order_type = bundle.getInt("order_type", 0);
        flag = bundle.getInt("flag", 0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The rows are cleared when page 1 arrives, so results replace rather than append.
                page = 1;
                indexData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After an empty response canLoad is false, so the gesture sends no request and
                // the page counter stays where it is.
                if (canLoad) {
                    page++;
                    indexData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TradeOrderAdapter(mList, getActivity());
        adapter.setPartner(true);
        recyclerView.setAdapter(adapter);
        // Requests the current page directly, without the refresh animation. The request completes
        // asynchronously, so the click listener set below is in place before any rows arrive.
        indexData();
        adapter.setmItemClickListener(new TradeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TradeOrderBean.ListBean data, int position) {
                Bundle bundle = new Bundle();
                // The string concatenation turns the order number into text whatever its type; a
                // null number becomes the text null.
                bundle.putString("product_order_sn", data.getProduct_order_sn() + "");
                ActivitySkipUtil.skip(getActivity(), PartnerTradeOrderDetailActivity.class, bundle);
            }
        });
    }

    private void indexData() {
        String httpUrl = "https://www.partner-app.example/api/partner/productOrder";

        // Tagging the request with this fragment lets pending requests be cancelled by tag.
        // page_size 10 has to match the 10 used below to detect the last page.
        PostRequest postRequest = OkGo.post(httpUrl)
                .tag(this)
                .params("order_type", order_type)
                .params("page", page)
                .params("page_size", 10);

        postRequest.execute(new DialogEncryptionCallback<BaseResponse<TradeOrderBean>>(getActivity(), TradeOrderBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<TradeOrderBean>> response) {
                // Only page 1 clears the list, so a refresh replaces the rows while load-more
                // appends after them.
                if (page == 1) {
                    mList.clear();
                }

                // Any non-empty page, even a short one, keeps load-more enabled, and the next
                // request then comes back empty and switches it off. Example: pages of 10 and then
                // 4 rows leave canLoad true, and a third request with no rows sets it false.
                if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                    mList.addAll(response.body().data.getList());
                    none.setVisibility(View.GONE);
                    canLoad = true;
                    smartRefreshLayout.setEnableLoadMore(true);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    canLoad = false;
                    smartRefreshLayout.setEnableLoadMore(false);
                    // An empty first page shows the placeholder instead of the list. An empty
                    // later page keeps the rows already on screen.
                    if (page == 1) {
                        none.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        none.setVisibility(View.GONE);
                    }
                }
                // a missing page counts as a short (last) page
                if (mList.size() > 10 && (response.body().data == null || response.body().data.getList() == null
                        || response.body().data.getList().size() < 10)) {
                    // Reached only when more than 10 rows are held and the latest page was short.
                    // Example: 10 rows then 4 gives 14, which is above 10, with 4 below 10, so the
                    // footer shows. A single page of 7 gives 7 and stays hidden, and 10 rows
                    // followed by an empty page gives 10 and also stays hidden.
                    adapter.setShowNoMore(true);
                } else {
                    adapter.setShowNoMore(false);
                }
                // Redraws only after both the rows and the footer flag are settled.
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onError(Response<BaseResponse<TradeOrderBean>> response) {
                super.onError(response);
                // Stepping back undoes the increment made in onLoadMore, so the next load-more
                // retries the same page. The rows already shown are left untouched, and page 1 is
                // never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error. It stops both indicators because either
                // gesture may have started this request, and the refresh header closes after a
                // 1000 ms delay.
                smartRefreshLayout.finishRefresh(1000);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }
}
