/*
 * Supplies goods-source rows to a BaseQuickAdapter list. The constructor fixes the row layout
 * item_my_sourceofgoods and takes the caller's list, and the library inflates one row per item and
 * calls convert to bind it.
 */
package com.drametro.oillogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;

import java.util.List;

public class HomeGoodsSourceAdapter extends BaseQuickAdapter<GoodsSourceListBean, BaseViewHolder> {
    private boolean showNoMore = false;

    public HomeGoodsSourceAdapter(List<GoodsSourceListBean> list) {
        super(R.layout.item_my_sourceofgoods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSourceListBean item) {

    }

    public void setShowNoMore(boolean showNoMore){
        this.showNoMore = showNoMore;
    }
}
