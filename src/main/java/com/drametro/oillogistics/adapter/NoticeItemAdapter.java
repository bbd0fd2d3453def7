/*
 * Binds NoticeMsgBean notifications into item_msg_notice rows of a BaseQuickAdapter list and turns
 * a tap on a row into navigation chosen by the notice type. convert fills in the title, content
 * and formatted time. It also toggles the nomore footer on the last row when setShowNoMore is on,
 * and installs a click handler that sends types 6, 7, 8, 19, 20 and 21 to their screens with the
 * extras each one reads. Long presses are not handled here; they are registered with the base
 * adapter.
 */
package com.drametro.oillogistics.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.CrudeOilNewsActivity;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity;
import com.drametro.oillogistics.activity.gasstation.RefuelingCardListActivity;
import com.drametro.oillogistics.bean.NoticeMsgBean;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;

import java.util.List;

public class NoticeItemAdapter extends BaseQuickAdapter<NoticeMsgBean, BaseViewHolder> {

    /**
     * When true, the last row gets the nomore footer; convert reads this on each bind, so the
     * caller must refresh the list after changing it.
     */
    private boolean showNoMore = false;

    public NoticeItemAdapter(List<NoticeMsgBean> data) {
        super(R.layout.item_msg_notice, data);
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsgBean item) {
        TextView tv = helper.getView(R.id.content);
        // Caps the content text at three lines on every bind.
        tv.setMaxLines(3);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());
        // A time of 0 means no timestamp and leaves the time text empty; any other value is turned
        // into a string before formatting.
        if (item.getTime() != 0)
            helper.setText(R.id.time, DateTimeUtil.getStandardDate(item.getTime() + ""));
        else
            helper.setText(R.id.time, "");

        // Only the final row of mData gets the footer state, and every other row gets the opposite
        // setting so a recycled row drops a footer it had before. For example, with five items and
        // showNoMore on, only position 4 equals size - 1.
        if (showNoMore && helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.nomore, true);
        } else {
            helper.setGone(R.id.nomore, false);
        }

        // Registers itemview with the base adapter so long presses are reported through its child
        // long-click callback.
        helper.addOnLongClickListener(R.id.itemview);
        helper.getView(R.id.itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 6 and 8 pass pid as the id, type 7 passes the notice's own title, content
                // and time, and type 19 hands the link fields to skipToType; any type not listed
                // does nothing on tap.
                if (item.getType() == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("inforID", item.getPid() + "");
                    ActivitySkipUtil.skip(mContext, InformationDetailsActivity.class, bundle);
                } else if (item.getType() == 7) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle() + "");
                    bundle.putString("content", item.getContent() + "");
                    bundle.putString("time", item.getTime() + "");
                    ActivitySkipUtil.skip(mContext, CrudeOilNewsActivity.class, bundle);
                } else if (item.getType() == 8) {
                    // Records an analytics event before opening the web page.
                    MobclickAgent.onEvent(mContext, "push_Trade");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", "https://www.app.example/api/share/traders_push?id=" + item.getPid());
                    ActivitySkipUtil.skip(mContext, MyWebActiity.class, bundle2);
                } else if (item.getType() == 19) {
                    // Fetches the MainActivity instance from the activity manager and casts it, so
                    // this branch depends on that activity still being open.
                    ActivitySkipUtil.skipToType((MainActivity) AppManagerUtil.getInstance().getActivity(MainActivity.class), item.getLink_type(), item.getLink(), item.getParam());
                } else if (item.getType() == 20) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("fromFlag", 2);
                    ActivitySkipUtil.skip(mContext, MyCarDriverListActivity.class, bundle2);
                } else if (item.getType() == 21) {
                    ActivitySkipUtil.skip(mContext, RefuelingCardListActivity.class);
                }


            }
        });

        // An empty listener still makes the footer clickable, so taps on it are consumed without
        // opening anything.
        helper.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
