/*
 * Second step of a withdrawal. It receives the chosen income items, their total and a type from
 * the previous screen. The user then picks a bank account, and everything is forwarded to
 * ConfirmWithdrawalInfoActivity. Picking starts OrderBankListActivity for a result, and
 * onActivityResult stores the returned account and shows its bank name, card number and holder.
 * The withdraw button will not continue while bankId is still 0.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;

/**
 * 确认账户
 */
public class ConfirmAccountActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.ll_choose_bankcard)
    LinearLayout llChooseBankcard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_bank_personname)
    TextView tvBankPersonname;
    /**
     * These three values are only stored here and copied unchanged into the next screen's extras.
     */
    private ArrayList<CanWithdrawalListBean.ListBean> selectList;
    private String totalAmount = "0.00";
    private int type;
    /**
     * 0 means no account has been picked yet; it is set from the returned account's id.
     */
    private int bankId;
    /**
     * The account returned by the bank list, forwarded whole to the confirmation screen.
     */
    private MyBankAccountBean bankItem;

    @Override
    protected int setLayout() {
        return R.layout.activity_confirmaccount;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        selectList = (ArrayList<CanWithdrawalListBean.ListBean>) bundle.getSerializable("selectList");
        totalAmount = bundle.getString("totalAmount");
        type = bundle.getInt("type");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        llChooseBankcard.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            // Passes the currently picked bankId, 0 when none, together with fromFlag 1; the
            // chosen account comes back through onActivityResult.
            bundle1.putInt("fromFlag", 1);
            bundle1.putInt("bankId", bankId);
            ActivitySkipUtil.skipForResult(this, OrderBankListActivity.class, bundle1, 11);
        });
        tvWithdrawal.setOnClickListener(view -> {
            // Without a picked account the user gets a toast and stays on this screen.
            if (bankId == 0) {
                MyToast.show(ConfirmAccountActivity.this, "请选择提现账户");
                return;
            }
            Bundle args = new Bundle();
            args.putSerializable("selectList", selectList);
            args.putString("totalAmount", totalAmount);
            args.putInt("type", type);
            args.putSerializable("bankItem", bankItem);
            ActivitySkipUtil.skip(this, ConfirmWithdrawalInfoActivity.class, args);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every OK result is handled the same way, whatever the request code. The account is read
        // from the "bankItem" extra, and its id is copied to bankId so that the withdraw guard
        // passes.
        if (resultCode == RESULT_OK) {
            bankItem = (MyBankAccountBean) data.getSerializableExtra("bankItem");
            bankId = bankItem.getId();
            tvBankName.setText(bankItem.getBank_name());
            tvBankNum.setText(bankItem.getBank_card());
            tvBankPersonname.setText(bankItem.getCard_holder_name());
        }
    }

    @Override
    protected void initData() {
    }

}
