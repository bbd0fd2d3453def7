/*
 * Shows a product's price history through BaseQuickAdapter. Each entry fills an
 * item_trade_pricehistroy row with its explanation as the title and its price followed by 元.
 */
package com.drametro.oillogistics.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.TradeDetailBean;

import java.util.List;

/*
 * 价格历史
 * */
public class TradePriceHistroyAdapter extends BaseQuickAdapter<TradeDetailBean.ProductPriceHistoryBean, BaseViewHolder> {
    /**
     * The list and row layout go to BaseQuickAdapter, which calls convert for each row it binds.
     */
    public TradePriceHistroyAdapter(List<TradeDetailBean.ProductPriceHistoryBean> data) {
        super(R.layout.item_trade_pricehistroy, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TradeDetailBean.ProductPriceHistoryBean item) {

        helper.setText(R.id.tv_title, item.getExplain());
        // For example, a price of 3200 is shown as "3200元".
        helper.setText(R.id.tv_price, item.getPrice() + "元");
    }
}
