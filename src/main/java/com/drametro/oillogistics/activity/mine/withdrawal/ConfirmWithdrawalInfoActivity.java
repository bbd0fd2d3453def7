/*
 * Final step of a withdrawal: it shows the picked bank account, the total amount and the selected
 * income items, then submits the request. If the stored user info has authentication_status 0,
 * pressing withdraw opens RealNameAuthHomeActivity. Otherwise, or when a BankFaceAuthEvent arrives
 * on EventBus, a code dialog opens. The entered code goes to withdrawalCommission when type is 1,
 * and to withdrawal otherwise. Each joins the selected ids, encrypts the parameters as JSON and
 * posts them. On success it opens WithdrawalSucActivity and closes the two earlier withdrawal
 * screens along with this one.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.withdrawal.ConfirmWithdrawalAdapter;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.WithDrawalCodeDialog;
import com.drametro.oillogistics.event.BankFaceAuthEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AESUtils;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 确认提现信息
 */
public class ConfirmWithdrawalInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_bank_personname)
    TextView tvBankPersonname;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Replaced by the list from the extras in initViewAction; the empty list only holds until
     * then.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> selectList = new ArrayList<>();
    private String totalAmount = "0.00";
    private int type;
    private MyBankAccountBean bankItem;
    /**
     * Created on first use and reused, so later presses and events show the same dialog and
     * callback.
     */
    private WithDrawalCodeDialog withDrawalCodeDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_confirmwithdrawalinfo;
    }

    /**
     * Reads bankItem, totalAmount and selectList, which initViewAction fills from the extras, so
     * this must run after it.
     */
    @Override
    protected void initData() {
        tvBankName.setText(bankItem.getBank_name());
        tvBankNum.setText(bankItem.getBank_card());
        tvBankPersonname.setText(bankItem.getCard_holder_name());
        tvAmount.setText(totalAmount);
        // For example, three selected items show "(含3个订单)".
        tvNum.setText("(含" + selectList.size() + "个订单)");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        ConfirmWithdrawalAdapter adapter = new ConfirmWithdrawalAdapter(selectList);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initViewAction, so the event bus no longer holds this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered before withdraw can be pressed, so a BankFaceAuthEvent posted after
        // authentication reaches onRefreshInfoEvent.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        selectList = (ArrayList<CanWithdrawalListBean.ListBean>) bundle.getSerializable("selectList");
        totalAmount = bundle.getString("totalAmount");

        type = bundle.getInt("type");
        bankItem = (MyBankAccountBean) bundle.getSerializable("bankItem");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean userInfo = SharedPreUtil.getInstance().getUserInfo();
                // Null user info, or any status other than 0, goes straight to the code dialog.
                if (userInfo != null && userInfo.getAuthentication_status() == 0) {//未实名认证
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromFlag", 1313);
                    ActivitySkipUtil.skip(ConfirmWithdrawalInfoActivity.this, RealNameAuthHomeActivity.class, bundle);
                } else {
                    showCodeDialog();
                }

            }
        });
    }

    /**
     * Runs on the main thread and opens the code dialog, so the user does not need to press
     * withdraw a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfoEvent(BankFaceAuthEvent bankFaceAuthEvent) {
        showCodeDialog();
    }

    private void showCodeDialog() {
        if (withDrawalCodeDialog == null) {
            withDrawalCodeDialog = new WithDrawalCodeDialog(this, new WithDrawalCodeDialog.GetCode() {
                @Override
                public void confirm(String code) {
                    // type 1 means commission; every other value is sent as an order withdrawal.
                    if (type == 1) {//佣金

                        withdrawalCommission(totalAmount, bankItem.getId(), code);
                    } else {//订单
                        withdrawal(totalAmount, bankItem.getId(), code);
                    }
                }
            });
        }
        withDrawalCodeDialog.show();
    }

    //佣金提现
    private void withdrawalCommission(String totalAmount, int bankId, String code) {
        // Joins each item's user_commission_id with commas; for example, ids 7, 9 and 12 give
        // "7,9,12". The string stays null when nothing is selected.
        String user_commission_ids = null;
        for (int i = 0; i < selectList.size(); i++) {

            if (StringUtils.isNullOrEmpty(user_commission_ids)) {
                user_commission_ids = selectList.get(i).getUser_commission_id() + "";
            } else {
                user_commission_ids = user_commission_ids + "," + selectList.get(i).getUser_commission_id();
            }
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bank_id", bankId + "");
        paramsMap.put("code", code);
        paramsMap.put("withdraw_money", totalAmount);
        paramsMap.put("user_commission_ids", user_commission_ids);
        // The map becomes one JSON object, and AESUtils encrypts it; the request carries only this
        // ciphertext, in the form field "param".
        String json = new JSONObject(paramsMap).toString();
        String encryptionStr = AESUtils.getencryptionStr(json);

        OkGo.<BaseResponse<String>>post("https://www.app-backend.example/api/withdraw/commission_withdraw").tag(this).params("param", encryptionStr).execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // After success, the flow closes the code dialog, shows the server's message,
                // opens the success screen, and finishes the income list, the account screen and
                // this activity.
                withDrawalCodeDialog.dismiss();
                MyToast.show(ConfirmWithdrawalInfoActivity.this, response.body().msg);
                ActivitySkipUtil.skip(ConfirmWithdrawalInfoActivity.this, WithdrawalSucActivity.class);
                AppManagerUtil.getInstance().finishActivity(CanWithdrawalIncomeListActivity.class);
                AppManagerUtil.getInstance().finishActivity(ConfirmAccountActivity.class);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (withDrawalCodeDialog != null) {
                    withDrawalCodeDialog.setButtonEnable(true);
                }
            }
        });
    }

    //订单提现
    private void withdrawal(String totalAmount, int bankId, String code) {
        // Sorts items by order_type: 1 adds its freight_order_id to freight_order_ids, 2 adds its
        // product_order_id to product_order_ids, and any other type is left out. For example,
        // types 1, 2, 1 with ids 4, 8, 5 give "4,5" and "8". A list that receives no item stays
        // null.
        String freight_order_ids = null;
        String product_order_ids = null;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getOrder_type() == 1) {
                if (StringUtils.isNullOrEmpty(freight_order_ids)) {
                    freight_order_ids = selectList.get(i).getFreight_order_id() + "";
                } else {
                    freight_order_ids = freight_order_ids + "," + selectList.get(i).getFreight_order_id();
                }
            } else if (selectList.get(i).getOrder_type() == 2) {
                if (StringUtils.isNullOrEmpty(product_order_ids)) {
                    product_order_ids = selectList.get(i).getProduct_order_id() + "";
                } else {
                    product_order_ids = product_order_ids + "," + selectList.get(i).getProduct_order_id();
                }
            }
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bank_id", bankId + "");
        paramsMap.put("code", code);
        paramsMap.put("withdraw_money", totalAmount);
        paramsMap.put("freight_order_ids", freight_order_ids);
        paramsMap.put("product_order_ids", product_order_ids);
        String json = new JSONObject(paramsMap).toString();
        String encryptionStr = AESUtils.getencryptionStr(json);

        OkGo.<BaseResponse<String>>post("https://www.app-backend.example/api/withdraw/applyWithdraw").tag(this).params("param", encryptionStr).execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // Same completion path as the commission request: close the dialog, show the
                // message, open the success screen and finish the whole withdrawal flow.
                withDrawalCodeDialog.dismiss();
                MyToast.show(ConfirmWithdrawalInfoActivity.this, response.body().msg);
                ActivitySkipUtil.skip(ConfirmWithdrawalInfoActivity.this, WithdrawalSucActivity.class);
                AppManagerUtil.getInstance().finishActivity(CanWithdrawalIncomeListActivity.class);
                AppManagerUtil.getInstance().finishActivity(ConfirmAccountActivity.class);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (withDrawalCodeDialog != null) {
                    withDrawalCodeDialog.setButtonEnable(true);
                }
            }
        });

    }



}
