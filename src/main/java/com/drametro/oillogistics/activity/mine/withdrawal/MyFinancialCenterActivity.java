/*
 * The finance center screen: shows the user's total, withdrawable, pending and paid amounts from
 * the account-detail endpoint and sends taps to related screens. getData is called from
 * initViewAction and again from every onResume, so the figures reload whenever the screen comes
 * back to the front. onViewClicked picks the destination from the tapped view's id. Some
 * destinations receive extras: the bank list gets a flag, and the income list gets the displayed
 * total.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.MyWalletBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

//我的财务中心
public class MyFinancialCenterActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_withdrawaling)
    AppCompatTextView tvWithdrawaling;
    @BindView(R.id.tv_can_withdrawal)
    AppCompatTextView tvCanWithdrawal;
    @BindView(R.id.tv_hava_withdrawal)
    AppCompatTextView tvHavaWithdrawal;
    /**
     * Last withdrawable amount loaded; "0.00" until a load succeeds.
     */
    private String canwithdrawal="0.00";

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        //财务中心
        BaseApplication.getInstance().point(this,37);
        MobclickAgent.onEvent(this,"finance_page");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        getData();
    }

    @OnClick({R.id.ll_account, R.id.ll_sy, R.id.tv_total_amount, R.id.tv_withdrawal,R.id.ll_withdrawal_detail})
    public void onViewClicked(View view) {
        // The ids here match those bound to this method in the annotation and in the view binding.
        switch (view.getId()) {
            case R.id.ll_account:
                Bundle bundle=new Bundle();
                // The bank list screen receives fromFlag = 0 under that key.
                bundle.putInt("fromFlag",0);
                ActivitySkipUtil.skip(MyFinancialCenterActivity.this, OrderBankListActivity.class,bundle);
                break;
            case R.id.tv_total_amount:
            // Both the total label and the income row open the income list, passing the total
            // exactly as currently shown: the last loaded value, or the layout text if nothing has
            // loaded yet.
            case R.id.ll_sy:
                Bundle bundle1=new Bundle();
                bundle1.putString("income",tvTotalAmount.getText().toString());
                ActivitySkipUtil.skip(MyFinancialCenterActivity.this, MyInComeListActivity.class,bundle1);
                break;
            case R.id.tv_withdrawal:  //可提现收入
                BaseApplication.getInstance().point(this,12);
                MobclickAgent.onEvent(this,"finance_withdrawal");
                ActivitySkipUtil.skip(MyFinancialCenterActivity.this, CanWithdrawalIncomeListActivity.class);
                break;
            case R.id.ll_withdrawal_detail:  //提现记录
                ActivitySkipUtil.skip(MyFinancialCenterActivity.this, WithdrawalDetailsListActivity.class);
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_myfinancialcenter;
    }

    private void getData() {
        GetRequest request = OkGo.get("https://www.app-backend.example/api/withdraw/accountDetail");
        request.tag(this)
                .execute(new DialogCallback<BaseResponse<MyWalletBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyWalletBean>> response) {
                        // With no data the amounts shown before are left in place.
                        if (response.body().data != null) {
                                tvTotalAmount.setText(response.body().data.getUser_total_money());
                                tvCanWithdrawal.setText(response.body().data.getUser_money());
                                tvWithdrawaling.setText(response.body().data.getUser_frozen_money());
                                tvHavaWithdrawal.setText(response.body().data.getPaid_money());
                                // Kept in step with the withdrawable label on each successful
                                // load.
                                canwithdrawal=response.body().data.getUser_money();
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<MyWalletBean>> response) {
                        // Error handling is left entirely to DialogCallback.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the amounts on each return to the screen, e.g. after coming back from a
        // withdrawal.
        getData();
    }
}
