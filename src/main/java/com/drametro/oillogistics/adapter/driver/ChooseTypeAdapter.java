/*
 * Binds VehicleTypeBean.ListBean items into item_info_cartype via BaseQuickAdapter, showing each
 * name and marking the label as selected from isSelect().
 */
package com.drametro.oillogistics.adapter.driver;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.VehicleTypeBean;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<VehicleTypeBean.ListBean, BaseViewHolder> {


    public ChooseTypeAdapter(List<VehicleTypeBean.ListBean> datas) {
        super(R.layout.item_info_cartype, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleTypeBean.ListBean item) {
        TextView textView = helper.getView(R.id.cartype);
        textView.setText(item.getName());
        // The view's selected state drives its look, so a flag change shows only after the item is
        // converted again.
        textView.setSelected(item.isSelect());
        // Label taps go to the adapter's item-child click listener, not to a listener set here.
        helper.addOnClickListener(R.id.cartype);
    }
}
