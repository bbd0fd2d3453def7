/*
 * Lists cached waybill contacts, one item_wb_history row each, showing a name joined to the mobile
 * number by a hyphen.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WbCatchBean;

import java.util.List;

public class WbHistoryAdapter extends BaseQuickAdapter<WbCatchBean,BaseViewHolder> {
    public WbHistoryAdapter(List<WbCatchBean> data) {
        super(R.layout.item_wb_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WbCatchBean item) {
        // The title name is preferred, and when it is null the person name is used instead. For
        // example, title "Depot" and mobile "123" give "Depot-123".
        helper.setText(R.id.tv_history, item.getTitle_name()
                != null ? item.getTitle_name() + "-" + item.getMobile() :
                item.getPerson_name() + "-" + item.getMobile());
    }
}
