/*
 * Lists the orders picked for withdrawal in item_confirm_withdrawal, one row per
 * CanWithdrawalListBean.ListBean, with an order number, an amount and a route or title. A row
 * whose commission id is zero or below and whose order_type is not 1 is shown as a product order.
 * Every other row shows its freight order number and its start and end points.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;

import java.util.List;

public class ConfirmWithdrawalAdapter extends BaseQuickAdapter<CanWithdrawalListBean.ListBean, BaseViewHolder> {

    public ConfirmWithdrawalAdapter(List<CanWithdrawalListBean.ListBean> data) {

        super(R.layout.item_confirm_withdrawal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanWithdrawalListBean.ListBean listBean) {

        // Product-order rows show the refund amount and put the product title in the end-address
        // view, removing the start view and the "to" marker.
        if(listBean.getUser_commission_id()<=0&&listBean.getOrder_type()!=1){
            helper.setText(R.id.tv_order_num,"订单编号："+listBean.getProduct_order_sn());
            helper.setText(R.id.tv_order_amount,"¥"+listBean.getRefund_amount());
            helper.setText(R.id.tv_address_end,listBean.getProduct_title());
            helper.setGone(R.id.tv_address_start,false);
            helper.setGone(R.id.tv_to,false);
        }else{
            helper.setText(R.id.tv_order_num,"订单编号："+listBean.getFreight_order_sn());
            // A positive commission id shows commission_money; otherwise real_amount shows. For
            // example, id 0 with order_type 1 shows real_amount.
            if(listBean.getUser_commission_id()>0){
                helper.setText(R.id.tv_order_amount,"¥"+listBean.getCommission_money());
            } else{
                helper.setText(R.id.tv_order_amount,"¥"+listBean.getReal_amount());
            }
            helper.setText(R.id.tv_address_start,listBean.getStart_point());
            // Both views are shown again here because a recycled product row may have removed
            // them.
            helper.setGone(R.id.tv_address_start,true);
            helper.setGone(R.id.tv_to,true);
            helper.setText(R.id.tv_address_end,listBean.getEnd_point());
        }

    }
}
