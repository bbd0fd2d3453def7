/*
 * Shows a paged list of freight orders for one freight id and order type, both read from the
 * fragment arguments. onViewCreated connects pull-to-refresh and load-more to indexData, which
 * posts the current page number and appends the returned rows to mList, the list the adapter
 * renders. Refresh clears mList and resets page to 1. Load-more increments page only while canLoad
 * is true, and a failed request steps page back. A RefreshGoodsOrderEvent triggers refresh while
 * the fragment is not hidden, and the EventBus registration made in onViewCreated is undone in
 * onDestroyView.
 */
package com.drametro.oillogistics.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.adapter.order.GoodsSourceOrderAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.widget.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsOrderListFragment extends BaseFragment {
    @BindView(com.drametro.oillogistics.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.drametro.oillogistics.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.drametro.oillogistics.R.id.nonetext)
    TextView nonetext;
    @BindView(R.id.none)
    LinearLayout none;
    GoodsSourceOrderAdapter adapter;
    /**
     * The adapter's backing list; it is only cleared or appended in place, followed by
     * notifyDataSetChanged, so the adapter keeps pointing at the same list.
     */
    private List<GoodsSourceOrderDetailBean> mList = new ArrayList<>();
    /**
     * When true, onRefreshOrderEvent ignores incoming refresh events.
     */
    private boolean isHidden;
    private String type;
    private int freight_id;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.frag_order_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // getArguments must be non-null here or these calls throw; type defaults to null and
        // freight_id to 0 when the keys are absent.
        type = bundle.getString("type", null);
        freight_id = bundle.getInt("freight_id");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first makes the page-1 response replace the old rows instead of being
                // appended to them.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                indexData();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // canLoad becomes false after an empty page, so no higher page numbers are
                // requested after the end is reached.
                if (canLoad) {
                    page++;
                    indexData();

                }
            }
        });
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before indexData runs, since onSuccess notifies it.
        adapter = new GoodsSourceOrderAdapter(mList, getActivity());
        recyclerView.setAdapter(adapter);
        indexData();
        adapter.setmItemClickListener(new GoodsSourceOrderAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(GoodsSourceOrderDetailBean bean, int pos) {
                Bundle b = new Bundle();
                b.putString("orderId", bean.getFreight_order_id() + "");
                b.putString("freight_id", freight_id + "");
                b.putInt("fromFlag", 1);
                ActivitySkipUtil.skip(getActivity(), GoodsSourceOrderDetailActivity.class, b);
            }
        });
    }


    private void indexData() {
        OkGo.<BaseResponse<List<GoodsSourceOrderDetailBean>>>post("https://app-host.example/api/user/freight_order")
                .tag(this)
                .params("type", type)
                .params("freight_id", freight_id)
                .params("page", page)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceOrderDetailBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        // A non-empty page appends rows and enables load-more. A null or empty
                        // page disables load-more; on page 1 the empty view replaces the list, and
                        // on later pages the rows already loaded stay visible.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            mList.addAll(response.body().data);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefreshLayout.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            canLoad = false;
                            smartRefreshLayout.setEnableLoadMore(false);
                            if (page == 1) {
                                none.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                none.setVisibility(View.GONE);
                            }

                        }
                        // The no-more footer shows only once more than 10 rows are loaded and the
                        // last page had fewer than 10. For example, pages of 10 and 4 rows give 14
                        // > 10 and 4 < 10, so it shows, while a single page of 8 rows never shows
                        // it.
                        if (mList.size() > 10) {
                            if (response.body().data == null || response.body().data.size() < 10) {
                                adapter.setShowNoMore(true);
                            } else {
                                adapter.setShowNoMore(false);
                            }
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<GoodsSourceOrderDetailBean>>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the same page is requested again
                        // next time; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so both indicators stop either way;
                        // the refresh indicator closes after 1000 ms.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });

    }


    /**
     * Delivered on the main thread because refresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshGoodsOrderEvent event) {
        if (!isHidden) {
            refresh();
        }

    }


    //	下拉刷新
    public void refresh() {
        // Scrolls to the top first so the refresh header is in view; autoRefresh then triggers the
        // OnRefreshListener, which clears the list and reloads page 1.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();

    }
}
