/*
 * Binds LocationHistoryBean items into item_address_histroy rows, one row per entry in the list
 * given to the constructor.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.LocationHistoryBean;

import java.util.List;

/**
 * Tags of recently chosen addresses, showing each address name.
 */
public class AddressHistroyAdapter extends BaseQuickAdapter<LocationHistoryBean, BaseViewHolder> {

    public AddressHistroyAdapter(List<LocationHistoryBean> data) {
        super(R.layout.item_address_histroy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationHistoryBean item) {
        // Only the address name is shown; a null name leaves the text empty.
        helper.setText(R.id.tv_name, item.getAddress_name());
    }
}
