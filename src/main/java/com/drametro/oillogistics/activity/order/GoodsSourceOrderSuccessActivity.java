/*
 * Reads the orderId extra when the views are set up and uses it only when the view-order button
 * passes it on to the detail screen. Both buttons log a MobclickAgent event and then close this
 * screen.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

/**
 * 货源下单结果页: the freight order of the "orderId" extra was placed; view it or finish.
 */
public class GoodsSourceOrderSuccessActivity extends BaseActivity {

    private String orderId;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_success_product;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Without extras, orderId stays null and the detail screen receives a null "orderId".
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * ButterKnife attaches this method to both buttons, so the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.complete_order, R.id.view_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_order:
                MobclickAgent.onEvent(this, "freight_order_finish");
                finish();
                break;
            case R.id.view_order:
                MobclickAgent.onEvent(this, "freight_order_view");
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                // fromFlag is fixed at 0 for this entry point.
                bundle.putInt("fromFlag", 0);
                ActivitySkipUtil.skip(this, GoodsSourceOrderDetailActivity.class, bundle);
                // Both branches end by finishing this screen; here it happens right after the skip
                // call.
                finish();
                break;
        }
    }
}
