/*
 * Shows one withdrawal record. initData reads the record id and a type flag from the launching
 * Intent's extras. getDetails posts the id to one of two endpoints chosen by that flag. When the
 * response carries data, setUI fills the status header, amounts, bank fields and the per-order
 * list. The RecyclerView shows this activity's own withdrawList, which initViewAction hands to the
 * adapter, so setUI only adds to that list and notifies the adapter; the adapter must already
 * exist when the response arrives.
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

/**
 * @ClassName: WithdrawalDetailsActivity
 * @PackageName com.drametro.oillogistics.activity.mine.withdrawal
 * @Description: 提现详情
 */
public class WithdrawalDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_haswithdrawal_amount)
    TextView tvHaswithdrawalAmount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.ll_callservice)
    LinearLayout llCallservice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WithdrawalDetailsAdapter adapter;
    /**
     * Shared by reference with the adapter. setUI appends the response's detail rows here, and the
     * list's size later becomes the order-count text.
     */
    private List<WithdrawalDetailsBean.WithdrawDetailBean> withdrawList = new ArrayList<>();
    /**
     * withdraw_id is posted as the request parameter, and type picks the endpoint in getDetails.
     */
    private int type, withdraw_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_withdrawaldetails;
    }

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
        // The customer-service row hands off to CallPermission, passing this activity as the
        // context.
        llCallservice.setOnClickListener(view -> {
            CallPermission.callCustomerservicePhone(this);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new WithdrawalDetailsAdapter( withdrawList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // getExtras() returns a Bundle only if extras were supplied, so the caller must put
        // withdraw_id. type defaults to 0, which routes to the plain withdrawal endpoint.
        withdraw_id = extras.getInt("withdraw_id");
        type = extras.getInt("type", 0);
        getDetails();
    }

    //接口获取数据
    private void getDetails() {
        String url="";
        // type 1 selects the commission withdrawal detail path; 0 or any other value selects the
        // general withdrawal detail path.
        if(type==1){
            url= "https://www.app-server.example/api/withdraw/commissionWithdrawDetail";
        }else {
            url= "https://www.app-server.example/api/withdraw/getWithdrawDetail";
        }
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. DialogCallback
        // receives the activity, and only onSuccess is overridden here, so failures go to that
        // callback's own handling.
        OkGo.<BaseResponse<WithdrawalDetailsBean>>post(url)
                .tag(this)
                .params("withdraw_id", withdraw_id)
                .execute(new DialogCallback<BaseResponse<WithdrawalDetailsBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WithdrawalDetailsBean>> response) {
                        // A response whose data is null leaves the screen as the layout drew it.
                        if (response.body().data != null) {
                            WithdrawalDetailsBean withdrawalDetailsBean = response.body().data;
                            setUI(withdrawalDetailsBean);
                        }
                    }
                });
    }

    private void setUI(WithdrawalDetailsBean data) {
        WithdrawalDetailsBean.WithdrawBean withdraw = data.getWithdraw();
        // Rows are appended before withdraw is checked, so the list still fills when the summary
        // object is absent.
        withdrawList.addAll(data.getWithdraw_detail());
        adapter.notifyDataSetChanged();
        if(withdraw!=null){
            int status = withdraw.getStatus();
            // Status 1 sets the in-progress text and icon, and 2 sets the completed ones. Any
            // other value leaves the layout's defaults.
            switch (status){
                case 1://提现中
                    tvStatus.setText("提现中");
                    ivStatus.setImageResource(R.mipmap.count_time);
                    break;
                case 2://提现完成
                    tvStatus.setText("已完成");
                    ivStatus.setImageResource(R.mipmap.orderdetail_ywc);
                    break;
                default:
                    break;
            }
        }
        if(withdraw==null){
            return;
        }

        tvWithdrawalNum.setText(withdraw.getWithdraw_num());
        // created_time is taken as seconds: appending "000" to its decimal text gives milliseconds
        // as a string before DateTimeUtils formats it, e.g. 1500 becomes "1500000". A value of 0
        // counts as unset and leaves the time view untouched.
        if(withdraw.getCreated_time()!=0){
            tvTime.setText(DateTimeUtils.getDate(withdraw.getCreated_time() + "000", "yyyy-MM-dd HH:mm:ss"));
        }
        // Amounts are shown as received, with the yuan sign prefixed and no number formatting.
        tvWithdrawalAmount.setText("¥"+withdraw.getWithdraw_money());
        tvHaswithdrawalAmount.setText("¥"+withdraw.getPaid_money());
        // The order count is the number of rows now in withdrawList, e.g. three rows give
        // "(含3个订单)".
        tvWithdrawalOrdernum.setText("(含"+withdrawList.size()+"个订单)");
        tvName.setText(withdraw.getCard_holder_name());
        tvBankName.setText(withdraw.getBank_name());
        tvBankNum.setText(withdraw.getBank_card());
    }
}
