package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.ProductTypeListBean;

/**
 * Grid of frequently bought product categories. With showDelete each tag carries a delete
 * mark, reported as a child click on iv_delete.
 */
public class AddTradeProductAdapter extends BaseQuickAdapter<ProductTypeListBean, BaseViewHolder> {

    private boolean showDelete;

    public AddTradeProductAdapter() {
        super(R.layout.item_add_trade_product);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeListBean item) {
        helper.setText(R.id.tv_name, item.getCategory_name());
        helper.setGone(R.id.iv_delete, showDelete);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
