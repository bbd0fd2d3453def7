/*
 * Lists settlement methods, each row showing the method's explanation, a per-ton freight unit
 * price and a selection marker. The marker follows the bean's select flag. The price combines the
 * goods price given to the constructor with each method's service charge through DoubleUtil.sub.
 */
package com.drametro.oillogistics.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.SettlementMethodBean;
import com.drametro.oillogistics.utils.DoubleUtil;

import java.util.List;

public class SettlementMethodAdapter extends BaseQuickAdapter<SettlementMethodBean.SettlementMethodListBean, BaseViewHolder> {
    private String goodsprice;
    public SettlementMethodAdapter(List<SettlementMethodBean.SettlementMethodListBean> list, String goodsprice) {
        super(R.layout.item_settlementmethod, list);
        this.goodsprice = goodsprice;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementMethodBean.SettlementMethodListBean bean) {
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);

        helper.setText(R.id.tv_method, bean.getPayment_method_explain());
        // The goods price is the same for every row, so only the service charge changes the figure
        // from one method to the next.
        helper.setText(R.id.tv_tax_rate, "（运费单价 " + DoubleUtil.sub(goodsprice, bean.getService_charge()) + "/吨）");
        // The adapter only reflects isSelect and never changes it, so callers update the beans and
        // refresh to move the selection.
        ivSelect.setSelected(bean.isSelect());
    }
}
