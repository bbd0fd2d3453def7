/*
 * Shows WantBuyDetailBean items in one layout, item_personpage_wantbuy, through a multi-type
 * adapter base that holds the list in mDatas. The constructor registers a single delegate whose
 * isForViewType accepts every item, so its convert binds each row. That method loads the image and
 * fills in number, bold title and update time. It shows the "nomore" footer on the last row when
 * the base class's isShowNoMore() is true.
 */
package com.drametro.oillogistics.adapter.personalpageadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class BuyPersonPageAdapter extends BaseMultiItemTypeAdapter<WantBuyDetailBean> {

    /**
     * Kept for the image load in convert.
     */
    private Context context;

    public BuyPersonPageAdapter(Context context, List<WantBuyDetailBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate implements ItemViewDelegate<WantBuyDetailBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_personpage_wantbuy;
        }

        @Override
        public boolean isForViewType(WantBuyDetailBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, WantBuyDetailBean bean, int position) {
            RoundImageView ivimg = holder.getView(R.id.img);
            GlideLoad.loadImg(context, "http://images.example/" + bean.getImage(), ivimg, R.mipmap.default_goods);
            // A null or empty number leaves the num view as it was rather than clearing it.
            if (!StringUtils.isNullOrEmpty(bean.getNumber())) {
                holder.setText(R.id.num, "" + bean.getNumber());
            }
            TextView tv_title = ((TextView) holder.getView(R.id.title));
            // The bold typeface is applied on each bind, before the title text is set.
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A null title likewise leaves the previous text in place.
            if (bean.getTitle() != null) {
                holder.setText(R.id.title, bean.getTitle());
            }
            if (bean.getUpdate_time() != 0) {
                holder.setText(R.id.time, DateTimeUtil.getStandardDate(bean.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.time, "");
            }

            // The footer shows on one row at most: the last index, size minus one, and only while
            // isShowNoMore() is true. With 10 items, only position 9 shows it.
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }
            // Setting a click listener makes the footer clickable, so taps on it are consumed
            // there and do not reach the row under it.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
