/*
 * Lists notification messages with their title, content and formatted time, and can mark the last
 * row with a no-more footer. Tapping a row opens a goods detail screen chosen by the message type
 * and passes the message's pid as "orderID". Long presses are registered through the base
 * adapter's child long-click mechanism for the host to handle.
 */
package com.drametro.oillogistics.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.bean.GoodsSourceMsgBean;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;

import java.util.List;

/**
 * 系统通知列表adapter
 */
public class GoodsSourceMsgItemAdapter extends BaseQuickAdapter<GoodsSourceMsgBean, BaseViewHolder> {

    //是否显示底部提示
    private boolean showNoMore = false;

    public GoodsSourceMsgItemAdapter(List<GoodsSourceMsgBean> data) {
        super(R.layout.item_msg_notice,data);
    }
    /**
     * The flag is read only while binding, so the caller must refresh the adapter for a change to
     * reach the last row.
     */
    public void setShowNoMore(boolean showNoMore){
        this.showNoMore = showNoMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsSourceMsgBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.content,item.getContent());
        // A time of 0 means there is no time, and the field is cleared so a recycled row does not
        // keep old text. Any other value is turned into a string before it is formatted.
        if (item.getTime() != 0){
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getTime()+""));
        }else {
            helper.setText(R.id.time, "");
        }
        //是否显示到最底部的提示
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1){
            // The footer shows only when the flag is set and this row is at the last index; for
            // example, with 10 messages that is index 9.
            helper.setGone(R.id.nomore,true);
        }else {
            helper.setGone(R.id.nomore,false);
        }
        helper.addOnLongClickListener(R.id.itemview);
        helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderID",item.getPid()+"");
                // Type 18 opens DetailsGoodsResorceActivity; every other type opens
                // DetailsSelfGoodsResorceActivity.
                ActivitySkipUtil.skip(mContext,item.getType() == 18 ?
                        DetailsGoodsResorceActivity.class: DetailsSelfGoodsResorceActivity.class,bundle);
            }
        });
        // The empty listener makes the footer clickable, so taps on it are absorbed and do
        // nothing.
        helper.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
