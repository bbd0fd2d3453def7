/*
 * Shows followed market-price entries through a single delegate that claims every item, so all
 * rows share item_msg_home_quote. Each row gets region, title and formatted time. When the base
 * class's flags allow it, the last row gets a no-more footer, and titles of entries already
 * recorded as viewed in the local database turn gray.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.HomePriceBean;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 我关注的行情适配器
 */
public class MyAttentionPriceAdapter extends BaseMultiItemTypeAdapter<HomePriceBean> {
    public MyAttentionPriceAdapter(Context context, List<HomePriceBean> datas) {
        super(context, datas);

        addItemViewDelegate(new RouteItemDelagate());
    }

    class RouteItemDelagate
            implements ItemViewDelegate<HomePriceBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_msg_home_quote;
        }

        @Override
        public boolean isForViewType(HomePriceBean item, int position) {
            // Accepting every item makes this the only row type.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, HomePriceBean homePriceBean, int position) {
            // A missing region or title is written as empty text, so recycled rows do not keep old
            // values.
            if (!StringUtils.isNullOrEmpty(homePriceBean.getRegion())) {
                holder.setText(R.id.item_msg_home_quote_title_tv, homePriceBean.getRegion());
            } else {
                holder.setText(R.id.item_msg_home_quote_title_tv, "");
            }
            if (!StringUtils.isNullOrEmpty(homePriceBean.getTitle())) {
                holder.setText(R.id.item_msg_home_quote_content_tv, homePriceBean.getTitle());
            } else {
                holder.setText(R.id.item_msg_home_quote_content_tv, "");
            }
            if (!StringUtils.isNullOrEmpty(homePriceBean.getTime())) {
                // Appending three zeros scales the stored time by 1000 in string form, e.g. 123
                // becomes 123000, before stampToDate formats it with the given pattern.
                holder.setText(R.id.item_msg_home_qoute_time_tv, DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm:ss", homePriceBean.getTime() + "000"));
            }
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }

            // Title colors are set only when browse marking is on. Otherwise they are left as the
            // layout or an earlier bind set them.
            if (isShowBrowse()) {
                // 已浏览的行情标题置灰
                if (DBUtils.getBrowseData(5, homePriceBean.getId() + "") != null) {
                    holder.setTextColor(R.id.item_msg_home_quote_content_tv, mContext.getResources().getColor(R.color.gray99));
                } else {
                    holder.setTextColor(R.id.item_msg_home_quote_content_tv, mContext.getResources().getColor(R.color.black));
                }
            }

            // Giving the footer a click listener makes it clickable, so taps on it are consumed
            // there and do not act as a tap on the row.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }
}
