/*
 * Shows system notice messages with title, content and a formatted time, all through one delegate
 * registered in the constructor. A long press hands the message id and position to an optional
 * delete listener. A tap opens a product detail screen for type 2 or a self-trade order detail
 * screen for type 9, passing the message's pid. While showNoMore is on, the last row reveals a "no
 * more" footer.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.MsgHomeSystemBean;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class SysMsgItemAdapter extends BaseMultiItemTypeAdapter<MsgHomeSystemBean> {

    private Context context;
    /**
     * Read during every bind, so callers change it and then refresh for the footer on the last row
     * to appear or disappear.
     */
    private boolean showNoMore = false;
    private OnLongDeleteClickListener onLongDeleteClickListener;

    /**
     * The host performs the deletion through this callback; the adapter does not remove the item
     * from its data itself.
     */
    public interface OnLongDeleteClickListener {
        void onLongDeleteClickListener(int id, int position);
    }

    public void setOnLongDeleteClickListener(OnLongDeleteClickListener onLongDeleteClickListener) {
        this.onLongDeleteClickListener = onLongDeleteClickListener;
    }

    @Override
    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }


    public SysMsgItemAdapter(Context context, List<MsgHomeSystemBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new RouteItemDelagate());
    }


    class RouteItemDelagate implements ItemViewDelegate<MsgHomeSystemBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_msg_notice;
        }

        @Override
        public boolean isForViewType(MsgHomeSystemBean item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final MsgHomeSystemBean msgName, final int position) {

            TextView title = (TextView) holder.getView(R.id.title);
            TextView time = (TextView) holder.getView(R.id.time);
            TextView content = (TextView) holder.getView(R.id.content);
            LinearLayout itemView = (LinearLayout) holder.getView(R.id.itemview);

            // Zero is treated as no time, and in that case the time text is not set at all.
            if (msgName.getTime() != 0) {
                // The numeric time is turned into a string before DateTimeUtil formats it.
                time.setText(DateTimeUtil.getStandardDate("" + msgName.getTime()));
            }

            title.setText(msgName.getTitle());
            content.setText(msgName.getContent());

            // 删除
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongDeleteClickListener != null) {
                        onLongDeleteClickListener.onLongDeleteClickListener(msgName.getId(), position);
                    }
                    // Returning true consumes the long press, so it is not also delivered as a
                    // click.
                    return true;
                }
            });
            // 点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StringUtils.isNullOrEmpty("" + msgName.getId())) {
                        return;
                    }
                    Bundle bundle = new Bundle();

                    int messageType = msgName.getType();
                    // Only types 2 and 9 navigate, and other types do nothing on tap. Type 2 sends
                    // pid under "id", and type 9 sends it under "product_order_sn".
                    switch (messageType) {
                        case 2:
                            bundle.putString("id", "" + msgName.getPid());
                            ActivitySkipUtil.skip(context, DetailsProductActivity.class, bundle);
                            break;
                        case 9:// 订单消息
                            bundle.putString("product_order_sn", "" + msgName.getPid());
                            ActivitySkipUtil.skip(context, SelfTradeOrderDetailActivity.class, bundle);
                            break;
                        default:
                            break;
                    }

                }
            });

            // The footer shows only at the last data position; for example, with 10 messages only
            // position 9 shows it.
            if (showNoMore && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }

            // Setting a listener makes the footer clickable, so taps on it are consumed by the
            // footer view.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
