/*
 * Runs the registration screen, where the user enters a phone number, requests a verification
 * code, types a password, ticks the agreement box and submits. Every edit and every agreement
 * toggle goes to check(), which only restyles the register button. The real gate is doCheck(),
 * which runs when the button is tapped. getSendCode() posts the phone number and starts a
 * countdown on the get-code label. register() posts phone, code and password, and when the reply
 * carries user data it stores the session in SharedPreUtil and moves on to the personal-info
 * editor.
 */
package com.drametro.oillogistics.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.personal.EditPersonalInfoActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CountDownTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_phone)
    ClearDelEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_password)
    ClearDelEditText etPassword;
    @BindView(R.id.iv_see_ps)
    ImageView ivSeePs;
    @BindView(R.id.ll_see_ps)
    LinearLayout llSeePs;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * True while the password is shown as plain text. It starts false and only the ll_see_ps
     * branch of onClick flips it, together with ivSeePs's selected state and the field's
     * transformation method, so the three stay in step.
     */
    private boolean show;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // Hides the keyboard before finishing so the soft input does not stay up over the
                // previous screen.
                AppTools.hideSoftInput(RegisterActivity.this);

                RegisterActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        // All three fields share one watcher, so an edit in any of them re-evaluates the register
        // button's look.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.tv_getcode, R.id.ll_see_ps, R.id.tv_register, R.id.tv_agreement, R.id.ll_agree, R.id.tv_ystk})
    public void onClick(View view) {
        // Each click gets a fresh Bundle, but only the two agreement branches fill and pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Opens the terms page in ServiceTermsActivity, which receives the page under the
                // "url" key and its heading under "title".
                bundle.putString("url", "https://www.app-host.example/api/about/agreement");
                bundle.putString("title", "用户服务条款");
                ActivitySkipUtil.skip(RegisterActivity.this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.tv_ystk:
                bundle.putString("url", "https://www.app-host.example/api/about/privacy_agreement");
                bundle.putString("title", "用户隐私权条款");
                ActivitySkipUtil.skip(RegisterActivity.this, ServiceTermsActivity.class, bundle);
                break;

            case R.id.ll_agree:
                // The agreement's selected state on ivAgree is the only record of consent, and
                // doCheck() later reads it from here.
                ivAgree.setSelected(!ivAgree.isSelected());
                check();
                break;
            case R.id.tv_getcode:
                // An empty number gets a toast here. A non-empty but invalid one is rejected by
                // isPhoneNumber, which takes the context and gives no toast in this branch, and no
                // request is sent.
                if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                    MyToast.show(this, "请输入正确的手机号码");
                } else {
                    //判断手机号码是否合法
                    boolean result = StringUtils.isPhoneNumber(this, etPhone.getText().toString());
                    if (!result) {
                        return;
                    }
                    //获取验证码
                    getSendCode();
                }
                break;
            case R.id.ll_see_ps:
                if (show) {
                    ivSeePs.setSelected(false);
                    show = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivSeePs.setSelected(true);
                    show = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //每次点击后把光标定位到文字最后面
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            // The button always receives clicks even when check() has greyed it out, so doCheck()
            // must pass before anything is posted.
            case R.id.tv_register:
                if (!doCheck()) {
                    return;
                }
                register();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the get-code countdown so it does not keep driving tvGetcode after the screen is
        // destroyed.
        CountDownTimeUtil.stopCountdown();
    }

    /**
     * Checks three things in order: the phone number is valid, the code is non-empty and the
     * agreement is ticked. The first failure shows its toast and returns false, so only one
     * message appears per tap.
     */
    private boolean doCheck() {
       if (!StringUtils.isPhoneNumber(this, etPhone.getText().toString())) {
            MyToast.show(this, "请输入正确的手机号码");
            return false;
        }
        if (StringUtils.isNullOrEmpty(etCode.getText().toString())) {
            MyToast.show(this, "请输入验证码");
            return false;
        }
        if (!ivAgree.isSelected()) {
            MyToast.show(this, "请先阅读并勾选同意协议");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getSendCode() {
        // The request is tagged with this activity. DialogCallback shows the "getting code"
        // progress message while it runs, and the type parameter tells the server the code is for
        // registration.
        OkGo.<BaseResponse<CodeBean>>post("https://www.app-host.example/api/login/sendCode")
                .tag(this)
                .params("phone", etPhone.getText().toString())
                .params("type", "register")
                .execute(new DialogCallback<BaseResponse<CodeBean>>(this, "获取验证码...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                        // Shows the server's own message, then locks tvGetcode into a countdown so
                        // the user cannot request again straight away.
                        MyToast.show(RegisterActivity.this, response.body().msg);
                        CountDownTimeUtil.startCountdown(RegisterActivity.this, tvGetcode);
                    }
                });
    }

    private void register() {
        // DialogEncryptionCallback is given UserInfoBean.class as the type of the data it
        // produces, and it shows a progress message during the call.
        OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-host.example/api/login/register")
                .tag(this)
                .params("phone", etPhone.getText().toString())
                .params("code", etCode.getText().toString())
                .params("password", etPassword.getText().toString())
                .execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "注册中...", UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        // If data is null, nothing happens: no toast, no saved state, and the user
                        // stays on this screen.
                        if (response.body().data != null) {
                            UserInfoBean userInfo = response.body().data;
                            MyToast.show(RegisterActivity.this, "注册成功,请完善个人信息");
                            // Stores the session before navigating, so the next screen already
                            // sees a logged-in user with a token: the phone number, an empty saved
                            // password, the user info, login status true and the token.
                            SharedPreUtil.getInstance().setUserPhone(etPhone.getText().toString());
                            SharedPreUtil.getInstance().setUserPassword("");
                            SharedPreUtil.getInstance().saveUserInfo(userInfo);
                            SharedPreUtil.getInstance().setLoginStatus(true);
                            SharedPreUtil.getInstance().setToken(userInfo.getToken());
                            //友盟统计账号
                            MobclickAgent.onProfileSignIn(userInfo.getUserId() + "");
                            //完善信息
                            Bundle bundle = new Bundle();
                            bundle.putInt("flag",2);
                            ActivitySkipUtil.skip(RegisterActivity.this, EditPersonalInfoActivity.class, bundle);

                            // Finishing removes registration from the back stack, so Back from the
                            // info editor does not return here.
                            RegisterActivity.this.finish();
                        }

                    }
                });
    }


    /**
     * Gives the button its active style only when phone, code and password are all non-empty and
     * the agreement is ticked. For example, with phone and code filled but the password empty, it
     * stays grey with gray99 text. Only the look changes, and the button is never disabled.
     */
    private void check() {
        if (!StringUtils.isNullOrEmpty(etPhone.getText().toString())
                && !StringUtils.isNullOrEmpty(etCode.getText().toString())
                && !StringUtils.isNullOrEmpty(etPassword.getText().toString())
                && ivAgree.isSelected()) {
            tvRegister.setBackgroundResource(R.drawable.bg_radius22_fc);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRegister.setBackgroundResource(R.drawable.bg_radius22_ee);
            tvRegister.setTextColor(getResources().getColor(R.color.gray99));
        }
    }

    /**
     * Only afterTextChanged does work. The field is set at construction, before initViewAction
     * registers it, so it is never null when added.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            check();
        }
    };


}
