/*
 * Shows the details of one deduction record. initViewAction sets up the status bar, back button,
 * customer-service tap and a RecyclerView whose adapter wraps withdrawList. initData reads
 * withdraw_id from the intent and posts it to the deduction-detail endpoint. On success, setUI
 * appends the returned rows to that same list, refreshes the adapter, and fills in the status,
 * order number, time, amount and order count. setUI depends on the adapter already having been
 * created in initViewAction.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.withdrawal.WithdrawalDetailsAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.WithdrawalDetailsBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

// 抵扣详情
public class DeductionDetailsActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_withdrawal_num)
    TextView tvWithdrawalNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.tv_withdrawal_ordernum)
    TextView tvWithdrawalOrdernum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_callservice)
    LinearLayout llCallservice;
    private WithdrawalDetailsAdapter adapter;
    /**
     * The adapter holds this exact list instance, so rows are added in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<WithdrawalDetailsBean.WithdrawDetailBean> withdrawList=new ArrayList<>();
    /**
     * Record id sent as the request parameter; stays 0 until initData reads the intent.
     */
    private int withdraw_id;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main_red_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        llCallservice.setOnClickListener(v->{
            CallPermission.callCustomerservicePhone(this);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter=new WithdrawalDetailsAdapter(withdrawList);
        adapter.setType(2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Throws if the intent has no extras at all; getInt returns 0 when the key is missing.
        withdraw_id = getIntent().getExtras().getInt("withdraw_id");
        getDetails();
    }

    private void getDetails(){
        PostRequest request=OkGo.post("https://www.app-backend.example/api/withdraw/getDeductionDetail");
        // Tagging with the activity lets requests be cancelled by that tag.
        request.tag(this)
                .params("withdraw_id",withdraw_id)
                .execute(new DialogCallback<BaseResponse<WithdrawalDetailsBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WithdrawalDetailsBean>> response) {
                        // With no data the views keep their layout defaults and the list stays
                        // empty.
                        if (response.body().data!=null){
                            WithdrawalDetailsBean bean = response.body().data;
                            setUI(bean);
                        }
                    }
                });
    }

    private void setUI(WithdrawalDetailsBean bean) {
        WithdrawalDetailsBean.WithdrawBean wihtdrawBean = bean.getWithdraw();
        // Rows are appended, not replaced, so loading twice would list every row twice.
        withdrawList.addAll(bean.getWithdraw_detail());
        adapter.notifyDataSetChanged();
        if (wihtdrawBean!=null) {
            int deduction_status = wihtdrawBean.getDeduction_status();
            // Only statuses 1 and 2 change the text and icon; any other value leaves both as laid
            // out.
            switch (deduction_status) {
                case 1:
                    tvStatus.setText("抵扣中");
                    ivStatus.setImageResource(R.mipmap.count_time);
                    break;
                case 2:
                    tvStatus.setText("已完成");
                    ivStatus.setImageResource(R.mipmap.orderdetail_ywc);
                    break;
            }
        }
        // The status block above already checked for null; everything below needs the record, so
        // it stops here.
        if (wihtdrawBean == null) {
            return;
        }

        tvWithdrawalNum.setText(wihtdrawBean.getDeduction_product_order_sn());
        if (wihtdrawBean.getCreated_time() !=0){
            // The stored time is padded with three zeros before formatting, e.g. 1700000000
            // becomes "1700000000000"; a value of 0 skips this and tvTime keeps its default.
            String date = DateTimeUtils.getDate(wihtdrawBean.getCreated_time()+"000", "yyyy-MM-dd HH:mm:ss");
            tvTime.setText(date);
        }
        tvWithdrawalAmount.setText("¥"+wihtdrawBean.getDeduction_amount());
        // Count is the list size after appending, e.g. three detail rows give "(含3个订单)".
        tvWithdrawalOrdernum.setText("(含"+withdrawList.size()+"个订单)");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_deductiondetails;
    }
}
