/*
 * Lists waybill history strings by reusing the item_user_history layout. Each string goes into its
 * tv_phone text, and the delete icon that layout provides is hidden.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;

import java.util.List;

public class WayBillHistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public WayBillHistoryAdapter(List<String> data) {
        super(R.layout.item_user_history,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_phone,item.toString());
        helper.setGone(R.id.iv_delete,false);

    }
}
