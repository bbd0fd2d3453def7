/*
 * Binds TradeListBean items to item_personpage_product through one delegate that matches every
 * item. Each row gets the product image, update time and title. It then shows either the price
 * with a yuan unit or a "议价" label, chosen by parsing the price. A "nomore" footer shows on the
 * last row while the base adapter's isShowNoMore() is true.
 */
package com.drametro.oillogistics.adapter.personalpageadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.main.TradeListBean;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class ProductPersonPageAdapter extends BaseMultiItemTypeAdapter<TradeListBean> {

    private Context context;

    public ProductPersonPageAdapter(Context context, List<TradeListBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate implements ItemViewDelegate<TradeListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_personpage_product;
        }

        @Override
        public boolean isForViewType(TradeListBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, TradeListBean bean, int position) {
            CustomPriceTextView priceTextView = holder.getView(R.id.price);
            // The image loads through mContext from the adapter base, using a fixed host prefix
            // plus getImg() and default_goods as the default image.
            GlideLoad.loadImg(mContext, "http://images.example/" + bean.getImg(), (ImageView) holder.getView(R.id.img)
                    , R.mipmap.default_goods);
            // A zero update_time blanks the time field; otherwise getStandardDate formats its
            // decimal text.
            if (bean.getUpdate_time() != 0) {
                holder.setText(R.id.tv_time, DateTimeUtil.getStandardDate(bean.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.tv_time, "");
            }
            // The title is set directly from getTitle() with no null check.
            holder.setText(R.id.tv_title, bean.getTitle());
            try {
                // An empty or zero price shows the "议价" label and hides both the price view and
                // the yuan unit. Any other parseable price does the opposite. Both branches set
                // all three views, so recycled rows take the right state. A non-numeric price
                // is shown the same way as an empty one.
                if (StringUtils.isNullOrEmpty(bean.getPrice()) || Double.parseDouble(bean.getPrice()) == 0) {
                    holder.setVisible(R.id.tv_yj, true);
                    holder.setVisible(R.id.tv_yuan, false);
                    holder.setText(R.id.tv_yj, "议价");
                    priceTextView.setVisibility(View.GONE);
                } else {
                    // A price such as "12.5" reaches this branch: the label is hidden and the
                    // price view receives the raw string unchanged.
                    holder.setVisible(R.id.tv_yj, false);
                    holder.setVisible(R.id.tv_yuan, true);
                    priceTextView.setVisibility(View.VISIBLE);
                    priceTextView.setPriceText(bean.getPrice());
                }
            } catch (Exception e) {
                // Matches the empty-price branch view for view, so both paths leave the row in the
                // same state.
                holder.setVisible(R.id.tv_yj, true);
                holder.setVisible(R.id.tv_yuan, false);
                holder.setText(R.id.tv_yj, "议价");
                priceTextView.setVisibility(View.GONE);
            }
            // The footer shows only on the last position, and only while isShowNoMore() is true.
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }
            // The listener makes the footer clickable, so its taps stop there.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
