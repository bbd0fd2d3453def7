/*
 * Fills each item_attention_goods row for a followed cargo listing: goods name, departure date,
 * freight price, route endpoints, update time, and a block of publisher marks chosen by the item's
 * identity code. Identities 1 and 2 show the publisher's name and avatar with a person or business
 * mark. Identity 3 replaces them with remaining and sold tonnage, settlement text and an ended
 * badge. showNoMore, set from outside, decides whether the last row shows the no-more footer.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AttentionGoodsBean;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 我关注的信息列表适配器
 */
public class MyAttentionGoodsListAdapter extends BaseQuickAdapter<AttentionGoodsBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change appears only when rows are bound again.
     */
    private boolean showNoMore = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public MyAttentionGoodsListAdapter(List<AttentionGoodsBean.ListBean> data) {
        super(R.layout.item_attention_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionGoodsBean.ListBean item) {
        if (item.getGoodsname() != null) {
            helper.setText(R.id.cate, item.getGoodsname());
        }
        // A zero time means no departure date, and the field is cleared rather than left with a
        // recycled row's text.
        if (item.getTime() != 0) {
            helper.setText(R.id.starttime, (DateTimeUtil.getQYDate(item.getTime() + "")) + "起运");
        } else {
            helper.setText(R.id.starttime, "");
        }
        // Price resolution: an empty price reads as negotiable. A positive tax point shows the
        // after-tax price instead of the base price, e.g. tax point 0.06 with after-tax price 530
        // shows 530元/吨. Otherwise a positive base price is shown, and a zero or negative one falls
        // back to negotiable.
        if (StringUtils.isNullOrEmpty(item.getPrice())) {
            helper.setText(R.id.price, "议价");
        } else {
            if (DoubleUtil.getDouble(item.getTax_point()) > 0) {
                helper.setText(R.id.price, item.getPrice_after_tax() + "元/吨");
            } else if (DoubleUtil.getDouble(item.getPrice()) > 0) {
                helper.setText(R.id.price, item.getPrice() + "元/吨");
            } else {
                helper.setText(R.id.price, "议价");
            }
        }
        helper.setText(R.id.address, item.getStart_point());
        helper.setText(R.id.address2, item.getDestination());

        if (item.getUpdate_time() != 0) {
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
        } else {
            helper.setText(R.id.time, "");
        }

        //设置信息标识
        if (item.getIdentity() == 1) {
            // Identity 1: personal publisher, with the real name in the company view and the
            // avatar loaded from the image host, using the default head as placeholder. Tonnage,
            // settlement, ended and self marks are hidden. Identity values other than 1, 2 and 3
            // leave all these views as they are.
            helper.setGone(R.id.remaining, false);
            helper.setGone(R.id.tv_sold, false);
            helper.setGone(R.id.iv_end, false);
            helper.setGone(R.id.tv_settlement, false);
            helper.setGone(R.id.self_flag, false);
            helper.setGone(R.id.flag_business, false);
            helper.setGone(R.id.company, true);
            helper.setGone(R.id.img, true);
            helper.setGone(R.id.flag_person, true);
            helper.setText(R.id.company, item.getRelname());
            GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), (ImageView) helper.getView(R.id.img), R.mipmap.head_default);
        } else if (item.getIdentity() == 2) {
            helper.setGone(R.id.remaining, false);
            helper.setGone(R.id.tv_sold, false);
            helper.setGone(R.id.iv_end, false);
            helper.setGone(R.id.tv_settlement, false);
            helper.setGone(R.id.self_flag, false);
            helper.setGone(R.id.flag_business, true);
            helper.setGone(R.id.company, true);
            helper.setGone(R.id.img, true);
            helper.setGone(R.id.flag_person, false);
            helper.setText(R.id.company, item.getCompanyname());
            GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), (ImageView) helper.getView(R.id.img), R.mipmap.head_default);
        } else if (item.getIdentity() == 3) {
            helper.setGone(R.id.company, false);
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.remaining, true);
            helper.setGone(R.id.tv_sold, true);
            helper.setGone(R.id.self_flag, true);
            helper.setGone(R.id.flag_business, false);
            helper.setGone(R.id.flag_person, false);
            helper.setText(R.id.remaining, "剩余" + item.getSurplus_number() + "吨");
            helper.setText(R.id.tv_sold, " | 已抢购" + item.getSold_number() + "吨");

            //设置结算方式，若无，则不显示
            helper.setGone(R.id.tv_settlement, !StringUtils.isNullOrEmpty(item.getPayment_method_explain()));
            helper.setText(R.id.tv_settlement, item.getPayment_method_explain());

            // Goods status 1 means trading is still open, so the ended badge is hidden; any other
            // status shows it.
            if (item.getGoods_status() == 1) {//交易中
                helper.setGone(R.id.iv_end, false);
            } else {//交易结束
                helper.setGone(R.id.iv_end, true);
            }
        }

        // The footer shows only on the last item (position 9 of 10 items) and only when showNoMore
        // is set. Every other row hides it explicitly because rows are recycled.
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.nomore, true);
        } else {
            helper.setGone(R.id.nomore, false);
        }
    }

}
