/*
 * Binds withdrawable-order entries to item_choose_withdrawal in one of three row shapes. The type
 * field, set through setType, picks a commission layout for type 1 and an order layout for any
 * other value. Within the order layout, order_type 1 gives a freight row and anything else a
 * product row. Each bind first restores the selection image and hides the plate tags, then the
 * branch decides what to show. The selection image reflects isSelected(), except for freight
 * orders whose status is not 3, which show the not-chosen image.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.CanWithdrawalListBean;
import com.drametro.oillogistics.customview.StringTagLayout;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public class ChooseWithdrawalAdapter extends BaseQuickAdapter<CanWithdrawalListBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so until setType(1) is called every row uses the order layout.
     */
    private int type;
    public ChooseWithdrawalAdapter(List<CanWithdrawalListBean.ListBean> data) {

        super(R.layout.item_choose_withdrawal, data);
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their shape until they are
     * rebound, for example after notifyDataSetChanged().
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CanWithdrawalListBean.ListBean listBean) {
        ImageView imageView = helper.getView(R.id.iv_choose);
        // The selector is restored here because the freight branch may replace it with
        // btn_notchoose, and a recycled row would otherwise keep that image.
        imageView.setImageResource(R.drawable.car_selector);
        StringTagLayout string_tag_layout = helper.getView(R.id.flowTagLayout);
        // The tags are hidden first so that a recycled row without plate numbers shows none; they
        // become visible again only when a plate string is present.
        string_tag_layout.setVisibility(View.GONE);
        if(type==1){
                imageView.setSelected(listBean.isSelected());
            // setGone(id, false) removes a view and true shows it. Here the extra-amount row and
            // the trade block are removed and the goods block is shown.
            helper.setGone(R.id.ll_df,false);
            helper.setGone(R.id.ll_goods,true);
            helper.setText(R.id.tv_price_type,"佣金总额:");
            helper.setText(R.id.price,listBean.getCommission_money());
            helper.setGone(R.id.ll_trade,false);
                helper.setText(R.id.tv_code,"订单编号："+listBean.getFreight_order_sn());
            helper.setText(R.id.address_start, listBean.getStart_point());
            helper.setText(R.id.address_end,listBean.getEnd_point());
            helper.setText(R.id.cate,listBean.getFreight_goodsname()+" | "+listBean.getFreight_number()+"吨");
            if (!StringUtils.isNullOrEmpty(listBean.getLicense_plate_number())) {
                string_tag_layout.setVisibility(View.VISIBLE);
                // Plate numbers arrive as one comma-separated string; for example "A123,B456"
                // yields two tags.
                string_tag_layout.addTags(Arrays.asList(listBean.getLicense_plate_number().split(",")));
            }
        }else {
            // For a freight order, only status 3 lets the selection image reflect isSelected().
            if (listBean.getOrder_type()==1){
                helper.setGone(R.id.ll_df,false);
                if (listBean.getFreight_order_status()==3){
                    imageView.setSelected(listBean.isSelected());
                }else{
                    imageView.setImageResource(R.mipmap.btn_notchoose);
                    // The extra row with surplus_amount shows only when DoubleUtil.isDouble
                    // accepts paid_amount. ll_df was removed just above, so other cases stay
                    // hidden.
                    if(DoubleUtil.isDouble(listBean.getPaid_amount())){
                        helper.setGone(R.id.ll_df,true);
                        helper.setText(R.id.tv_df,listBean.getSurplus_amount());
                    }
                }
                helper.setText(R.id.price,listBean.getReal_amount());
                helper.setGone(R.id.ll_goods,true);
                helper.setGone(R.id.ll_trade,false);
                helper.setText(R.id.tv_code,"订单编号："+listBean.getFreight_order_sn());
                helper.setText(R.id.address_start, listBean.getStart_point());
                helper.setText(R.id.address_end,listBean.getEnd_point());
                helper.setText(R.id.cate,listBean.getFreight_goodsname()+" | "+listBean.getFreight_number()+"吨");
                if (!StringUtils.isNullOrEmpty(listBean.getLicense_plate_number())) {
                    string_tag_layout.setVisibility(View.VISIBLE);
                    string_tag_layout.addTags(Arrays.asList(listBean.getLicense_plate_number().split(",")));
                }
            }else{
                // Product rows use default_banner as the default product image and show
                // real_amount beside refund_amount.
                imageView.setSelected(listBean.isSelected());
                helper.setGone(R.id.ll_df,false);
                helper.setGone(R.id.ll_goods,false);
                helper.setGone(R.id.ll_trade,true);
                helper.setText(R.id.tv_trade_code,"订单编号："+listBean.getProduct_order_sn());
                helper.setText(R.id.tv_company_name,listBean.getSuppliers_name());
                helper.setText(R.id.product_title,listBean.getProduct_title());
                helper.setText(R.id.product_num,"× "+listBean.getProduct_number()+"吨");
                helper.setText(R.id.tv_trade_address,listBean.getStart_point());
                helper.setText(R.id.tv_trade_ml,listBean.getEnd_point());
                helper.setText(R.id.tv_trade_price,listBean.getReal_amount());
                helper.setText(R.id.tv_trade_loseprice,listBean.getRefund_amount());
                GlideLoad.loadImg(mContext, "http://images.example/" + listBean.getProduct_image(), (ImageView) helper.getView(R.id.img)
                        , R.mipmap.default_banner);
            }
        }
    }
}
