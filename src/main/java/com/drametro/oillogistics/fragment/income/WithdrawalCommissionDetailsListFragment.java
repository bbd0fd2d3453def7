/*
 * Shows a paged, pull-to-refresh list of commission withdrawal records from the
 * commissionWithdrawList endpoint, filtered by the "type" argument, which is sent as the status
 * parameter. onActivityCreated wires the refresh listener, the adapter and the click handler, then
 * starts an automatic refresh. Each refresh or load-more gesture changes the inherited page
 * counter and calls getDetailsData. Its callback merges the returned page into mList, the list the
 * adapter shares. Tapping a row opens the withdrawal details screen for that record.
 */
package com.drametro.oillogistics.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametro.oillogistics.activity.mine.withdrawal.WithdrawalDetailsActivity;
import com.drametro.oillogistics.adapter.withdrawal.WithdrawalListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.WithdrawalListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalCommissionDetailsListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * Handed to the adapter by reference. It only changes in onSuccess, which then calls
     * notifyDataSetChanged so the rows match it.
     */
    private ArrayList<WithdrawalListBean> mList = new ArrayList<>();
    private WithdrawalListAdapter adapter;
    /**
     * Filter read from the fragment arguments and sent unchanged as the "status" request
     * parameter. Bundle.getInt yields 0 if the key is absent.
     */
    private int type;
    @Override
    protected int setLayout() {
        return R.layout.fragment_withdrawal_details_list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("type");
        // Load-more advances the page and appends. Refresh resets to page 1, so onSuccess clears
        // the list before adding the first page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDetailsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDetailsData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new WithdrawalListAdapter(mList);
        // Switches the adapter to its commission setting before it is attached and before any data
        // can arrive.
        adapter.setCommission(true);
        recyclerview.setAdapter(adapter);

        // Fires onRefresh through the listener registered above, so the first request goes out
        // with page 1. The listener and the adapter must already exist, because the response
        // handler uses both.
        smartRefresh.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks when there are no records to index into.
                if (mList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("withdraw_id", mList.get(position).getWithdraw_id());
                // The value passed here is always 1, whatever filter this list was opened with.
                bundle.putInt("type", 1);
                ActivitySkipUtil.skip(getActivity(), WithdrawalDetailsActivity.class, bundle);
            }
        });
    }


    /**
     * Posts the current page, the inherited page size and the status filter. The request is tagged
     * with this fragment, so OkGo can cancel it by that tag. DialogCallback is built from the
     * hosting activity.
     */
    private void getDetailsData() {

        OkGo.<BaseResponse<List<WithdrawalListBean>>>post("https://www.oil-logistics.example/api/withdraw/commissionWithdrawList")
                .tag(this)
                .params("page", page)
                .params("page_size", pageSize)
                .params("status", type)
                .execute(new DialogCallback<BaseResponse<List<WithdrawalListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<WithdrawalListBean>>> response) {
                        // Page 1 replaces the list instead of appending, so a refresh drops the
                        // old rows.
                        if (page == 1) {
                            mList.clear();
                        }

                        // A non-empty page keeps load-more enabled. A null or empty page disables
                        // it, and the empty view appears only when page 1 itself came back empty.
                        if(response.body().data!=null&&response.body().data.size()>0) {
                            List<WithdrawalListBean> data = response.body().data;

                            mList.addAll(data);
                            none.setVisibility(View.GONE);
                            canLoad = true;
                            smartRefresh.setEnableLoadMore(true);
                        } else {
                            canLoad = false;
                            smartRefresh.setEnableLoadMore(false);
                            if(page==1) {
                                none.setVisibility(View.VISIBLE);
                            } else {
                                none.setVisibility(View.GONE);
                            }
                        }
                        // The no-more footer shows only when more than 10 rows are held and the
                        // last page had fewer than 10. Example: page 2 returns 4 rows after a full
                        // first page, so mList holds 14 and the footer shows. A first page of 7
                        // rows leaves 7, so the footer stays hidden.
                        if(mList.size()>10&&(response.body().data==null||response.body().data.size()<10)){
                            adapter.setShowNoMore(true);
                        } else {
                            adapter.setShowNoMore(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<WithdrawalListBean>>> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. Page 1 is left unchanged.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error and ends both spinners; the refresh
                        // spinner closes after a 1000 ms delay.
                        smartRefresh.finishRefresh(1000);
                        smartRefresh.finishLoadMore(true);
                    }
                });
    }

}
