/*
 * Shows a paged list of product orders, filtered by the status in the fragment's "type" argument.
 * indexData posts the type and the current page to the order endpoint and appends the results to
 * mList, which the adapter renders. Pull-to-refresh, refresh events and re-showing the fragment
 * all clear the list, reset page to 1 and fetch again, while load-more increments page first. Each
 * response decides whether load-more stays on, whether the empty view or the list is visible, and
 * whether the adapter shows its no-more footer.
 */
package com.drametro.oillogistics.fragment.order;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drametro.oillogistics.activity.order.OrderSelfProductDetailActivity;
import com.drametro.oillogistics.adapter.order.SelfProductOrderStateAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.orderbean.AllOrderStateBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.RefreshOrderEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfProductOrderFragment extends BaseFragment {
    @BindView(com.drametro.oillogistics.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.drametro.oillogistics.R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.nonetext)
    TextView nonetext;

    private String type;
    /**
     * The adapter is built on this list, so it is only cleared or appended to and never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private List<AllOrderStateBean> mList = new ArrayList<>();
    SelfProductOrderStateAdapter adapter;

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.frag_order_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime subscribes
        // once.
        EventBus.getDefault().register(this);
        // Arguments must have been set; type is null when the "type" key is absent.
        type = getArguments().getString("type",null);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared before the page 1 request goes out, so fresh results are
                // not appended to stale data.
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                indexData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // canLoad is false after an empty page, so further pulls do not push page past the
                // end.
                if (canLoad) {
                    page++;
                    indexData();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);


        adapter = new SelfProductOrderStateAdapter(mList, getActivity());
        recyclerView.setAdapter(adapter);

        indexData();
        adapter.setmItemClickListener(new SelfProductOrderStateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllOrderStateBean bean, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", bean.getOrder_id());
                    ActivitySkipUtil.skip(getActivity(), OrderSelfProductDetailActivity.class, bundle);

            }
        });
    }

    private void indexData() {
        // Tagging the request with this fragment lets OkGo cancel it by tag.
        OkGo.<BaseResponse<List<AllOrderStateBean>>>post("https://www.orders.example/api/user/getProductOrder")
                .tag(this)
                .params("type", type)
                .params("page", page)
                .execute(new DialogCallback<BaseResponse<List<AllOrderStateBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<AllOrderStateBean>>> response) {
                        // A non-empty page is appended and keeps load-more on. An empty or null
                        // page turns load-more off and shows the empty view only on page 1, so
                        // earlier rows stay visible after a later empty page.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            List<AllOrderStateBean> data = response.body().data;
                            mList.addAll(data);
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
                        // The no-more footer shows only when more than 10 rows are loaded and the
                        // latest page had fewer than 10. For example, pages of 10 then 4 give 14
                        // rows with a 4-item page, so it shows; a single page of 7 leaves it
                        // hidden.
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
                    public void onError(Response<BaseResponse<List<AllOrderStateBean>>> response) {
                        super.onError(response);
                        // Undoing the load-more increment makes the next load-more request the
                        // same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, closing the refresh header after a 1000 ms
                        // delay and marking load-more as finished successfully.
                        smartRefreshLayout.finishRefresh(1000);
                        smartRefreshLayout.finishLoadMore(true);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        // Message 1 refreshes every type except PAID and COMPLETED, message 2 refreshes every
        // type, and other messages are ignored.
        if (event != null) {
            int message = event.getMessage();
            if (message == 1) {
                if (type.equals("UNPAID")) {
                    refresh();
                } else if (type.equals("PAID") || type.equals("COMPLETED")) {
                    // paid and completed lists are not refreshed on this message
                } else if (type.equals("CANCELLED")) {
                    refresh();
                } else {
                    refresh();
                }
            } else if (message == 2) {
                refresh();
            }
        }
    }

    /**
     * Same steps as the pull-to-refresh listener, used by the event handler without showing the
     * refresh header.
     */
    private void refresh() {
        mList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        indexData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // autoRefresh shows the header and fires the refresh listener, reloading page 1 each
            // time the fragment becomes visible again.
            smartRefreshLayout.autoRefresh();
            recyclerView.scrollToPosition(0);
        }
    }
}
