/*
 * Shows a paged, pull-to-refresh list of withdrawal and deduction records from the getWithdrawList
 * endpoint. The "type" argument is translated into a status filter and a deduction_status filter.
 * onActivityCreated wires the refresh listener, the adapter and the click handler, then starts an
 * automatic refresh. Every gesture adjusts the inherited page counter and calls getDetailsData,
 * whose callback fills mList, the list the adapter shares. Tapping a row opens either a withdrawal
 * or a deduction details screen, depending on that record's withdraw type.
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
import com.drametro.oillogistics.activity.mine.withdrawal.DeductionDetailsActivity;
import com.drametro.oillogistics.activity.mine.withdrawal.WithdrawalDetailsActivity;
import com.drametro.oillogistics.adapter.withdrawal.WithdrawalListAdapter;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.WithdrawalListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalDetailsListFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.none)
    LinearLayout none;
    /**
     * Handed to the adapter by reference. It only changes in onSuccess, which then calls
     * notifyDataSetChanged.
     */
    private ArrayList<WithdrawalListBean> mList = new ArrayList<>();
    private WithdrawalListAdapter adapter;
    /**
     * Tab selector from the fragment arguments; Bundle.getInt yields 0 if the key is absent.
     * getDetailsData maps it to two filter parameters.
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
        // the list first.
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
        recyclerview.setAdapter(adapter);

        // Fires onRefresh through the listener above, so the first request uses page 1. The
        // listener and the adapter must be set before this call, because the response handler
        // relies on both.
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
                // withdraw_type 1 opens the withdrawal details screen. Any other value goes to the
                // deduction details screen. Both receive only the record id.
                if(mList.get(position).getWithdraw_type()==1) {
                    ActivitySkipUtil.skip(getActivity(), WithdrawalDetailsActivity.class, bundle);
                } else {
                    ActivitySkipUtil.skip(getActivity(), DeductionDetailsActivity.class, bundle);
                }
            }
        });
    }


    private void getDetailsData() {
        // Maps type to the two filters. Type 1 gives status 1 and deduction_status 0, type 2 gives
        // 0 and 1, type 3 gives 2 and 2, and any other value gives 0 and 0.
        int status = (type==1?1:(type==3?2:0));
        int deduction_status = (type==2?1:(type==3?2:0));

        // The page size is fixed at 10, the same number the no-more check below compares against.
        // The request is tagged with this fragment so OkGo can cancel it by tag.
        OkGo.<BaseResponse<List<WithdrawalListBean>>>post("https://www.oil-logistics.example/api/withdraw/getWithdrawList")
                .tag(this)
                .params("page", page)
                .params("page_size", 10)
                .params("status", status)
                .params("deduction_status", deduction_status)
                .execute(new DialogCallback<BaseResponse<List<WithdrawalListBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<WithdrawalListBean>>> response) {
                        // Page 1 replaces the list instead of appending, so a refresh drops the
                        // old rows.
                        if (page == 1) {
                            mList.clear();
                        }

                        // A non-empty page keeps load-more enabled. A null or empty page disables
                        // it, and the empty view appears only if page 1 came back empty.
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
                        // last page returned fewer than 10. Example: a full page 1 then 3 rows on
                        // page 2 gives 13 held, so it shows. A lone page of 6 rows leaves it
                        // hidden.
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
                        // Undoes the increment from onLoadMore so the next attempt requests the
                        // same page. Page 1 never drops below 1.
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
