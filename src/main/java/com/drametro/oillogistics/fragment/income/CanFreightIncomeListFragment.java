/*
 * Lists the freight orders that can be withdrawn, lets the user pick rows singly or all at once,
 * and passes the picked rows and their summed amount to ConfirmAccountActivity. A row of
 * order_type 1 can be picked only when its freight_order_status is 3; every other row can be
 * picked at any time. Row clicks, isAllUI and the select-all branch each apply that rule, and they
 * must stay in step or selectAll will never match the selection. getData fills mList, and setUI
 * rebuilds the count, the total and selectAll after each change.
 */
package com.drametro.oillogistics.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.withdrawal.ConfirmAccountActivity;
import com.drametro.oillogistics.adapter.withdrawal.ChooseWithdrawalAdapter;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;

public class CanFreightIncomeListFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_sum_money)
    AppCompatTextView tvSumMoney;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    private ChooseWithdrawalAdapter adapter;

    /**
     * Mirrors the selected state of iv_all and chooses whether the next select-all click clears or
     * fills the selection.
     */
    private boolean selectAll;
    private String totalAmount = "0.00";

    @Override
    protected int setLayout() {
        return R.layout.fragment_canwithdrawalincome_list;
    }

    /**
     * mList is shared with the adapter; selectList holds only rows that passed the status rule.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> mList = new ArrayList<>();
    private ArrayList<CanWithdrawalListBean.ListBean> selectList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated view fetches the list again, so the rows and the choice of the last one go.
        mList.clear();
        selectList.clear();
        selectAll = false;

        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        // No adapter type is set here, unlike the commission list.
        adapter = new ChooseWithdrawalAdapter(mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CanWithdrawalListBean.ListBean listBean = mList.get(position);
                // An order_type 1 row whose status is not 3 gets a toast and the click is ignored,
                // so such a row never enters selectList this way.
                if (listBean.getOrder_type() == 1) {
                    if (listBean.getFreight_order_status() != 3) {
                        MyToast.show(getActivity(), "待结算订单，结算打款完成后才可提现");
                        return;
                    }
                }

                // Toggles the row; contains and remove go by the bean's equals.
                if (selectList.contains(listBean)) {
                    selectList.remove(listBean);
                    listBean.setSelected(false);
                } else {
                    selectList.add(listBean);
                    listBean.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                setUI();
            }
        });
        getData();
    }


    private void setUI() {
        // The total restarts from "0.00" each time, so deselecting lowers it.
        totalAmount = "0.00";
        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));
        for (int i = 0; i < selectList.size(); i++) {
            // The amount depends on the row: order_type 1 adds real_amount, any other type adds
            // refund_amount; a type 1 row R and a type 2 row F give sum2(sum2("0.00", R.real),
            // F.refund).
            if (selectList.get(i).getOrder_type() == 1) {
                totalAmount = DoubleUtil.sum2(totalAmount, selectList.get(i).getReal_amount());
            } else {
                totalAmount = DoubleUtil.sum2(totalAmount, selectList.get(i).getRefund_amount());
            }
        }
        tvSumMoney.setText(totalAmount);
        isAllUI();
    }

    private void isAllUI() {

        // number of orders that may be withdrawn
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getOrder_type() != 1) {
                size++;
            } else {
                if (mList.get(i).getFreight_order_status() == 3) {
                    size++;
                }
            }
        }
        // All is selected only when every pickable row is picked and there is at least one; in the
        // example above, two picks set selectAll.
        if (selectList.size() == size && selectList.size() != 0) {
            selectAll = true;
            ivAll.setSelected(true);
        } else {
            selectAll = false;
            ivAll.setSelected(false);
        }
    }


    @OnClick({R.id.iv_all, R.id.tv_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
            case R.id.tv_all:
                // With no rows nothing changes.
                if (mList.size() == 0) {
                    return;
                }
                if (selectAll) {
                    selectAll = false;
                    selectList.clear();
                } else {
                    selectAll = true;
                    selectList.clear();
                    // Select-all takes only pickable rows, so order_type 1 rows not at status 3
                    // stay out of selectList and the total.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getOrder_type() != 1) {
                            selectList.add(mList.get(i));
                        } else {
                            if (mList.get(i).getFreight_order_status() == 3) {
                                selectList.add(mList.get(i));
                            }
                        }

                    }
                }
                // Each row's flag is set to selectAll so the adapter redraws the new state.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelected(selectAll);
                }
                adapter.notifyDataSetChanged();
                setUI();
                break;
            case R.id.tv_next:
                // With nothing picked a toast is shown and no navigation happens.
                if (selectList.size() == 0) {
                    MyToast.show(getActivity(), "请选择要提现的订单");
                    return;
                }
                // The click is reported to the point tracker and to Umeng before navigating.
                BaseApplication.getInstance().point(getActivity(), 15);
                MobclickAgent.onEvent(getActivity(), "withdrawal_freight_next");
                Bundle bundle = new Bundle();
                // Same keys as the commission list, with type 0.
                bundle.putSerializable("selectList", selectList);
                bundle.putString("totalAmount", totalAmount);
                bundle.putInt("type", 0);
                ActivitySkipUtil.skip(getActivity(), ConfirmAccountActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    private void getData() {
        // tag(this) groups the request under this fragment for OkGo's tag-based cancelling.
        OkGo.<BaseResponse<CanWithdrawalListBean>>get("https://www.app.example/api/withdraw/withdrawOrderList")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<CanWithdrawalListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CanWithdrawalListBean>> response) {
                        // New rows are appended to mList; a null data or list adds nothing, yet
                        // the adapter is still refreshed.
                        if (response.body().data != null && response.body().data.getList() != null) {
                            mList.addAll(response.body().data.getList());
                        }

                        adapter.notifyDataSetChanged();
                    }
                });

    }
}
