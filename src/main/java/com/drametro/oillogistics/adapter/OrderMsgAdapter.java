/*
 * Binds OrderMsgBean order messages into the same item_msg_notice row layout the notice list uses,
 * and opens an order detail screen when a row is tapped. convert fills in the title, content and
 * time, and toggles the nomore footer on the last row while setShowNoMore is on. It also registers
 * itemview so that long presses go to the base adapter's callback.
 */
package com.drametro.oillogistics.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.bean.OrderMsgBean;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;

import java.util.List;

public class OrderMsgAdapter extends BaseQuickAdapter<OrderMsgBean, BaseViewHolder> {

    private boolean showNoMore = false;

    public OrderMsgAdapter(List<OrderMsgBean> data) {
        super(R.layout.item_msg_notice, data);
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMsgBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());
        // A zero time leaves the time text empty instead of formatting it.
        if (item.getTime() != 0)
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getTime() + ""));
        else
            helper.setText(R.id.time, "");

        // Same footer rule as the notice list: only position mData.size() - 1 gets it, and every
        // other row gets the opposite setting to clear recycled state.
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.nomore, true);
        } else {
            helper.setGone(R.id.nomore, false);
        }

        helper.addOnLongClickListener(R.id.itemview);
        helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 10 opens the goods source order detail with pid as orderId; every other
                // type is treated as a self-trade order and passes pid as product_order_sn.
                if (item.getType() == 10) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getPid());
                    ActivitySkipUtil.skip(mContext, GoodsSourceOrderDetailActivity.class, bundle);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("product_order_sn", item.getPid());
                    ActivitySkipUtil.skip(mContext, SelfTradeOrderDetailActivity.class, bundle2);
                }

            }
        });

        // The empty listener makes the footer clickable, so taps on it are consumed and open
        // nothing.
        helper.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
