/*
 * Lists the commission orders that can be withdrawn, lets the user tick rows one at a time or all
 * at once, and hands the chosen rows and their summed commission to ConfirmAccountActivity.
 * onActivityCreated resets state, gives the adapter mList and starts getData, whose callback
 * appends the fetched rows to mList. Row clicks and the select-all controls both change selectList
 * and each row's selected flag, then call setUI, which rebuilds the total and, through isAllUI,
 * the selectAll flag. selectList only ever takes items from mList, so the adapter and the total
 * see the same objects.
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

public class CanCommissionIncomeListFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.iv_all)
    ImageView ivAll;

    @BindView(R.id.tv_sum_money)
    AppCompatTextView tvSumMoney;

    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    /**
     * Built on mList itself, so every change to mList or to a row's selected flag needs a
     * notifyDataSetChanged to show.
     */
    private ChooseWithdrawalAdapter adapter;

    /**
     * Mirrors the selected state of iv_all and decides whether the next select-all click clears or
     * fills selectList.
     */
    private boolean selectAll;
    /**
     * Kept as a string because it is shown and passed on unchanged; setUI rebuilds it from "0.00"
     * on every change.
     */
    private String totalAmount = "0.00";

    @Override
    protected int setLayout() {
        return R.layout.fragment_canwithdrawalincome_list;
    }

    /**
     * mList holds the rows shown; selectList holds the rows the user has picked, in the order they
     * were picked.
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

        // Shows a count of zero before any data arrives.
        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        adapter = new ChooseWithdrawalAdapter(mList);
        // Only this commission list sets a type on the adapter; the freight list leaves it unset.
        adapter.setType(1);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index mList directly because the adapter was built on that list.
                CanWithdrawalListBean.ListBean listBean = mList.get(position);
                // A click toggles the row; contains and remove go by the bean's equals.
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
        // Resetting before summing lets a deselect lower the total: with rows A and B selected the
        // result is sum2(sum2("0.00", A), B), and after deselecting B it is sum2("0.00", A).
        totalAmount = "0.00";
        tvOrdernum.setText(String.format(getResources().getString(R.string.txsl), selectList.size()));
        for (int i = 0; i < selectList.size(); i++) {
            totalAmount = DoubleUtil.sum2(totalAmount, selectList.get(i).getCommission_money());
        }
        tvSumMoney.setText(totalAmount);
        isAllUI();
    }

    private void isAllUI() {
        // The size check stops an empty list from showing as all selected.
        if (selectList.size() == mList.size() && selectList.size() != 0) {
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
                // With no rows there is nothing to toggle, so selectAll stays false.
                if (mList.size() == 0) {
                    return;
                }
                if (selectAll) {
                    selectAll = false;
                    selectList.clear();
                } else {
                    selectAll = true;
                    selectList.clear();
                    selectList.addAll(mList);
                }
                // Every row's flag follows selectAll so the checkmarks drawn by the adapter match
                // selectList.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelected(selectAll);
                }
                adapter.notifyDataSetChanged();
                setUI();
                break;
            case R.id.tv_next:
                // With nothing chosen a toast is shown and no navigation happens.
                if (selectList.size() == 0) {
                    MyToast.show(getActivity(), "请选择要提现的订单");
                    return;
                }
                // The click is reported to the app's point tracker and to Umeng analytics before
                // moving on.
                BaseApplication.getInstance().point(getActivity(), 14);
                MobclickAgent.onEvent(getActivity(), "withdrawal_commission_next");
                Bundle bundle = new Bundle();
                // Sends the picked rows, the string total and type 1; the freight list uses the
                // same keys with type 0.
                bundle.putSerializable("selectList", selectList);
                bundle.putString("totalAmount", totalAmount);
                bundle.putInt("type",1);
                ActivitySkipUtil.skip(getActivity(), ConfirmAccountActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    private void getData() {
        // tag(this) files the request under this fragment for OkGo's tag-based cancelling.
        OkGo.<BaseResponse<CanWithdrawalListBean>>get("https://www.app.example/api/withdraw/commissionList")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<CanWithdrawalListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CanWithdrawalListBean>> response) {
                        // Rows are appended, not replaced, which is why onActivityCreated clears
                        // mList first; a null data or list leaves mList empty but the adapter is
                        // still refreshed.
                        if (response.body().data != null && response.body().data.getList() != null) {
                            mList.addAll(response.body().data.getList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

    }

}
