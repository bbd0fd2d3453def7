/*
 * Renders withdrawal history rows that are either a cash withdrawal (withdraw_type 1) or a
 * deduction, switching between the two layouts and colouring the status text. The commission flag
 * hides the ll_have block of withdrawal rows. The "no more" marker appears only on the last row,
 * and only when setShowNoMore has turned it on. Both flags are read at bind time.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WithdrawalListBean;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DoubleUtil;

import java.util.List;

public class WithdrawalListAdapter extends BaseQuickAdapter<WithdrawalListBean, BaseViewHolder> {

    private boolean showNoMore = false;

    public void setCommission(boolean commission) {
        this.commission = commission;
    }

    private boolean commission = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public WithdrawalListAdapter(List<WithdrawalListBean> data) {
        super(R.layout.item_withdrawallist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalListBean item) {
        if (item.getCreated_time() != 0) {
            // created_time holds seconds, and appending "000" gives the millisecond string the
            // formatter takes: 1700000000 becomes "1700000000000". A zero time leaves the field as
            // it was.
            holder.setText(R.id.tv_time, DateTimeUtils.getDate((item.getCreated_time() + "000"), "yyyy-MM-dd HH:mm:ss"));
        }
        if (item.getWithdraw_type() == 1) { //提现
            holder.setGone(R.id.ll_tx, true);
            holder.setGone(R.id.ll_dk, false);
            holder.setText(R.id.tv_name, item.getCard_holder_name());
            holder.setText(R.id.tv_withdrawaling_amount, "¥" +item.getWithdraw_money());
            holder.setText(R.id.tv_withdrawal_ordernnum, "（含"+item.getOrder_quantity()+"个订单）");

            if(commission){
                holder.setGone(R.id.ll_have,false);
            }
            holder.setText(R.id.tv_amount, "¥"+ item.getPaid_money());
            // Cleared before the status switch, so only a completed withdrawal with unpaid money
            // writes it. For example, an unpaid amount of "50.00" gives "(¥50.00未提现成功)", meaning
            // that amount was not withdrawn.
            holder.setText(R.id.tv_unpaid_amount, "");
            // Status 1 shows as in progress in the main red colour and status 2 as completed in
            // gray. Other values leave the text untouched.
            switch (item.getStatus()) {
                case 1:
                    holder.setText(R.id.tv_status, "提现中");
                    holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.main_red_color));
                    break;
                case 2:
                    holder.setText(R.id.tv_status, "已完成");
                    holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray66));
                    if (DoubleUtil.getDouble(item.getUnpaid_money()) > 0) {
                        holder.setText(R.id.tv_unpaid_amount, "(¥" + item.getUnpaid_money() + "未提现成功"+")");
                    }
                    break;
            }
        } else {
            holder.setGone(R.id.ll_tx, false);
            holder.setGone(R.id.ll_dk, true);
            holder.setText(R.id.tv_ordernum, item.getDeduction_product_order_sn());
            holder.setText(R.id.tv_deduction_amount, "¥" + item.getDeduction_amount());
            holder.setText(R.id.tv_deduction_ordernnum, "（含"+item.getOrder_quantity()+"个订单）");
            // Deduction status 1 means deducting (red) and status 2 means completed (gray).
            switch (item.getDeduction_status()) {
                case 1:
                    holder.setText(R.id.tv_status, "抵扣中");
                    holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.main_red_color));
                    break;
                case 2:
                    holder.setText(R.id.tv_status, "已完成");
                    holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.gray66));
                    break;
            }
        }

        // The flag passed to setGone means visible, so true shows the marker on the final position
        // only.
        if (showNoMore && holder.getAdapterPosition() == mData.size() - 1) {
            holder.setGone(R.id.nomore, true);
        } else {
            holder.setGone(R.id.nomore, false);
        }
    }

}
