/*
 * Shows the state of a licensor application, fetched from the server each time the screen is
 * created, along with a contact phone from the same response. The status code picks the status
 * text, and only a refusal reveals the reason. The request uses a dialog callback that is given
 * AuthLicensorBean.class for the response data. A service-phone view starts a customer-service
 * call.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AuthLicensorBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.CallPermission;

/**
 * 授权商认证审核中: shown after the licensor application is sent; the state and the contact phone
 * come from the server.
 */
public class AuthingLicensorActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    protected int setLayout() {
        return R.layout.activity_authing_licensor;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Back only closes this screen.
        actionbar.setLeftListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Runs on every creation of the screen, so reopening it shows the current server state.
        getInfo();
    }

    @OnClick(R.id.tv_service_phone)
    public void onClick(View view) {
        // This handler is bound only to tv_service_phone, so it needs no id switch.
        CallPermission.callCustomerservicePhone(this);
    }

    private void getInfo() {
        OkGo.<BaseResponse<AuthLicensorBean>>post("https://www.app-host.example/api/user/getLicensorInfo")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<AuthLicensorBean>>(this, AuthLicensorBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AuthLicensorBean>> response) {
                        AuthLicensorBean info = response.body().data;
                        // Null data returns before any view is touched, leaving the layout's own
                        // texts in place.
                        if (info == null) {
                            return;
                        }
                        // The phone line is set before the status branch, so it shows in every
                        // state.
                        tvPhone.setText("联系电话：" + info.getLicensor_mobile());
                        // 1 under review, 2 passed, 3 refused with a reason.
                        if (info.getLicensor_status() == 2) {
                            // Status 2 only changes the text. Any value other than 2 or 3,
                            // including 1, falls to the final waiting text.
                            tvStatus.setText("认证已通过");
                        } else if (info.getLicensor_status() == 3) {
                            tvStatus.setText("认证未通过");
                            // Only status 3 makes the reason view visible; the other states leave
                            // it as the layout set it.
                            tvReason.setVisibility(View.VISIBLE);
                            // Example: status 3 with a reason r shows "认证未通过" and "拒绝原因：r".
                            tvReason.setText("拒绝原因：" + info.getLicensor_reason());
                        } else {
                            tvStatus.setText("资料已提交，等待平台审核");
                        }
                    }
                });
    }
}
