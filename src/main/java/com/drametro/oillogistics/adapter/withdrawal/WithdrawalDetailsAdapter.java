/*
 * Renders withdrawal detail rows, each an order with its amount, and picks the fields to show by
 * order kind. When the adapter's type is 1, each row also gets a review status badge, a rejection
 * reason and a nested list of payment records. convert fills the order block first, then the
 * amount and status block. The type set through setType applies to every row bound afterwards.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WithdrawalDetailsBean;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class WithdrawalDetailsAdapter extends BaseQuickAdapter<WithdrawalDetailsBean.WithdrawDetailBean, BaseViewHolder> {

    /**
     * Defaults to 1, the mode that shows the status, the remarks and the payment records. Any
     * other value shows only the amount and hides the status badge.
     */
    private int type = 1;

    public WithdrawalDetailsAdapter(List<WithdrawalDetailsBean.WithdrawDetailBean> data) {
        super(R.layout.item_withdrawal_details, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalDetailsBean.WithdrawDetailBean item) {
        // Order type 1 shows the freight order number and a start-to-end route. Every other type
        // shows the product order number, puts the product title in the end field and hides the
        // start field and the arrow, since the flag passed to setGone means visible.
        if (item.getOrder_type() == 1) {
            holder.setText(R.id.tv_order_num, "订单编号：" + item.getFreight_order_sn());
            holder.setText(R.id.tv_address_start, item.getStart_point());
            holder.setGone(R.id.tv_address_start, true);
            holder.setGone(R.id.tv_to, true);
            holder.setText(R.id.tv_address_end, item.getEnd_point());
        } else {
            holder.setText(R.id.tv_order_num, "订单编号：" + item.getProduct_order_sn());
            holder.setText(R.id.tv_address_end, item.getProduct_title());
            holder.setGone(R.id.tv_address_start, false);
            holder.setGone(R.id.tv_to, false);
        }

        if (type == 1) {
            holder.setText(R.id.tv_order_amount, "¥" + item.getPayment_amount());
            // The remarks block is hidden first, so a recycled row shows a reason only when status
            // 4 with a non-empty remark turns it back on.
            holder.setGone(R.id.ll_remarks, false);
            switch (item.getPayment_status()) {
                // Status 0 and status 1 both read as under review. Status 2 means the withdrawal
                // succeeded, 3 means payment failed and 4 means review rejected.
                case 0:
                case 1://审核中
                    holder.setBackgroundRes(R.id.tv_status, R.mipmap.withdrawal_shz);
                    holder.setText(R.id.tv_status, "审核中");
                    break;
                case 2:
                    holder.setBackgroundRes(R.id.tv_status, R.mipmap.withdrawal_txcg);
                    holder.setText(R.id.tv_status, "提现成功");
                    break;
                case 3://打款失败
                    holder.setBackgroundRes(R.id.tv_status, R.mipmap.withdrawal_dksb);
                    holder.setText(R.id.tv_status, "打款失败");
                    break;
                case 4://审核驳回
                    holder.setBackgroundRes(R.id.tv_status, R.mipmap.withdrawal_shbh);
                    holder.setText(R.id.tv_status, "审核驳回");
                    if (!StringUtils.isNullOrEmpty(item.getHandle_remark())) {
                        holder.setGone(R.id.ll_remarks, true);
                        holder.setText(R.id.tv_remarks, "驳回原因：" + item.getHandle_remark());
                    }
                    break;
            }
            // A new linear layout manager and a child adapter over this item's payment_info list
            // are set on every bind. A null or empty list hides the nested list instead.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            if (item.getPayment_info() != null && item.getPayment_info().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setHasFixedSize(true);
                ChildWithdrawalDetailsAdapter addAdapter = new ChildWithdrawalDetailsAdapter(item.getPayment_info());
                recyclerView.setAdapter(addAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            holder.setText(R.id.tv_order_amount, "¥" + item.getPayment_amount());
            holder.setGone(R.id.tv_status, false);
        }
    }

}
