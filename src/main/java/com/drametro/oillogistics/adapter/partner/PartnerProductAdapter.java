/*
 * Binds each TradeListBean to one row of item_home_partnerproduct through BaseQuickAdapter, which
 * calls convert for each visible row and reuses row views. Each bind loads the product image, sets
 * the block-trade flag from purchase_type, picks the preferential or list price, and fills in
 * title and update time. Each field is written on both branches of its check, so a recycled row
 * never keeps values from the item it showed before.
 */
package com.drametro.oillogistics.adapter.partner;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class PartnerProductAdapter extends BaseQuickAdapter<TradeListBean, BaseViewHolder> {
    public PartnerProductAdapter(List<TradeListBean> lists) {
        super(R.layout.item_home_partnerproduct, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean bean) {
        // The image URL is a fixed host prefix followed by getImg(), and default_goods is passed
        // as the default image.
        GlideLoad.loadImg(mContext, "http://images.example/" + bean.getImg(), (ImageView) helper.getView(R.id.img)
                , R.mipmap.default_goods);
        // In this holder setGone(id, true) makes the view visible, so the platform flag and the
        // yuan unit show on every row.
        helper.setGone(R.id.flag_platform,true);
        helper.setGone(R.id.tv_yuan,true);
        CustomPriceTextView priceTextView = helper.getView(R.id.price);
        // Only purchase_type 2 shows the block-trade flag; any other value hides it.
        if (bean.getPurchase_type() == 2) {
            helper.setVisible(R.id.flag_blocktrade, true);
        }else {
            helper.setVisible(R.id.flag_blocktrade, false);
        }
        try {
            // The preferential price replaces the list price only when it is present and parses to
            // non-zero, so "0" or "0.00" falls back to getPrice(). A non-numeric value throws and
            // also falls back to getPrice().
            if (!StringUtils.isNullOrEmpty(bean.getPreferential_price()) && Double.parseDouble(bean.getPreferential_price()) != 0) {//但是优惠后的值不为空
                priceTextView.setPriceText("" + bean.getPreferential_price());
            } else {
                priceTextView.setPriceText("" + bean.getPrice());
            }
        } catch (Exception e) {
            priceTextView.setPriceText("" + bean.getPrice());
        }
        if (bean.getTitle() != null) {
            helper.setText(R.id.title, bean.getTitle());
        } else {
            helper.setText(R.id.title, "");
        }
        // An update_time of 0 blanks the time; any other value is passed as its decimal text, such
        // as "1600000000", to getStandardDate.
        if (bean.getUpdate_time() != 0) {
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(bean.getUpdate_time() + ""));
        } else {
            helper.setText(R.id.time, "");
        }
    }
}
