package com.drametro.oillogistics.customview.xmarqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a XMarqueeView: subclasses create an item view and bind an item into it.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** A new, empty item view. */
    public abstract View onCreateView(XMarqueeView parent);

    /**
     * @param view         the item view made by onCreateView
     * @param firstView    the marquee's first item view
     * @param position     index into mDatas
     */
    public abstract void onBindView(View view, View firstView, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Rebuilds the marquee's item views from the current data. */
    public void notifyDataChanged() {
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    void attach(XMarqueeView view) {
        this.marqueeView = view;
    }
}
