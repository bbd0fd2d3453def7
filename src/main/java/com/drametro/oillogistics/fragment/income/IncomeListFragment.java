/*
 * Shows one income list and the income total from the server. The "status" argument picks which of
 * two requests is sent. onActivityCreated wires the list and refresh layout, then loads page 1.
 * getList posts the request and, on success, fills mList, which the adapter draws. Status 1 pages
 * through results with load more, advancing page per load and stepping it back on error. A
 * RefrshCarListEvent on the EventBus reloads from page 1, and the subscription lasts from
 * onActivityCreated to onDestroyView.
 */
package com.drametro.oillogistics.fragment.income;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.withdrawal.IncomeAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.IncomeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.net.DialogCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_income)
    TextView tvIncome;

    private IncomeAdapter adapter;
    private int status;
    /**
     * The adapter holds this list by reference, so rows appear by changing it and calling
     * notifyDataSetChanged; page 1 replies replace its contents, later pages append.
     */
    private List<IncomeListBean.ListBean> mList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here; a missing "status" key reads as 0, which picks the
        // second request and turns load more off.
        status = getArguments().getInt("status");
        // EventBus throws if an object registers twice, so this call must stay paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Pull-to-refresh is off, so the gesture does not reach the empty onRefresh below; reloads
        // come from the event subscriber instead.
        smartRefresh.setEnableRefresh(false);
        if (status ==0){
            smartRefresh.setEnableLoadMore(false);
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. For status 1, onError steps it
                // back so the same page is asked for again. Example: page 2 fails, page returns to
                // 1, and the next load more asks for 2 again.
                page++;
                getList();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new IncomeAdapter(mList);
        adapter.setType(status);
        recyclerview.setAdapter(adapter);
        // Reset before the first load so a recreated view starts paging from 1.
        page = 1;
        mList.clear();
        getList();
    }

    private void getList() {
        if (status == 1) {
            OkGo.<BaseResponse<IncomeListBean>>post("https://www.api-host.example/api/withdraw/commissionIncome")
                    .tag(this)
                    .params("page", page)
                    .params("pageSize", pageSize)
                    .execute(new DialogCallback<BaseResponse<IncomeListBean>>(getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseResponse<IncomeListBean>> response) {
                            // The total text changes only when data is present; a reply with null
                            // data leaves the old text.
                            if (response.body().data!=null){
                                tvIncome.setText(response.body().data.getCommission_total_money());
                            }
                            // Page 1 replaces the rows, so a reload after RefrshCarListEvent does
                            // not append copies of rows already shown.
                            if (page == 1) {
                                mList.clear();
                            }
                            if (response.body().data != null && response.body().data.getList().size() > 0) {
                                List<IncomeListBean.ListBean> list = response.body().data.getList();
                                mList.addAll(list);
                                // A short page marks the end. With a pageSize of 10, a reply of 7
                                // items sets no more data, while a reply of 10 re-enables load
                                // more.
                                if (response.body().data.getList().size() < pageSize) {
                                    smartRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartRefresh.setNoMoreData(false);
                                }
                            } else {
                                // An empty list or missing data also ends paging.
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Response<BaseResponse<IncomeListBean>> response) {
                            super.onError(response);
                            // Guarded so page never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish runs after success and after error, so both indicators are
                            // stopped either way; finishRefresh waits 1000 ms first.
                            smartRefresh.finishRefresh(1000);
                            smartRefresh.finishLoadMore(true);
                        }
                    });
        } else {
            // This request sends no page or pageSize parameters and has no onError override, so
            // page is not stepped back on failure here.
            OkGo.<BaseResponse<IncomeListBean>>post("https://www.api-host.example/api/withdraw/freightIncome")
                    .tag(this)
                    .execute(new DialogCallback<BaseResponse<IncomeListBean>>(getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseResponse<IncomeListBean>> response) {
                            if (response.body().data!=null){
                                tvIncome.setText(response.body().data.getFreight_total_money());
                            }
                            if (page == 1) {
                                mList.clear();
                            }
                            if (response.body().data != null && response.body().data.getList().size() > 0) {
                                List<IncomeListBean.ListBean> list = response.body().data.getList();
                                mList.addAll(list);
                                if (response.body().data.getList().size() < pageSize) {
                                    smartRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartRefresh.setNoMoreData(false);
                                }
                            } else {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            smartRefresh.finishRefresh(1000);
                            smartRefresh.finishLoadMore(true);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefrshCarListEvent message) {
        // The page 1 check in onSuccess clears the old rows when this reply arrives.
        page = 1;
        getList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        // The layout must contain the recyclerview, smartRefresh and tv_income ids bound above.
        return R.layout.fragment_income_list;
    }
}
