/*
 * Screen for setting a new password from a phone number and an SMS code, in a reset or a change
 * mode chosen by the launching intent's flag extra. initViewAction reads the flag, sets the title
 * and the request type, and attaches one TextWatcher to all four inputs so that check recolours
 * the submit button as they fill. The code button validates the phone and posts a code request,
 * starting a countdown on success that onDestroy stops. The submit button validates the form in
 * order and posts the new password. The flag also decides whether back and success go to the login
 * screen or just close.
 */
package com.drametro.oillogistics.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CountDownTimeUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

public class ForgetActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    ClearDelEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_password)
    ClearDelEditText etPassword;
    @BindView(R.id.et_repassword)
    ClearDelEditText etRepassword;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Values 0 and 1 both select reset, and any other value selects change. Only 1 returns to
     * login on back, while both 1 and 2 return to login after a successful submit.
     */
    private int flag = 0;
    private String type;//changePwd:为修改密码 resetPwd:为忘记或重置密码
    /**
     * One watcher is shared by all four inputs, and only afterTextChanged acts, so every edit in
     * any field re-runs check on the whole form.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Without extras, flag stays 0, type stays null and the title keeps the layout's text.
        if (getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getInt("flag");
            if (flag == 0 || flag == 1) {
                tvTitle.setText("忘记密码");
                type = "resetPwd";
            } else {
                tvTitle.setText("修改密码");
                type = "changePwd";
            }

        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(ForgetActivity.this);
                // exitApp runs before login is opened with flag 1 in the bundle; for flag 0 or 2
                // the screen just closes.
                if (flag == 1) {
                    JudgeStatusUtils.exitApp();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    ActivitySkipUtil.skipToLogin(ForgetActivity.this, LoginActivity.class, bundle);
                } else {
                    finish();
                }
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etRepassword.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.tv_getcode, R.id.tv_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // No code request is sent unless the phone passes isPhoneNumber, and nothing else
                // is checked before asking for a code.
                if (StringUtils.isPhoneNumber(this, etPhone.getText().toString())) {
                    getSendCode();
                }
                break;
            case R.id.tv_sub:
                // Checks run in the order phone, code, password, length, match, and the first
                // failure shows a toast and stops. For example, a seven-character password such as
                // "abc1234" stops at the length check even when both fields match.
                if (StringUtils.isPhoneNumber(this, etPhone.getText().toString())) {

                    if (StringUtils.isNullOrEmpty(etCode.getText().toString())) {
                        MyToast.show(this, "请填入验证码");
                        return;
                    }

                    if (StringUtils.isNullOrEmpty(etPassword.getText().toString())) {
                        MyToast.show(this, "请填入密码");
                        return;
                    }

                    if (etPassword.getText().toString().length() < 8) {
                        MyToast.show(this, "密码长度最少8位");
                        return;
                    }

                    // This comparison runs after the length check, so the confirmation is never
                    // compared for a password that is too short.
                    if (!etRepassword.getText().toString().equals(etPassword.getText().toString())) {
                        MyToast.show(this, "两次输入的密码不一致");
                        return;
                    }

                    forgetPass();
                }
                break;
        }
    }

    /**
     * Only changes the button's look: grey when any field is empty, highlighted otherwise. It does
     * not disable the button, so onClick repeats its own checks.
     */
    private void check() {

        if (StringUtils.isNullOrEmpty(etPhone.getText().toString()) || StringUtils.isNullOrEmpty(etCode.getText().toString()) ||
                StringUtils.isNullOrEmpty(etPassword.getText().toString()) || StringUtils.isNullOrEmpty(etRepassword.getText().toString())) {
            tvSub.setBackgroundResource(R.drawable.bg_radius22_ee);
            tvSub.setTextColor(getResources().getColor(R.color.gray99));
        } else {
            tvSub.setBackgroundResource(R.drawable.bg_radius22_fc);
            tvSub.setTextColor(getResources().getColor(R.color.white));
        }
    }


    private void getSendCode() {

        // tag(this) marks the request with this activity so that it can be looked up or cancelled
        // by that tag.
        PostRequest postRequest = OkGo.<BaseResponse<CodeBean>>post("https://www.oilapp.example/api/login/sendCode")
                .tag(this)
                .params("phone", etPhone.getText().toString())
                .params("type", type);

        // DialogCallback shows the given progress text while the request runs. On success the
        // server's msg is shown and tvGetcode starts its countdown.
        postRequest.execute(new DialogCallback<BaseResponse<CodeBean>>(this, "获取验证码...") {
            @Override
            public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                MyToast.show(ForgetActivity.this, response.body().msg);
                CountDownTimeUtil.startCountdown(ForgetActivity.this,tvGetcode);
            }
        }); //发起请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it does not keep updating tvGetcode after the screen is
        // gone.
        CountDownTimeUtil.stopCountdown();
    }

    private void forgetPass() {
        // The phone, code, password and confirmation are sent as typed; the type value is not sent
        // with this request.
        PostRequest postRequest = OkGo.<BaseResponse<CodeBean>>post("https://www.oilapp.example/api/login/findPwd")
                .tag(this)
                .params("phone", etPhone.getText().toString())
                .params("code", etCode.getText().toString())
                .params("password", etPassword.getText().toString())
                .params("repassword", etRepassword.getText().toString());

        postRequest.execute(new DialogCallback<BaseResponse<CodeBean>>(this, "重置密码...") {
            @Override
            public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                MyToast.show(ForgetActivity.this, response.body().msg);
                // After a successful submit, flag 1 or 2 calls exitApp and opens login with flag
                // 1, while flag 0 returns to the previous screen.
                if (flag == 1 || flag == 2) {
                    JudgeStatusUtils.exitApp();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    ActivitySkipUtil.skipToLogin(ForgetActivity.this, LoginActivity.class, bundle);
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponse<CodeBean>> response) {
                // Only the base error handling runs, and the fields keep their input so the user
                // can try again.
                super.onError(response);

            }
        });
    }

    @Override
    public void onBackPressed() {
        AppTools.hideSoftInput(ForgetActivity.this);
        // Unlike the actionbar back button, this path opens login without a bundle.
        if (flag == 1) {
            JudgeStatusUtils.exitApp();
            ActivitySkipUtil.skipToLogin(ForgetActivity.this, LoginActivity.class);
        } else {
            finish();
        }
    }
}
