/*
 * Binds each TradeListBean to an item_my_product row. The showEdit flag is set from outside and,
 * when on, shows one of two action bars according to statuss. convert then marks the seller as
 * person, business or platform from status and picks the price to show. When no usable price
 * exists, it falls back to the 议价 label through showNegotiable. The title, update time and refresh
 * state follow, and the action ids are registered with the adapter's click listeners.
 */
package com.drametro.oillogistics.adapter.mainproduct;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.List;

public class TradeListAdapter extends BaseQuickAdapter<TradeListBean, BaseViewHolder> {

    /**
     * Checked on every bind. When it is false, convert leaves the visibility of both action bars
     * as it is.
     */
    private boolean showEdit;

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public TradeListAdapter(List<TradeListBean> list) {
        super(R.layout.item_my_product, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeListBean item) {

        LinearLayout ll_edit = (LinearLayout) helper.getView(R.id.ll_edit);
        LinearLayout ll_off = (LinearLayout) helper.getView(R.id.ll_off);
        helper.setGone(R.id.flag_blocktrade, false);
        if (showEdit) {
            // statuss 2 shows the off-shelf bar and hides the edit bar; any other value does the
            // reverse.
            if (item.getStatuss() == 2) {
                ll_off.setVisibility(View.VISIBLE);
                ll_edit.setVisibility(View.GONE);
            } else {
                ll_edit.setVisibility(View.VISIBLE);
                ll_off.setVisibility(View.GONE);
            }
        }
        RoundImageView round_img = (RoundImageView) helper.getView(R.id.img);
        TextView tv_platform_discount_price = (TextView) helper.getView(R.id.platform_discount_price);
        CustomPriceTextView custom_price_text_view = (CustomPriceTextView) helper.getView(R.id.price);
        // UrlUtils.imgUrlToUrl builds the image address, and default_goods is the placeholder
        // image.
        GlideLoad.loadImg(mContext, UrlUtils.imgUrlToUrl(item.getImg()), round_img, R.mipmap.default_goods);
        // All seller flags are reset to hidden and tv_yuan is made visible. This leaves the status
        // branch below to decide what a recycled row shows.
        helper.setGone(R.id.flag_person, false);
        helper.setGone(R.id.flag_business, false);
        helper.setGone(R.id.flag_platform, false);

        helper.setGone(R.id.tv_yuan, true);
        if (item.getStatus() == 1) {//个人
            helper.setGone(R.id.flag_person, true);
            // A missing or zero price shows 议价 and hides the yuan unit. A non-numeric price makes
            // parseDouble throw; the catch then shows 议价 as well.
            try {
                //价格加载
                if (StringUtils.isNullOrEmpty(item.getPrice()) || Double.parseDouble(item.getPrice()) == 0){
                    showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
                }else{
                    custom_price_text_view.setVisibility(View.VISIBLE);
                    tv_platform_discount_price.setVisibility(View.GONE);
                    custom_price_text_view.setPriceText(""+item.getPrice());
                }
            } catch (Exception e) {
                showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
            }
        } else if (item.getStatus() == 2) {//企业
            helper.setGone(R.id.flag_business, true);
            try {
                if (StringUtils.isNullOrEmpty(item.getPrice()) || Double.parseDouble(item.getPrice()) == 0){
                    showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
                }else{
                    custom_price_text_view.setVisibility(View.VISIBLE);
                    tv_platform_discount_price.setVisibility(View.GONE);
                    custom_price_text_view.setPriceText(""+item.getPrice());
                }
            } catch (Exception e) {
                showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
            }
        } else if (item.getStatus() == 3) {//平台
            helper.setGone(R.id.flag_platform, true);
            // A purchase_type of 2 adds the block-trade flag, which was reset to hidden at the
            // top.
            if (item.getPurchase_type() == 2){
                //大宗交易标
                helper.setGone(R.id.flag_blocktrade,true);
            }
            try {
                //价格加载
                if (StringUtils.isNullOrEmpty(item.getPreferential_price()) || Double.parseDouble(item.getPreferential_price()) == 0){
                    custom_price_text_view.setTextColor(mContext.getResources().getColor(R.color.main_red_color));
                    if (StringUtils.isNullOrEmpty(item.getPrice()) || Double.parseDouble(item.getPrice()) == 0){
                        showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
                    }else{
                        custom_price_text_view.setVisibility(View.VISIBLE);
                        tv_platform_discount_price.setVisibility(View.GONE);
                        custom_price_text_view.setPriceText(""+item.getPrice());
                    }
                }else{
                    custom_price_text_view.setVisibility(View.VISIBLE);
                    tv_platform_discount_price.setVisibility(View.GONE);
                    custom_price_text_view.setPriceText(""+item.getPreferential_price());
                }
            } catch (Exception e) {
                showNegotiable(helper, custom_price_text_view, tv_platform_discount_price);
            }
        }
        TextView tv_name = (TextView) helper.getView(R.id.title);
        tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A null title clears the text.
        if (item.getTitle() != null) {
            helper.setText(R.id.title, item.getTitle());
        } else {
            helper.setText(R.id.title, "");
        }
        // A zero update_time clears the time text.
        if (item.getUpdate_time() != 0) {
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
        } else {
            helper.setText(R.id.time, "");
        }
        // Label and colour are rewritten on every bind, so a recycled row does not keep 已刷新.
        TextView tv_refresh = (TextView) helper.getView(R.id.refresh);
        if (item.getRefresh_status() == 1) {
            tv_refresh.setText("已刷新");
            tv_refresh.setTextColor(mContext.getResources().getColor(R.color.gray99));
        } else {
            tv_refresh.setText("刷新");
            tv_refresh.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
        }
        helper.addOnLongClickListener(R.id.all);
        // Taps on these ids reach the adapter's item-child click listener, and long presses on the
        // whole row reach the long-click listener.
        helper.addOnClickListener(R.id.edit, R.id.share, R.id.refresh, R.id.offshelf, R.id.reonshelf, R.id.delete, R.id.offreason);
    }

    /** A row without a usable price shows 议价 in place of the price and hides the yuan unit. */
    private void showNegotiable(BaseViewHolder helper, CustomPriceTextView priceView, TextView negotiableView) {
        // Changes visibility directly on the views passed in and hides tv_yuan through the holder.
        // The price branches restore the views when a price exists, and tv_yuan is shown again at
        // the top of convert.
        priceView.setVisibility(View.GONE);
        negotiableView.setVisibility(View.VISIBLE);
        negotiableView.setText("议价");
        helper.setGone(R.id.tv_yuan, false);
    }
}
