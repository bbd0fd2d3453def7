/*
 * Explains company certification in fixed text and offers three actions: go back, start
 * certification, or call customer service. Starting certification opens the company info form and
 * closes this screen, so going back from the form skips this page. An analytics event is logged
 * when the screen is set up.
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
 * 企业认证权益: what a certified company may do, shown before the first application; "立即认证"
 * opens the company form.
 */
public class AuthCompanyRightsActivity extends BaseActivity {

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
        MobclickAgent.onEvent(this, "enterprise_rights");
        // Title and text are set in code because this layout is shared with the trader rights
        // screen.
        tvRightsTitle.setText("企业认证");
        tvRightsContent.setText("完成企业认证后，您可以：\n"
                + "1. 以企业身份发布货源、车源、产品和求购信息；\n"
                + "2. 在个人主页展示企业认证标识，提升信任度；\n"
                + "3. 使用车队合作、业务合作等企业服务。\n"
                + "认证需填写企业信息并上传营业执照，平台审核通过后生效。");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back, R.id.tv_rights_rz, R.id.tv_service_phone})
    public void onClick(View view) {
        // Every id here is wired by the ButterKnife binding through DebouncingOnClickListener.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_rights_rz:
                // The form is opened before this screen finishes, so the user lands on the form
                // and this page leaves the back stack.
                ActivitySkipUtil.skip(this, EditCompanyInfoActivity.class);
                finish();
                break;
            case R.id.tv_service_phone:
                // The call runs through CallPermission, which this screen shares with the other
                // screens that offer a service phone.
                CallPermission.callCustomerservicePhone(this);
                break;
        }
    }
}
