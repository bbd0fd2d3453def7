/*
 * Binds each PaymentInfo of a withdrawal detail to item_child_withdrawal_details, showing its
 * payment time and amount.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WithdrawalDetailsBean;
import com.drametro.oillogistics.utils.DateTimeUtils;

import java.util.List;

/**
 * 提现详情子条目的adapter
 */
public class ChildWithdrawalDetailsAdapter extends BaseQuickAdapter<WithdrawalDetailsBean.WithdrawDetailBean.PaymentInfo, BaseViewHolder> {

    public ChildWithdrawalDetailsAdapter(List<WithdrawalDetailsBean.WithdrawDetailBean.PaymentInfo> datas) {
        super(R.layout.item_child_withdrawal_details, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalDetailsBean.WithdrawDetailBean.PaymentInfo paymentInfo) {
        // "000" is appended to the payment time's text before formatting, making the number a
        // thousand times larger. For example, 1600000000 becomes "1600000000000", which is then
        // formatted with the "yyyy-MM-dd HH:mm:ss" pattern.
        helper.setText(R.id.tv_pay_time, DateTimeUtils.getDate(paymentInfo.getPayment_time() + "000", "yyyy-MM-dd HH:mm:ss"));
        // The amount string is shown as given, with no currency sign or rounding.
        helper.setText(R.id.tv_amount, paymentInfo.getPayment_amount());
    }

}
