/*
 * Feeds plain strings to an XMarqueeView. onCreateView inflates marqueeview_goodsorder_item for
 * each marquee cell, and onBindView writes the string at currentIndex into that cell's tv_content.
 */
package com.drametro.oillogistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeGoodsSourceAdapter extends XMarqueeViewAdapter<String> {

    public MarqueeGoodsSourceAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {

        // With a null root, the layout_ attributes on the inflated layout's root are not applied
        // at inflation.
        View v = LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.marqueeview_goodsorder_item, null);
        return v;
    }

    @Override
    public void onBindView(View holderView, View firstView, int currentIndex) {
        String data = mDatas.get(currentIndex);

        TextView tv_content = (TextView) holderView.findViewById(R.id.tv_content);
        tv_content.setText(data);
    }



}
