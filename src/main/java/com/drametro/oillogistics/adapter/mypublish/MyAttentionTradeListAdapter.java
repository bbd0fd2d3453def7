/*
 * Fills item_attention_trade rows for followed trade listings. The status code selects the
 * publisher presentation. Status 1 is a personal publisher with avatar and real name, and 2 is a
 * company with company avatar and name. Status 3 is a platform listing with no avatar and an
 * invisible but space-keeping bottom bar, plus an extra mark for installment purchases. Every row
 * then loads the product image, update time and title, switches between a numeric price in
 * CustomPriceTextView and the negotiable label, and shows the footer on the last row when
 * showNoMore is set.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AttentionTradeBean;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 我关注的信息列表适配器
 */
public class MyAttentionTradeListAdapter extends BaseQuickAdapter<AttentionTradeBean.ListBean, BaseViewHolder> {

    private boolean showNoMore = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public MyAttentionTradeListAdapter(List<AttentionTradeBean.ListBean> data) {
        super(R.layout.item_attention_trade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionTradeBean.ListBean item) {
        CustomPriceTextView customPriceTextView = helper.getView(R.id.price);
        // Reset on every bind because only platform items with purchase type 2 turn it back on, so
        // a recycled row cannot keep the mark.
        helper.setGone(R.id.flag_blocktrade, false);
        switch (item.getStatus()) {
            case 1:
                helper.setGone(R.id.flag_platform, false);//平台供应
                helper.setGone(R.id.flag_business, false);//企业供应
                helper.setGone(R.id.ll_bottom, true);//底部
                helper.setGone(R.id.flag_person, true);//用户供应
                helper.setGone(R.id.iv_head, true);//将头像显示
                // Personal avatars fall back to the default head, while company avatars below fall
                // back to the company default.
                GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.head_default);
                helper.setText(R.id.tv_name, item.getRelname());
                break;
            case 2:
                helper.setGone(R.id.flag_platform, false);
                helper.setGone(R.id.flag_person, false);
                helper.setGone(R.id.ll_bottom, true);
                helper.setGone(R.id.flag_business, true);
                helper.setGone(R.id.iv_head, true);
                GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.default_company);
                helper.setText(R.id.tv_name, item.getCompanyname());
                break;
            case 3:
                helper.setGone(R.id.flag_person, false);
                helper.setGone(R.id.flag_business, false);
                helper.setGone(R.id.flag_platform, true);

                if (item.getPurchase_type() == 2) {//分期采购
                    helper.setGone(R.id.flag_blocktrade, true);
                }

                // setVisible false leaves the bottom bar invisible but still taking space, unlike
                // the gone state used in the other cases.
                helper.setVisible(R.id.ll_bottom, false);
                helper.setGone(R.id.iv_head, false);
                break;
            // Other status values leave the publisher views as they were last bound.
            default:
                break;
        }


        GlideLoad.loadImg(mContext, "http://img.example/" + item.getImg(), (ImageView) helper.getView(R.id.img), R.mipmap.default_goods);
        if (item.getUpdate_time() != 0) {
            helper.setText(R.id.tv_time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.tv_title, item.getTitle());
        // The catch covers parseDouble on a non-numeric price. In that case the price views show
        // the negotiable state.
        try {
            // A price of 1200 shows the custom price view and the yuan unit and hides the
            // negotiable label. A price of 0 or an empty one shows only the negotiable label.
            if (!StringUtils.isNullOrEmpty(item.getPrice()) && Double.parseDouble(item.getPrice()) != 0) {
                helper.setGone(R.id.tv_yj, false);
                helper.setGone(R.id.tv_yuan, true);
                customPriceTextView.setVisibility(View.VISIBLE);
                customPriceTextView.setPriceText(item.getPrice());
            } else {
                helper.setGone(R.id.tv_yj, true);
                helper.setGone(R.id.tv_yuan, false);
                helper.setText(R.id.tv_yj, "议价");
                customPriceTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            helper.setGone(R.id.tv_yj, true);
            helper.setGone(R.id.tv_yuan, false);
            helper.setText(R.id.tv_yj, "议价");
            customPriceTextView.setVisibility(View.GONE);
        }
        // The footer shows only on the last item and only when showNoMore is set. Other rows hide
        // it because rows are recycled.
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.nomore, true);
        } else {
            helper.setGone(R.id.nomore, false);
        }
    }

}
