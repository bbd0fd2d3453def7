/*
 * Binds followed products into item_my_attention_product rows through one delegate that accepts
 * every item. Each row loads the product image, labels the seller kind from the status code, and
 * shows a bold title, the update time and a unit price. The last row shows the no-more footer when
 * showNoMore is set. isNonZeroPrice decides between a numeric price and the negotiable label.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 我关注的商品适配器
 */
public class MyAttentionProductAdapter extends MultiItemTypeAdapter<TradeListBean> {
    /**
     * Kept for image loading inside the delegate.
     */
    private Context context;
    /**
     * Read on each bind, so a change appears the next time rows are bound.
     */
    private boolean showNoMore = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    /**
     * Returns true only for text that parses to a number other than zero: 350 gives true, 0.00
     * gives false. Unparsable text such as abc also gives false through the caught exception
     * instead of breaking the bind.
     */
    private static boolean isNonZeroPrice(String price) {
        try {
            return Double.parseDouble(price) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public MyAttentionProductAdapter(Context context, List<TradeListBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate
            implements ItemViewDelegate<TradeListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_attention_product;
        }

        @Override
        public boolean isForViewType(TradeListBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, TradeListBean tradegoodsBeanList, int position) {

            RoundImageView img = (RoundImageView) holder.getView(R.id.img);

            GlideLoad.loadImg(context, "http://img.example/" + tradegoodsBeanList.getImg(), img, R.mipmap.default_goods);
            // Status 1, 2 and 3 label the seller as person, enterprise or platform. Any other
            // value leaves the label untouched.
            if (tradegoodsBeanList.getStatus() == 1) {
                holder.setText(R.id.name, "个人");
            } else if (tradegoodsBeanList.getStatus() == 2) {
                holder.setText(R.id.name, "企业");
            } else if (tradegoodsBeanList.getStatus() == 3) {
                holder.setText(R.id.name, "平台");
            }
            TextView title = holder.getView(R.id.title);
            // Applied on each bind, so every row, recycled or new, shows a bold title.
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (tradegoodsBeanList.getTitle() != null) {
                holder.setText(R.id.title, tradegoodsBeanList.getTitle());
            } else {
                holder.setText(R.id.title, "");
            }
            if (tradegoodsBeanList.getUpdate_time() != 0) {
                holder.setText(R.id.time, DateTimeUtil.getStandardDate(tradegoodsBeanList.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.time, "");
            }
            // The empty check runs first so parseDouble never sees an empty string. A non-numeric
            // price or zero is shown as negotiable.
            if (!StringUtils.isNullOrEmpty(tradegoodsBeanList.getPrice()) && isNonZeroPrice(tradegoodsBeanList.getPrice())) {
                // Example: a price of 350 shows 单价:  350元/吨.
                holder.setText(R.id.price, "单价:  " + tradegoodsBeanList.getPrice() + "元/吨");
            } else {
                holder.setText(R.id.price, "单价:  " + "议价");
            }
            // With showNoMore set and 8 items, only position 7 shows the footer, and all others
            // hide it.
            if (showNoMore && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }


            // Giving the footer a click listener makes it clickable, so taps on it stop there
            // instead of reaching the row.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }
}
