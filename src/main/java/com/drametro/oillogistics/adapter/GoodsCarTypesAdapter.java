/*
 * Shows car and goods type beans as toggle tags in a BaseQuickAdapter list, and caps the visible
 * count at four until setMore(true) expands it. Selection is stored on each CarTypeBean, so it
 * survives collapsing and row reuse. The caller reads the chosen types from the same data list.
 */
package com.drametro.oillogistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;

import java.util.List;

/**
 * Multi-select tags of goods/vehicle types in the goods filter. Collapsed it shows the first
 * row of four; setMore(true) shows all. A tap toggles the type's selection.
 */
public class GoodsCarTypesAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {

    private static final int COLLAPSED_COUNT = 4;
    private boolean more;

    public GoodsCarTypesAdapter(List<CarTypeBean> data) {
        super(R.layout.item_goods_multi, data);
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // For example, ten types collapsed give min(4, 10) = 4 rows, three types give 3, and
        // expanded gives all ten.
        return more ? count : Math.min(COLLAPSED_COUNT, count);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CarTypeBean item) {
        TextView textView = helper.getView(R.id.tv_type);
        textView.setText(item.getTypename());
        textView.setSelected(item.isSelect());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag, then redraws every row so that tv_type's selected state
                // matches it.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
    }
}
