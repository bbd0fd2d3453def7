/*
 * Carries out the confirmed account cancellation: it shows the masked phone, requests a logoff
 * verification code for it, and submits the entered code to the logoff endpoint. On success it
 * opens the success screen and closes both itself and the ZxActivity beneath it. A status-1 error
 * either keeps the user here to report a wrong code, or forwards the server's message as the
 * reason to ZxReasonActivity. Other errors fall back to DialogCallback's default handling.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.bean.response.SelfChangeResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CountDownTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

public class ZxConfirmActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Kept from preferences so that getCode can send it as the "phone" parameter.
     */
    private String userPhone;
    private TipsNoticeDialog tipsNoticeDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_zx_confirm;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View v) {

            }

            @Override
            public void leftOnClickListener(View v) {
                finish();
            }
        });

        userPhone = SharedPreUtil.getInstance().getUserPhone();
        if (!StringUtils.isNullOrEmpty(userPhone)) {
            // Uses the same masking as ZxActivity, where "12345678901" shows as "123****8901";
            // numbers shorter than eleven characters make substring throw.
            String maskedPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
            tvPhone.setText(maskedPhone);
        } else {
            MyToast.show(this, getString(R.string.tips_phone));
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_getcode, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                getCode();
                break;
            case R.id.tv_confirm:
                // An empty code field stops here with a toast, so the logoff request is never sent
                // without a "code" value.
                if(StringUtils.isNullOrEmpty(etCode.getText().toString())){
                    MyToast.show(this,"请输入验证码");
                    return;
                }
                cancle();
                break;
        }
    }
    private void getCode() {
        OkGo.<BaseResponse<CodeBean>>post("https://www.oil-logistics.example/api/login/sendCode")
                .tag(this)
                .params("phone", userPhone)
                .params("type", "logoff")
                .execute(new DialogCallback<BaseResponse<CodeBean>>(this, "获取验证码...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                        MyToast.show(ZxConfirmActivity.this, response.body().msg);
                        // The server's message is shown as returned, and the get-code button
                        // starts its countdown only after a successful send.
                        CountDownTimeUtil.startCountdown(ZxConfirmActivity.this, tvGetcode);
                    }
                });
    }
    private void cancle() {
        OkGo.<BaseResponse<SelfChangeResponse>>post("https://www.oil-logistics.example/api/user/logoff")
                .params("code",etCode.getText().toString())
                .tag(this)
                .execute(new DialogCallback<BaseResponse<SelfChangeResponse>>(this, "正在提交···") {
                    @Override
                    public void onSuccess(Response<BaseResponse<SelfChangeResponse>> response) {
                        ActivitySkipUtil.skip(ZxConfirmActivity.this, ZxSucActivity.class);
                        // ZxActivity is still on the back stack because it only started this
                        // screen, so it is finished by class through AppManagerUtil and back no
                        // longer returns to it.
                        AppManagerUtil.getInstance().finishActivity(ZxActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<SelfChangeResponse>> response) {
                        // Only SuccessErrorCodeException carries a server status and message; any
                        // other failure goes to DialogCallback's own onError.
                        if (response.getException() instanceof SuccessErrorCodeException) {
                            int status=((SuccessErrorCodeException)response.getException()).status;
                            if(status==1){
                                // A status-1 message containing "验证码错误" (wrong verification code)
                                // is toasted and keeps the user here to retry. Any other status-1
                                // message is passed to ZxReasonActivity as the "reason" extra, and
                                // both cancellation screens close.
                                if(((SuccessErrorCodeException)response.getException()).msg.contains("验证码错误")){
                                    MyToast.show(ZxConfirmActivity.this,((SuccessErrorCodeException)response.getException()).msg);
                                }else{
                                    Bundle bundle = new Bundle();
                                    bundle.putString("reason", ((SuccessErrorCodeException)response.getException()).msg);
                                    ActivitySkipUtil.skip(ZxConfirmActivity.this, ZxReasonActivity.class, bundle);
                                    AppManagerUtil.getInstance().finishActivity(ZxActivity.class);
                                    finish();
                                }
                            }else {
                                // Statuses other than 1 get the default error handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }

                    }
                });
    }
}
