/*
 * Binds system message rows to a notice layout and turns a tap into navigation to a product or
 * order screen, depending on the message type. convert fills the title, the content and a
 * formatted time. It shows the trailing "no more" marker only on the last row, and only when
 * setShowNoMore has turned it on. It also wires the row's click and long-click.
 */
package com.drametro.oillogistics.adapter.withdrawal;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.bean.MsgHomeSystemBean;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class SystemMsgItemAdapter extends BaseQuickAdapter<MsgHomeSystemBean, BaseViewHolder> {


    /**
     * Read in convert at bind time, so after changing it the caller must rebind the rows, for
     * example with notifyDataSetChanged, before the marker appears or disappears.
     */
    private boolean showNoMore = false;

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public SystemMsgItemAdapter(List<MsgHomeSystemBean> data) {
        super(R.layout.item_msg_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgHomeSystemBean item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.content, item.getContent());
        // A time of 0 clears the field, so a recycled row does not keep the time of the message
        // bound to it before.
        if (item.getTime() != 0) {
            holder.setText(R.id.time, DateTimeUtil.getStandardDate("" + item.getTime()));
        } else {
            holder.setText(R.id.time, "");
        }

        // In this library the flag passed to setGone means visible: true shows the marker and
        // false removes it. With five messages, only position 4 shows it.
        if (showNoMore && holder.getAdapterPosition() == mData.size() - 1) {
            holder.setGone(R.id.nomore, true);
        } else {
            holder.setGone(R.id.nomore, false);
        }

        // Registers the row with the adapter's item-child long-click listener, which whoever owns
        // the adapter handles.
        holder.addOnLongClickListener(R.id.itemview);
        holder.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNullOrEmpty("" + item.getId())) {
                    Bundle bundle = new Bundle();
                    // Type 2 passes pid as the product id for the product detail screen, and type
                    // 9 passes pid as the order number for the order detail screen. Any other type
                    // does nothing on tap.
                    switch (item.getType()) {
                        case 2:
                            bundle.putString("id", "" + item.getPid());
                            ActivitySkipUtil.skip(mContext, DetailsProductActivity.class, bundle);
                            break;
                        case 9:
                            bundle.putString("product_order_sn", "" + item.getPid());
                            ActivitySkipUtil.skip(mContext, SelfTradeOrderDetailActivity.class, bundle);
                            break;
                    }
                }

            }
        });
        holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
