/*
 * Second step of phone binding: shows the phone, runs a resend countdown on tvResend, takes a
 * 4-character code and posts it with phone, unionid and type. The status extra chooses the
 * countdown: 0 starts a fresh one, 2 resumes from the deadline saved in SharedPreUtil. On success
 * it stores the user id, token and login flag and reports the login to EventBus and the analytics
 * SDK. It then closes MainActivity and the earlier login screens and opens a new MainActivity.
 * Resending reuses the same request as BindPhoneActivity and restarts the countdown; onDestroy
 * stops it.
 */
package com.drametro.oillogistics.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.LoginByPlatformBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.MNPasswordEditText;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CountDownTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.edit_underline)
    MNPasswordEditText editUnderline;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Set once from the extras and reused by both requests; resending never reads the phone from a
     * field here.
     */
    private String phone;
    private String unionid;
    private int type;

    @Override
    protected int setLayout() {
        return R.layout.activity_login_bindphone_code;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(4).init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            unionid = bundle.getString("unionid");
            type = bundle.getInt("type");
            // getInt gives 0 for a missing key, so a bundle without status starts a fresh
            // countdown; any status other than 0 or 2, such as 1, starts none.
            int status = bundle.getInt("status");
            tvPhonenum.setText(phone);
            if (status == 0) {
                CountDownTimeUtil.startCountdown(this, tvResend);
            } else if (status == 2) {
                // resume the countdown of a code sent earlier
                long smsTime = SharedPreUtil.getInstance().getSmsTime(phone);
                long currentTime = System.currentTimeMillis();
                // Example: a deadline saved as t + 60000 and this screen opened at t + 20000
                // leaves 40000 ms to count down; at or after the deadline nothing is started and
                // resend is available at once.
                if (smsTime > currentTime) {
                    CountDownTimeUtil.continueCountdown(this, smsTime, tvResend);
                }
            }
        }

        editUnderline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 4 characters, matching the length the bind
                // request expects here.
                if (s.length() == 4){
                    tvNext.setEnabled(true);
                }else {
                    tvNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * All three IDs arrive through the generated binding's debounced listeners; back has no field
     * and is bound only for this click.
     */
    @OnClick({R.id.back,R.id.tv_resend, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                getSendCode();
                break;
            case R.id.tv_next:
                // The code is read from editUnderline when the request is built, inside bindPhone.
                bindPhone();

                break;
            case R.id.back:
                AppTools.hideSoftInput(BindPhoneCodeActivity.this);
                finish();
                break;
        }
    }


    /**
     * Binds the phone to the platform account identified by unionid and type, using the entered
     * code.
     */
    private void bindPhone() {
        PostRequest<BaseResponse<LoginByPlatformBean>> request;
        request = OkGo.<BaseResponse<LoginByPlatformBean>>post("https://www.oil-app.example/api/login/bindPhone")
                .tag(this)
                .params("phone", phone)
                .params("code", editUnderline.getText().toString())
                .params("unionid", unionid)
                .params("type", type);
        request.execute(new DialogCallback<BaseResponse<LoginByPlatformBean>>(BindPhoneCodeActivity.this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<LoginByPlatformBean>> response) {
                MyToast.show(BindPhoneCodeActivity.this, response.body().msg);
                // When data is null only the server message is shown and the user stays on this
                // screen.
                if (response.body().data != null) {
                    LoginByPlatformBean bean = response.body().data;
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setUserId(bean.getId());
                    SharedPreUtil.getInstance().saveUserInfo(userInfoBean);
                    SharedPreUtil.getInstance().setToken(bean.getToken());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    // The numeric id is turned into a string by concatenation for the analytics
                    // sign-in.
                    MobclickAgent.onProfileSignIn(bean.getId() +"");
                    EventBus.getDefault().post(new LoginEvent(""));
                    // The older MainActivity and the login-flow screens are finished through
                    // AppManagerUtil before a fresh MainActivity is opened and this screen
                    // finishes itself.
                    AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                    AppManagerUtil.getInstance().finishActivity(BindPhoneActivity.class);
                    AppManagerUtil.getInstance().finishActivity(LoginActivity.class);
                    AppManagerUtil.getInstance().finishActivity(AuthLoginActivity.class);
                    ActivitySkipUtil.skip(BindPhoneCodeActivity.this, MainActivity.class);
                    finish();
                }
            }

        });
    }

    /**
     * Resend: same parameters as BindPhoneActivity's request, but the phone comes from the extras.
     */
    private void getSendCode() {
        PostRequest<BaseResponse<CodeBean>> request;
        request = OkGo.<BaseResponse<CodeBean>>post("https://www.oil-app.example/api/login/sendCode")
                .tag(this)
                .params("phone", phone)
                .params("type", "bindUser")
                .params("platform_type",type);
        request.execute(new DialogCallback<BaseResponse<CodeBean>>(BindPhoneCodeActivity.this, "获取验证码...") {
            @Override
            public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                // Stores a new deadline 60 seconds ahead, so reopening with status 2 resumes from
                // this send, not the first one.
                SharedPreUtil.getInstance().saveSmsTime(phone,System.currentTimeMillis() + 60000);
                MyToast.show(BindPhoneCodeActivity.this, response.body().msg);
                CountDownTimeUtil.startCountdown(BindPhoneCodeActivity.this, tvResend);
            }

            @Override
            public void onError(Response<BaseResponse<CodeBean>> response) {
                // Only delegates, so a failed resend behaves as the base DialogCallback defines
                // and the countdown is not restarted.
                super.onError(response);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopCountdown takes no view, so the timer it stops is held by CountDownTimeUtil itself;
        // stopping it here keeps it from updating tvResend after this activity is gone.
        CountDownTimeUtil.stopCountdown();
    }
}
