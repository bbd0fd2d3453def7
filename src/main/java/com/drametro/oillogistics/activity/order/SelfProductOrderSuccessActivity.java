/*
 * Shows the result page after an order is created, reading the order id from the launch extras.
 * Each of its two buttons logs an analytics event and closes the page. The view-order button first
 * opens the self-product order list with a flag of 1.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.MySelfProductOrderListActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

/**
 * 自营商品下单结果页
 */

public class SelfProductOrderSuccessActivity extends BaseActivity {


    private int order_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_success_product;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle saveInstanceState) {
        // Without extras, order_id stays 0.
        if (getIntent().getExtras() != null) {
            order_id = getIntent().getExtras().getInt("order_id");
        }
    }

    @OnClick({R.id.complete_order, R.id.view_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_order:
                //完成
                MobclickAgent.onEvent(SelfProductOrderSuccessActivity.this, "sp_finish");
                finish();
                break;
            case R.id.view_order:
                //查看订单
                MobclickAgent.onEvent(SelfProductOrderSuccessActivity.this, "sp_ViewOrder");
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                // The list is opened before this page finishes, so pressing back in the list does
                // not return to the result page.
                ActivitySkipUtil.skip(SelfProductOrderSuccessActivity.this, MySelfProductOrderListActivity.class, bundle);
                finish();
                break;
        }
    }
}
