/*
 * Binds each parsed batch-goods entry to an item_batch_goods row showing start and end regions,
 * goods name, price, phone and remark. An entry without a goods name gets a tip icon whose popup
 * asks for a manual edit. Taps on the delete and edit icons go to the adapter's child-click
 * listener, for the host screen to handle.
 */
package com.drametro.oillogistics.adapter.cardriver;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.BatchResult;
import com.drametro.oillogistics.customview.myPopup.ShowPublishTipsPop;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class BatchGoodsAdapter extends BaseQuickAdapter<BatchResult.ListBean, BaseViewHolder> {
    /**
     * Passed to ShowPublishTipsPop when the tip icon is tapped.
     */
    private Activity activity;

    public BatchGoodsAdapter(Activity activity,List<BatchResult.ListBean> data) {
        super(R.layout.item_batch_goods, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchResult.ListBean item) {
        helper.setText(R.id.goodsLoaction,item.getSprovince()+""+item.getScity()+""+item.getSarea());
        helper.setText(R.id.destination,item.getEprovince()+""+item.getEcity()+""+item.getEarea());
        helper.setText(R.id.goodName,item.getGoodsname());

        // The price and its unit appear only when DoubleUtil.isDouble accepts the price string;
        // otherwise the field is blanked, so a recycled row shows no old price.
        helper.setText(R.id.tv_price,DoubleUtil.isDouble(item.getPrice())?item.getPrice()+"元/吨":"");
        
        // An entry without its own phone shows the phone returned by SharedPreUtil.getUserPhone
        // instead.
        helper.setText(R.id.tv_phone,StringUtils.isNullOrEmpty(item.getPhone())? SharedPreUtil.getInstance().getUserPhone():item.getPhone());
        helper.setText(R.id.tv_remark,item.getComment());
        ImageView ivTips=helper.getView(R.id.iv_tips);
        if (StringUtils.isNullOrEmpty(item.getGoodsname())){
            ivTips.setVisibility(View.VISIBLE);
        }else {
            ivTips.setVisibility(View.GONE);
        }
        // The listener is set on every bind, so a recycled icon always opens the popup anchored to
        // itself.
        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShowPublishTipsPop(activity,ivTips,"本条信息识别不完整，请手动编辑");
            }
        });
        // The host tells the delete and edit taps apart by view id.
        helper .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_edit);
    }
}
