/*
 * Lists the user's orders that can be withdrawn and lets them pick which to deduct from a payment,
 * then returns the picks and their total to the caller. initViewAction reads payAmount and any
 * earlier selection from the intent extras and sets up the adapter. initData then starts the
 * wallet-balance and order-list requests; both callbacks write to shared fields and views. Each
 * tap on an item toggles it in selectList and calls setUI, which recomputes the deduction total,
 * the remaining balance and the amount still to pay (surplus). The list callback uses the adapter,
 * so it must be created before the response arrives.
 */
package com.drametro.oillogistics.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.adapter.withdrawal.ChooseWithdrawalAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.bean.MyWalletBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;

public class DeductionListActivity extends BaseActivity {

    @BindView(com.drametro.oillogistics.R.id.actionbar)
    Actionbar actionbar;
    @BindView(com.drametro.oillogistics.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(com.drametro.oillogistics.R.id.tv_canuse)
    TextView tvCanuse;
    @BindView(com.drametro.oillogistics.R.id.tv_payAmount)
    TextView tvPayAmount;
    @BindView(com.drametro.oillogistics.R.id.tv_deduction_amount)
    TextView tvDeductionAmount;

    /**
     * Backs the adapter; items are only ever appended, so a second list response would add to what
     * is already shown.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> mList = new ArrayList<>();
    /**
     * The chosen items, shared between the tap handler, setUI and the result intent; it may start
     * with the selection the caller passed in.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> selectList = new ArrayList<>();

    private ChooseWithdrawalAdapter adapter;

    /**
     * Running total of the selected items, kept as a string for the DoubleUtil helpers and reset
     * on each setUI call.
     */
    private String deductionPrice = "0.00";
    private String payAmount;
    private String surplus;
    private String allCanUserMoney;



    @Override
    protected void initData() {
        getAmountData();
        getList();
    }

    @Override
    protected int setLayout() {
        return com.drametro.oillogistics.R.layout.activity_deductionlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            payAmount = bundle.getString("payAmount");
            selectList = (ArrayList<CanWithdrawalListBean.ListBean>) bundle.getSerializable("selectList");
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChooseWithdrawalAdapter(mList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CanWithdrawalListBean.ListBean listBean = mList.get(position);
                // Orders of type 1 can only be picked once freight_order_status is 3; any other
                // status shows a toast and leaves the selection unchanged.
                if (listBean.getOrder_type()==1&&listBean.getFreight_order_status()!=3){
                    MyToast.show(DeductionListActivity.this, "待结算订单，结算打款完成后才可抵扣");
                    return;
                }

                // contains and remove use ListBean's equals, so an item from the caller's earlier
                // selection matches a list item only if equals treats them as equal.
                if (selectList.contains(listBean)){
                    selectList.remove(listBean);
                    listBean.setSelected(false);
                }else {
                    selectList.add(listBean);
                    listBean.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                setUI();
            }
        });
    }

    /**
     * Marks list items that are already in selectList so the adapter shows them checked when the
     * list first loads.
     */
    private void initSelect() {
        for (int i = 0; i < mList.size(); i++) {
            CanWithdrawalListBean.ListBean listBean = mList.get(i);
            if (selectList.contains(listBean)){
                listBean.setSelected(true);
            }
        }

        setUI();
    }


    @OnClick({com.drametro.oillogistics.R.id.tv_next})
    public void onClick() {
        if (DoubleUtil.getDouble(surplus)<0){
            MyToast.show(DeductionListActivity.this, "抵扣金额不可超出订单支付金额");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selectList",selectList);
        intent.putExtra("deductionPrice",deductionPrice);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    private void setUI() {
        deductionPrice = "0.00";

        // Type-1 orders add their real amount and all other types add their refund amount; for
        // example, a type-1 item with real amount 50 and a type-2 item with refund amount 20 add
        // 50 and 20 to the total.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getOrder_type() ==1){
                deductionPrice = DoubleUtil.sum2(deductionPrice,selectList.get(i).getReal_amount());
            }else {
                deductionPrice = DoubleUtil.sum2(deductionPrice,selectList.get(i).getRefund_amount());
            }
        }
        tvDeductionAmount.setText("抵扣合计：¥"+deductionPrice);
        // If the balance request has not returned yet, allCanUserMoney is still unset here, and
        // the balance callback later rewrites this text.
        String canUse = DoubleUtil.sub(allCanUserMoney, deductionPrice);
        tvCanuse.setText(canUse+" / "+allCanUserMoney);

        surplus = DoubleUtil.sub(payAmount, deductionPrice);
        tvPayAmount.setText(surplus);
    }

    /**
     * 获取列表
     */
    private void getList() {
        OkGo.<BaseResponse<CanWithdrawalListBean>>get("https://www.logistics-api.example/api/withdraw/withdrawOrderList")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<CanWithdrawalListBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CanWithdrawalListBean>> response) {
                        // initSelect runs only when the response has a list; the adapter is
                        // refreshed either way.
                        if (response.body().data != null && response.body().data.getList() != null) {
                            mList.addAll(response.body().data.getList());
                            initSelect();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 请求金额
     */
    private void getAmountData() {
        OkGo.<BaseResponse<MyWalletBean>>get("https://www.logistics-api.example/api/withdraw/accountDetail")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<MyWalletBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyWalletBean>> response) {
                        if (response.body().data != null) {
                            allCanUserMoney = response.body().data.getUser_money();
                            // The current deduction, zero until setUI first runs, is taken from the
                            // full balance. setUI later replaces this text.
                            tvCanuse.setText(DoubleUtil.sub(allCanUserMoney, deductionPrice) + " / " + allCanUserMoney);
                        }
                    }
                });
    }
}
