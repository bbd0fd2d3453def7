/*
 * Shows each GoodsSingleBean as a text tag labelled with its type name, and copies the bean's
 * select flag into the view's selected state; a changed flag shows only after the row is rebound.
 */
package com.drametro.oillogistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.GoodsSingleBean;

import java.util.List;

/**
 * 货源单选标签adapter
 */
public class GoodsSingleAdapter extends BaseQuickAdapter<GoodsSingleBean, BaseViewHolder> {
    public GoodsSingleAdapter(List<GoodsSingleBean> data) {
        super(R.layout.item_goods_multi,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsSingleBean item) {
        TextView textView = helper.getView(R.id.tv_type);
        textView.setText(item.getTypename());
        // The selection lives in the bean, so it survives scrolling and recycling.
        textView.setSelected(item.isSelect());
    }
}
