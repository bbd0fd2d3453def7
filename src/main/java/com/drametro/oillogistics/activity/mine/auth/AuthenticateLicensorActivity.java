/*
 * Screen where a user applies for licensor status by entering a phone number and agreeing to an
 * agreement. On start it styles the headline texts, records analytics events and calls getInfo,
 * which fetches any earlier application and locks or reopens the form according to its status.
 * Clicks arrive in onClick: the submit button runs licensorAuth, which checks consent and the
 * phone number before posting it and closing the screen on success, and the agreement link opens
 * showXYDialog, whose confirm marks consent. The consent image's selected state is the one flag
 * licensorAuth reads to decide whether the user has agreed.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AuthLicensorBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.dialog.SqsAgreementDialog;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.ext.SpanExtKt;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import kotlin.ranges.IntRange;

import org.greenrobot.eventbus.EventBus;

public class AuthenticateLicensorActivity extends BaseActivity {

    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_text_three)
    TextView tvTextThree;
    @BindView(R.id.tv_text_four)
    TextView tvTextFour;
    @BindView(R.id.tv_text_five)
    TextView tvTextFive;
    @BindView(R.id.tv_authenticate_licensor_rz)
    TextView tvAuthenticateLicensorRz;
    @BindView(R.id.et_authenticate_licensor_phone)
    EditText etAuthenticateLicensorPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_authenticate_licensor)
    TextView tvAuthenticateLicensor;
    @BindView(R.id.iv_consent_authorization)
    ImageView ivConsentAuthorization;
    @Override
    protected int setLayout() {
        return R.layout.activity_authenticate_licensor;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The status bar is configured here directly, which goes together with
        // isImmersionBarEnabled returning false.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        String str = "同意《授权商认证协议》";
        // The number is an event code passed to the app's point tracker next to the matching
        // analytics event.
        BaseApplication.getInstance().point(this, 31);
        MobclickAgent.onEvent(this, "licensor_ad_page");
        // One typeface loaded from assets is shared by all five headline views; if the asset is
        // missing, createFromAsset throws and the screen fails to start.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "pmzd.TTF");
        tvTextOne.setTypeface(typeface);
        tvTextTwo.setTypeface(typeface);
        tvTextThree.setTypeface(typeface);
        tvTextFour.setTypeface(typeface);
        tvTextFive.setTypeface(typeface);
        // The range given to toColorSpan starts at index 2, which in this 11-character label is
        // the opening bracket of the agreement title, so the two leading characters stay
        // uncoloured.
        tvAuthenticateLicensor.setText(SpanExtKt.toColorSpan(str, new IntRange(2, str.length()), getResources().getColor(R.color.blue36)));
        // getInfo runs last because its callback writes into the phone field, the consent image,
        // tvReason and the submit button, all of which must already be bound.
        getInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @OnClick({R.id.tv_service_phone,R.id.iv_back, R.id.tv_authenticate_licensor_rz, R.id.tv_authenticate_licensor, R.id.iv_consent_authorization})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_phone:
                CallPermission.callCustomerservicePhone(AuthenticateLicensorActivity.this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_authenticate_licensor_rz:
                BaseApplication.getInstance().point(this,3);
                MobclickAgent.onEvent(this, "licensor_auth_button");
                licensorAuth();
                break;
            case R.id.tv_authenticate_licensor:
                showXYDialog();
                break;
            case R.id.iv_consent_authorization:
                // Toggles consent. Once getInfo finds an earlier application this view is made
                // unclickable, so this case fires only when no record came back or its status is
                // 3.
                ivConsentAuthorization.setSelected(!ivConsentAuthorization.isSelected());
                break;
        }
    }

    private void licensorAuth() {
        // Without consent, a confirm dialog is shown instead of a request. Confirming only sets
        // consent and records the events, so the user must tap submit again.
        if (!ivConsentAuthorization.isSelected()) {
            new XPopup.Builder(this).asConfirm("提示", "请同意授权商认证协议", () -> {
                ivConsentAuthorization.setSelected(true);
                BaseApplication.getInstance().point(this, 4);
                MobclickAgent.onEvent(this, "licensor_auth_agreement");
            }).show();
            return;
        }
        // Checks run in order: consent, then a non-empty number, then its format. The request is
        // sent only when all three pass.
        String phone = etAuthenticateLicensorPhone.getText().toString();
        if (StringUtils.isNullOrEmpty(phone)) {
            MyToast.show(AuthenticateLicensorActivity.this, "请输入手机号");
            return;
        }
        if (!StringUtils.isPhoneNumber(AuthenticateLicensorActivity.this, phone)) {
            return;
        }
        // Tagging the request with the activity lets pending requests be found and cancelled by
        // that tag.
        PostRequest<BaseResponse<String>> post = OkGo.post("https://www.app-host.example/api/user/licensorAuth");
        post.tag(this);
        post.params("licensor_mobile", phone);
        // Only onSuccess is overridden; any other outcome is left to DialogCallback.
        post.execute(new DialogCallback<BaseResponse<String>>(this, "请求中") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MyToast.show(AuthenticateLicensorActivity.this, response.body().msg);
                // An empty MainEvent goes out on the default bus before the screen closes, so any
                // subscriber can react to the submission.
                EventBus.getDefault().post(new MainEvent(""));
                AuthenticateLicensorActivity.this.finish();
            }
        });
    }

    private void getInfo() {
        // The response is decoded through DialogEncryptionCallback into an AuthLicensorBean; null
        // data means there is no earlier application.
        PostRequest<BaseResponse<AuthLicensorBean>> request = OkGo.post("https://www.app-host.example/api/user/getLicensorInfo");
        request.tag(this);
        request.execute(new DialogEncryptionCallback<BaseResponse<AuthLicensorBean>>(this, AuthLicensorBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<AuthLicensorBean>> response) {
                AuthLicensorBean authLicensorBean = response.body().data;
                // 1审核中 3审核拒绝
                tvReason.setVisibility(View.GONE);
                if (authLicensorBean != null) {
                    etAuthenticateLicensorPhone.setText(authLicensorBean.getLicensor_mobile());
                    // Any existing record counts as agreed, so consent is preset and locked.
                    // Status 1 also freezes the phone field and the submit button under an
                    // in-review label, while status 3 shows the refusal reason and unlocks consent
                    // so the user can submit again. Any other status keeps the prefilled number
                    // and locked consent but leaves the form editable.
                    ivConsentAuthorization.setSelected(true);
                    ivConsentAuthorization.setClickable(false);
                    if (authLicensorBean.getLicensor_status() == 1) {
                        etAuthenticateLicensorPhone.setEnabled(false);
                        etAuthenticateLicensorPhone.setClickable(false);
                        tvAuthenticateLicensorRz.setClickable(false);
                        tvAuthenticateLicensorRz.setText("审核中");
                    } else if (authLicensorBean.getLicensor_status() == 3) {
                        tvReason.setText("拒绝原因：" + authLicensorBean.getLicensor_reason());
                        tvReason.setVisibility(View.VISIBLE);
                        ivConsentAuthorization.setClickable(true);
                    }
                } else {
                    // With no record, the phone field and submit button are reset to their open
                    // state and labelled for a first submission.
                    etAuthenticateLicensorPhone.setEnabled(true);
                    etAuthenticateLicensorPhone.setClickable(true);
                    tvAuthenticateLicensorRz.setClickable(true);
                    tvAuthenticateLicensorRz.setText("立即认证");
                }
            }
        });
    }


    private void showXYDialog() {
        // The agreement URL is the value stored under licensor_agreement in the init MMKV store,
        // with the current user's id appended as a uid query parameter.
        SqsAgreementDialog sqsAgreementDialog = new SqsAgreementDialog(this,
                1,
                MMKV.mmkvWithID("init").getString("licensor_agreement", "") + "?uid=" + SharedPreUtil.getInstance().getUserInfo().getUserId(),
                new SqsAgreementDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        BaseApplication.getInstance().point(AuthenticateLicensorActivity.this, 4);
                        MobclickAgent.onEvent(AuthenticateLicensorActivity.this, "licensor_auth_agreement");
                        // Confirming only marks consent; submitting still needs a tap on the
                        // submit button.
                        ivConsentAuthorization.setSelected(true);
                    }
                });
        sqsAgreementDialog.show();
    }
}
