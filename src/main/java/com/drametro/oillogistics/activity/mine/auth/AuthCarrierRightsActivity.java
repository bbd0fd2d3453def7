/*
 * Screen where the user applies for carrier authentication with a mobile number. On start it
 * styles the headings, builds the agreement text and calls getInfo, which loads any existing
 * application and locks or unlocks the form according to its status. The submit button runs
 * carrierAuth, which requires consent (kept only as the selected state of an ImageView) and a
 * non-empty, valid phone before posting it. On success it broadcasts a MainEvent and closes. The
 * agreement dialog and the reminder popup both set consent when confirmed.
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
import com.tencent.mmkv.MMKV;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AuthCarrierInfoBean;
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

/**
 * 认证承运人
 */
public class AuthCarrierRightsActivity extends BaseActivity {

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
    @BindView(R.id.tv_carrier_rz)
    TextView tvCarrierRz;
    @BindView(R.id.et_auth_carrier_phone)
    EditText etAuthCarrierPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_carrier_agreement)
    TextView tvCarrierAgreement;
    @BindView(R.id.iv_consent_authorization)
    ImageView ivConsentAuthorization;

    @Override
    protected int setLayout() {
        return R.layout.activity_auth_carrier_rights;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        //字体
        Typeface typeface=Typeface.createFromAsset(getAssets(),"pmzd.TTF");
        // One typeface loaded from the assets is shared by all five heading views.
        tvTextOne.setTypeface(typeface);
        tvTextTwo.setTypeface(typeface);
        tvTextThree.setTypeface(typeface);
        tvTextFour.setTypeface(typeface);
        tvTextFive.setTypeface(typeface);

        // The string is 11 characters long and the range starts at index 2, the opening bracket,
        // so the colour covers the bracketed agreement title.
        tvCarrierAgreement.setText(SpanExtKt.toColorSpan("同意《承运商认证协议》" ,new IntRange(2,11),getResources().getColor(R.color.blue36)));

        getInfo();

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false; the status and navigation bars are configured directly in initViewAction
        // instead.
        return false;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_carrier_rz, R.id.tv_service_phone, R.id.back,R.id.iv_consent_authorization,R.id.tv_carrier_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_carrier_rz:
                carrierAuth();
                break;
            case R.id.tv_service_phone:
                CallPermission.callCustomerservicePhone(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_consent_authorization:
                // Consent is a toggle with no other storage, so carrierAuth reads it back from
                // this selected state.
                ivConsentAuthorization.setSelected(!ivConsentAuthorization.isSelected());
                break;
            case R.id.tv_carrier_agreement:
                showXYDialog();
                break;
        }
    }

    private void carrierAuth() {
        // Without consent, the popup's confirm only marks consent and does not submit, so the user
        // has to tap submit again.
        if (!ivConsentAuthorization.isSelected()){
            new XPopup.Builder(this)
                    .asConfirm("提示","请同意承运商认证协议",()->{
                        ivConsentAuthorization.setSelected(true);
                    })
                    .show();
            return;
        }
        String phone=etAuthCarrierPhone.getText().toString();
        if (StringUtils.isNullOrEmpty(phone)) {
            MyToast.show(this, "请输入手机号");
            return;
        }
        // The validity check receives the activity and returns false to stop submission.
        if (!StringUtils.isPhoneNumber(this, phone))
            return;

        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/user/carrier_auth")
                .tag(this)
                .params("carrier_mobile", phone)
                .execute(new DialogCallback<BaseResponse<String>>(this,"请求中") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(AuthCarrierRightsActivity.this, response.body().msg);
                        // The MainEvent carries an empty string and is posted before finishing, so
                        // subscribers are notified while this screen is still open.
                        EventBus.getDefault().post(new MainEvent(""));
                        AuthCarrierRightsActivity.this.finish();
                    }
                });
    }


    private void getInfo() {
        OkGo.<BaseResponse<AuthCarrierInfoBean>>post("https://www.oil-logistics.example/api/user/getCarrierInfo")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<AuthCarrierInfoBean>>(this, AuthCarrierInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AuthCarrierInfoBean>> response) {
                        AuthCarrierInfoBean info = response.body().data;
                        // Null data means no earlier application, so the form is made editable and
                        // the button is set to start authentication.
                        if (info != null) {
                            etAuthCarrierPhone.setText(info.getCarrier_mobile());
                            // With an existing application, consent is shown as given and locked;
                            // only status 3 unlocks it again.
                            ivConsentAuthorization.setSelected(true);
                            ivConsentAuthorization.setClickable(false);
                            // Status 1 locks the phone field and the submit button and relabels
                            // the button; any status other than 1 or 3 leaves the phone editable
                            // and the button active.
                            if (info.getCarrier_status() == 1) {
                                etAuthCarrierPhone.setEnabled(false);
                                etAuthCarrierPhone.setClickable(false);
                                tvCarrierRz.setClickable(false);
                                tvCarrierRz.setText("审核中");
                            }else if (info.getCarrier_status() == 3){
                                // Status 3 shows the returned reason and re-enables the consent
                                // toggle so the user can apply again.
                                tvReason.setText("拒绝原因："+info.getCarrier_reason());
                                tvReason.setVisibility(View.VISIBLE);
                                ivConsentAuthorization.setClickable(true);
                            }
                        } else {
                            etAuthCarrierPhone.setEnabled(true);
                            etAuthCarrierPhone.setClickable(true);
                            tvCarrierRz.setClickable(true);
                            tvCarrierRz.setText("立即认证");
                        }
                    }
                });
    }

    private void showXYDialog() {
        // The page address is read from the "init" MMKV store under carrier_agreement, defaulting
        // to empty, with the current user id added as a uid query parameter; confirming the dialog
        // marks consent.
        new SqsAgreementDialog(
                this,
                1,
                MMKV.mmkvWithID("init").getString("carrier_agreement","")+"?uid="+SharedPreUtil.getInstance().getUserInfo().getUserId(),
                new SqsAgreementDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        ivConsentAuthorization.setSelected(true);
                    }
                }
        ).show();
    }
}
