/*
 * Binds GoodsSourceListBean items to item_personpage_goods through a single delegate that accepts
 * every item. For each row it writes the goods name, a start date, a price or a negotiation label,
 * the start and end addresses, and the update time. The last row also shows a "nomore" footer when
 * the base adapter's isShowNoMore() is true.
 */
package com.drametro.oillogistics.adapter.personalpageadapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class GoodsPersonPageAdapter extends BaseMultiItemTypeAdapter<GoodsSourceListBean> {

    private Context context;

    public GoodsPersonPageAdapter(Context context, List<GoodsSourceListBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate implements ItemViewDelegate<GoodsSourceListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_personpage_goods;
        }

        @Override
        public boolean isForViewType(GoodsSourceListBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, GoodsSourceListBean bean, int position) {
            // A null goods name leaves the cate view as it was.
            if (bean.getGoodsname() != null) {
                holder.setText(R.id.cate, bean.getGoodsname());
            }
            if (bean.getTime() != 0) {
                // The timestamp is passed as a string, with "起运" appended. A value of 0 clears the
                // field.
                holder.setText(R.id.starttime, DateTimeUtil.getQYDate(bean.getTime() + "") + "起运");
            } else {
                holder.setText(R.id.starttime, "");
            }

            // Price text has three cases. Null or empty shows "议价". A value DoubleUtil.getDouble
            // reads as above zero, such as "350", shows "350元/吨". Anything else, such as "0", also
            // shows "议价".
            if (StringUtils.isNullOrEmpty(bean.getPrice())) {
                holder.setText(R.id.price, "议价");
            } else {
                if (DoubleUtil.getDouble(bean.getPrice()) > 0) {
                    holder.setText(R.id.price, bean.getPrice() + "元/吨");
                } else {
                    holder.setText(R.id.price, "议价");
                }
            }

            // Province, city and area are joined with no separator. A null city or area is left
            // out.
            holder.setText(R.id.address, bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()));
            // The destination is built the same way from the end_ fields; for example "Shandong" +
            // "Jinan" + null gives "ShandongJinan".
            holder.setText(R.id.address2, bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()));
            // A zero update_time blanks the field; otherwise getStandardDate formats the number's
            // decimal text.
            if (bean.getUpdate_time() != 0) {
                holder.setText(R.id.tv_time, DateTimeUtil.getStandardDate(bean.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.tv_time, "");
            }

            // The footer shows only at the last position and only while isShowNoMore() is true.
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }
            // The listener makes the footer consume its own taps.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
