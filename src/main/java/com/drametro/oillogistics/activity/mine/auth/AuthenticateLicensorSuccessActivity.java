/*
 * Shows the mobile number of an authenticated licensor. On start it makes the action bar's left
 * button finish the screen, then posts to the same licensor info endpoint and with the same
 * encryption callback as the submission form, writing only licensor_mobile into tvPhone.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AuthLicensorBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;

public class AuthenticateLicensorSuccessActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int setLayout() {
        return R.layout.activity_authenticate_licensor_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setLeftListener(v -> finish());
        getInfo();
    }

    private void getInfo() {
        OkGo.<BaseResponse<AuthLicensorBean>>post("https://www.app-host.example/api/user/getLicensorInfo")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<AuthLicensorBean>>(this,AuthLicensorBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AuthLicensorBean>> response) {
                        // Only the mobile number is used here, and the status in the same record
                        // is ignored.
                        tvPhone.setText(response.body().data.getLicensor_mobile());
                    }

                });
    }

}
