/*
 * Lists location history entries, one item_search_address row each, showing only the entry's
 * parent name path. The data list is held and managed by BaseQuickAdapter.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.LocationHistoryBean;

public class SearchAddressAdapter extends BaseQuickAdapter<LocationHistoryBean, BaseViewHolder> {

    public SearchAddressAdapter() {
        super(R.layout.item_search_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationHistoryBean bean) {
        helper.setText(R.id.tv_address, bean.getParent_name_path());
    }
}
