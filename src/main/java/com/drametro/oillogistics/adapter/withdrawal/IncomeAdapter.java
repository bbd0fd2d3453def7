/*
 * Binds earning entries to item_income, choosing the row shape from the type field and each
 * entry's order_type. Type 1 gives a commission row with an invoice status label. Any other type
 * gives a freight row for order_type 1 and a product row otherwise. Freight and commission rows
 * share the goods block and the plate tags, while product rows use the trade block with a product
 * image. Each branch sets the visibility of both blocks, so a recycled view switches shape fully.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.IncomeListBean;
import com.drametro.oillogistics.customview.StringTagLayout;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeListBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to 0, which selects the order rows; setType(1) switches to commission rows for rows
     * bound afterwards.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public IncomeAdapter(List<IncomeListBean.ListBean> data) {

        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListBean.ListBean listBean) {
        StringTagLayout string_tag_layout = helper.getView(R.id.flowTagLayout);
        if(type==1){
            // Commission rows show the status label and the goods block.
            helper.setGone(R.id.tv_status,true);
            helper.setGone(R.id.ll_goods,true);
            // Invoice label: is_invoicing 1 with invoicing_status 1 gives "已开票" on blue.
            // is_invoicing 1 with any other status gives "未开票" on yellow. Any other is_invoicing
            // gives "不开票" on green.
            if(listBean.getIs_invoicing()==1){
                if(listBean.getInvoicing_status()==1){
                    helper.setText(R.id.tv_status,"已开票");
                    helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_leftbottom_radius_blue);
                } else{
                    helper.setText(R.id.tv_status,"未开票");
                    helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_leftbottom_radius_yellow);
                }
            } else{
                helper.setText(R.id.tv_status,"不开票");
                helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_leftbottom_radius_green);
            }
            helper.setText(R.id.price,listBean.getCommission_money());
            helper.setGone(R.id.ll_trade,false);
            helper.setText(R.id.tv_code,"订单编号："+listBean.getFreight_order_sn());
            helper.setText(R.id.address_start, listBean.getStart_point());
            helper.setText(R.id.address_end,listBean.getEnd_point());
            // The category text joins goods name and tonnage; for example "diesel" and "30" give
            // "diesel | 30吨".
            helper.setText(R.id.cate,listBean.getFreight_goodsname()+" | "+listBean.getFreight_number()+"吨");
            // Comma-separated plate numbers become tags. A null or empty string calls removeTag,
            // so a recycled row drops the previous entry's tags.
            if (!StringUtils.isNullOrEmpty(listBean.getLicense_plate_number())) {
                string_tag_layout.addTags(Arrays.asList(listBean.getLicense_plate_number().split(",")));
            }else{
                string_tag_layout.removeTag();
            }
        }else {
            if (listBean.getOrder_type()==1){
                // A freight order with status 3 shows real_amount; any other status shows
                // paid_amount.
                if(listBean.getFreight_order_status()==3){
                    helper.setText(R.id.price,listBean.getReal_amount());
                }else{
                    helper.setText(R.id.price,listBean.getPaid_amount());
                }
                helper.setGone(R.id.ll_goods,true);
                helper.setGone(R.id.ll_trade,false);
                helper.setText(R.id.tv_code,"订单编号："+listBean.getFreight_order_sn());
                helper.setText(R.id.address_start, listBean.getStart_point());
                helper.setText(R.id.address_end,listBean.getEnd_point());
                helper.setText(R.id.cate,listBean.getFreight_goodsname()+" | "+listBean.getFreight_number()+"吨");
                if (!StringUtils.isNullOrEmpty(listBean.getLicense_plate_number())) {
                    string_tag_layout.addTags(Arrays.asList(listBean.getLicense_plate_number().split(",")));
                }else{
                    string_tag_layout.removeTag();
                }
            }else{
                // Product rows remove the goods block, show the trade block, and display
                // refund_amount as the trade price, with default_banner as the default image.
                helper.setGone(R.id.ll_goods,false);
                helper.setGone(R.id.ll_trade,true);
                helper.setText(R.id.tv_trade_code,"订单编号："+listBean.getProduct_order_sn());
                helper.setText(R.id.tv_company_name,listBean.getSuppliers_name());
                helper.setText(R.id.product_title,listBean.getProduct_title());
                helper.setText(R.id.product_num,"× "+listBean.getProduct_number()+"吨");
                helper.setText(R.id.tv_trade_address,listBean.getStart_point());
                helper.setText(R.id.tv_trade_ml,listBean.getEnd_point());
                helper.setText(R.id.tv_trade_price,listBean.getRefund_amount());
                GlideLoad.loadImg(mContext, "http://images.example/" + listBean.getProduct_image(), (ImageView) helper.getView(R.id.img)
                        , R.mipmap.default_banner);
            }
        }
    }
}
