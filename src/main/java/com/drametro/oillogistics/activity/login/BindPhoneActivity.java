/*
 * Collects a phone number and asks the server to text a verification code for binding it, then
 * opens BindPhoneCodeActivity. The unionid and type extras from the launching intent are passed on
 * unchanged, along with the phone and a status value. On success, a resend deadline of now plus 60
 * seconds is saved per phone through SharedPreUtil, so the next screen can resume its countdown.
 * An error carrying status 2 also moves on, with status 2 in the bundle.
 */
package com.drametro.oillogistics.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.ed_bind_phone)
    ClearDelEditText edBindPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled once from the launching intent's extras; with no extras, unionid stays null and type
     * stays 0, and these defaults are what get sent and forwarded.
     */
    private String unionid;
    private int type;

    @Override
    protected int setLayout() {
        return R.layout.activity_login_bindphone;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(4).init();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppTools.hideSoftInput(BindPhoneActivity.this);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            unionid = bundle.getString("unionid");
            type = bundle.getInt("type");
        }
        edBindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 11 characters; only the length is checked, so 10
                // or 12 characters keep it disabled whatever they contain.
                if (s.length() == 11){
                    tvNext.setEnabled(true);
                }else {
                    tvNext.setEnabled(false);
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The phone is read from the field when the request is built, so any edit before
                // the click is what gets sent.
                getSendCode();

            }
        });
    }

    @Override
    protected void initData() {

    }
    /**
     * Posts the phone with the fixed type "bindUser" and this screen's type as platform_type; each
     * navigation bundle below repeats the same four keys that BindPhoneCodeActivity reads.
     */
    private void getSendCode() {
        PostRequest<BaseResponse<CodeBean>> request;
        request = OkGo.<BaseResponse<CodeBean>>post("https://www.oil-app.example/api/login/sendCode")
                .tag(this)
                .params("phone", edBindPhone.getText().toString())
                .params("type", "bindUser")
                .params("platform_type",type);
        request.execute(new DialogCallback<BaseResponse<CodeBean>>(BindPhoneActivity.this, "获取验证码...") {
            @Override
            public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                // Example: a success at time t ms stores t + 60000 under this phone;
                // BindPhoneCodeActivity, given status 2, resumes the countdown only while that
                // stored value is still ahead of the clock.
                SharedPreUtil.getInstance().saveSmsTime(edBindPhone.getText().toString(),System.currentTimeMillis() + 60000);
                MyToast.show(BindPhoneActivity.this, response.body().msg);
                Bundle bundle = new Bundle();
                // The server's status is forwarded as is; BindPhoneCodeActivity starts a fresh
                // countdown only when it is 0.
                bundle.putInt("status",response.body().status);
                bundle.putString("phone",edBindPhone.getText().toString());
                bundle.putString("unionid",unionid);
                bundle.putInt("type",type);
                ActivitySkipUtil.skip(BindPhoneActivity.this,BindPhoneCodeActivity.class,bundle);
            }

            @Override
            public void onError(Response<BaseResponse<CodeBean>> response) {
                // status 2: a code was already sent, continue to the code page anyway
                if (response.getException() instanceof SuccessErrorCodeException) {
                    if (((SuccessErrorCodeException) response.getException()).status == 2){
                        Bundle bundle = new Bundle();
                        // Status 2 makes the code screen resume from the deadline saved by an
                        // earlier success instead of starting a new 60-second countdown; if that
                        // deadline has passed it shows no countdown.
                        bundle.putInt("status",2);
                        bundle.putString("phone",edBindPhone.getText().toString());
                        bundle.putString("unionid",unionid);
                        bundle.putInt("type",type);
                        ActivitySkipUtil.skip(BindPhoneActivity.this,BindPhoneCodeActivity.class,bundle);
                    }
                }
                // Runs for every error, including the status-2 case that already navigated, so the
                // base callback's error handling applies there too.
                super.onError(response);
            }
        });
    }
}
