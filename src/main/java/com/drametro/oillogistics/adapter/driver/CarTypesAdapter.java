/*
 * Binds CarTypeBean items into item_info_cartype through BaseQuickAdapter, setting each label's
 * text and selected state.
 */
package com.drametro.oillogistics.adapter.driver;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;

import java.util.List;

public class CarTypesAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> {

    public CarTypesAdapter(List<CarTypeBean> datas) {
        super(R.layout.item_info_cartype, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean item) {
        TextView textView = helper.getView(R.id.cartype);
        textView.setText(item.getTypename());
        // The selected state is pushed onto the view rather than setting a color, so any
        // state-based styling defined for the label follows it.
        textView.setSelected(item.isSelect());
        // Registers the label for child clicks, which the adapter reports to its item-child click
        // listener.
        helper.addOnClickListener(R.id.cartype);
    }
}
