/*
 * Explains trader certification in fixed text and offers three actions: go back, start
 * certification, or call customer service. Starting certification opens the trader form and closes
 * this screen, so going back from the form skips this page. An analytics event is logged on setup.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;

/**
 * 贸易商权益: what a trader may do, shown before the first application; "立即认证" opens the
 * trader form.
 */
public class AuthTradeRightsActivity extends BaseActivity {

    @BindView(R.id.tv_rights_title)
    TextView tvRightsTitle;
    @BindView(R.id.tv_rights_content)
    TextView tvRightsContent;

    @Override
    protected int setLayout() {
        return R.layout.activity_auth_rights;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "trader_rights");
        // Set in code because the layout is shared with the company rights screen, whose texts
        // differ.
        tvRightsTitle.setText("认证贸易商");
        tvRightsContent.setText("认证成为贸易商后，您可以：\n"
                + "1. 在平台订购自营及大宗油品、化工产品；\n"
                + "2. 查看产品价格与配送运费；\n"
                + "3. 享受平台结算与开票服务。\n"
                + "认证需上传营业执照和经营许可证，平台审核通过后生效。");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back, R.id.tv_rights_rz, R.id.tv_service_phone})
    public void onClick(View view) {
        // Every id here is bound by the ButterKnife binding through DebouncingOnClickListener.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_rights_rz:
                // Skipping before finish means going back from the trader form does not return
                // here.
                ActivitySkipUtil.skip(this, AuthenticateTradeActivity.class);
                finish();
                break;
            case R.id.tv_service_phone:
                // The call runs through CallPermission, as on the other screens with a service
                // phone.
                CallPermission.callCustomerservicePhone(this);
                break;
        }
    }
}
