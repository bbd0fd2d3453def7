/*
 * Binds home-page price trend beans into an XMarqueeView cell that has two alternative layouts.
 * Index 0 fills ll_trend1 with two title:price pairs, their percentages and up or down arrows.
 * Every later index fills ll_trend2 with a title, a percentage, trend text and a day count. Each
 * bind sets the visibility of both layouts, so a reused cell never shows both. Colors come from
 * the context passed to the constructor.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.response.IndexResponse;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<IndexResponse.PriceTrendBean> {
    private Context mContext;

    /**
     * The context is kept only to resolve color resources at bind time.
     */
    public MarqueeViewAdapter(List<IndexResponse.PriceTrendBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {

        View v = LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.marqueeview_item, null);
        return v;
    }

    @Override
    public void onBindView(View holderView, View firstView, int currentIndex) {
        // The views are looked up again on every bind, since no holder is kept.
        IndexResponse.PriceTrendBean data = mDatas.get(currentIndex);

        TextView tv_1 = (TextView) holderView.findViewById(R.id.tv_1);
        ImageView iv_2 = (ImageView) holderView.findViewById(R.id.iv_2);
        TextView tv_3 = (TextView) holderView.findViewById(R.id.tv_3);
        TextView tv_31 = (TextView) holderView.findViewById(R.id.tv_3_1);
        ImageView iv_4 = (ImageView) holderView.findViewById(R.id.iv_4);
        TextView tv_5 = (TextView) holderView.findViewById(R.id.tv_5);
        LinearLayout ll_2 = (LinearLayout) holderView.findViewById(R.id.ll_trend1);

        TextView tv_6 = (TextView) holderView.findViewById(R.id.tv_21);
        TextView tv_7 = (TextView) holderView.findViewById(R.id.tv_22);
        TextView tv_8 = (TextView) holderView.findViewById(R.id.tv_23);
        TextView tv_9 = (TextView) holderView.findViewById(R.id.tv_24);
        TextView tv_10 = (TextView) holderView.findViewById(R.id.tv_25);
        TextView tv_11 = (TextView) holderView.findViewById(R.id.tv_26);
        TextView tv_12 = (TextView) holderView.findViewById(R.id.tv_27);
        LinearLayout ll_3 = (LinearLayout) holderView.findViewById(R.id.ll_trend2);

        // The cell layout depends on the position, not on the bean content: only index 0 uses the
        // two-price form.
        if (currentIndex == 0) {
            ll_2.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.GONE);
            //第0项
            tv_1.setText(data.getTitle1() + ":" + data.getPrice1());
            tv_3.setText(data.getPercent1());
            tv_31.setText(" " + data.getTitle2() + ":" + data.getPrice2());
            tv_5.setText(data.getPercent2());

            // Only the exact string "up" counts as a rise. An empty or null trend, or any other
            // value such as "UP", falls back to the down arrow and the reduce color.
            if (!TextUtils.isEmpty(data.getTrend1())) {
                if (data.getTrend1().equals("up")) {
                    //increase
                    iv_2.setImageResource(R.mipmap.price_up);
                    tv_3.setTextColor(mContext.getResources().getColor(R.color.home_yuan_increase_color));
                } else {
                    //reduce
                    iv_2.setImageResource(R.mipmap.price_down);
                    tv_3.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
                }
            } else {
                //reduce
                iv_2.setImageResource(R.mipmap.price_down);
                tv_3.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
            }

            // The same rule as above applies to the second pair, driving iv_4 and tv_5.
            if (!TextUtils.isEmpty(data.getTrend2())) {
                if (data.getTrend2().equals("up")) {
                    //increase
                    iv_4.setImageResource(R.mipmap.price_up);
                    tv_5.setTextColor(mContext.getResources().getColor(R.color.home_yuan_increase_color));
                } else {
                    //reduce
                    iv_4.setImageResource(R.mipmap.price_down);
                    tv_5.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
                }
            } else {
                //reduce
                iv_4.setImageResource(R.mipmap.price_down);
                tv_5.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
            }
        } else {

            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
            tv_6.setText(data.getMsg2_title() + ":");
            tv_7.setText(data.getMsg2_percent());
            // The sign decides the color: a percent like "-0.8%" is shown in the reduce color,
            // while "0.8%" or an empty value gets the increase color.
            if (!TextUtils.isEmpty(data.getMsg2_percent()) && data.getMsg2_percent().contains("-")) {
                tv_7.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
                tv_7.setText(data.getMsg2_percent());
            } else {
                tv_7.setTextColor(mContext.getResources().getColor(R.color.home_yuan_increase_color));
            }
            tv_8.setText(data.getMsg2_trend());
            // The trend text is colored as a fall when it contains 下 and as a rise otherwise,
            // including when it is empty.
            if (!TextUtils.isEmpty(data.getMsg2_trend()) && data.getMsg2_trend().contains("下")) {
                tv_8.setTextColor(mContext.getResources().getColor(R.color.home_yuan_reduce_color));
            } else {
                tv_8.setTextColor(mContext.getResources().getColor(R.color.home_yuan_increase_color));
            }

            // The fixed labels 第 and 工作日 surround the day value, and the unit follows in its own
            // view.
            tv_9.setText("第");
            tv_10.setText(data.getMsg2_day());
            tv_11.setText("工作日");
            tv_12.setText(data.getMsg2_unit());
        }
    }



}
