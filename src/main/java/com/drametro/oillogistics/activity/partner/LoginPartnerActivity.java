/*
 * Runs the partner sign-in screen. It prefills the last partner account, enables the login button
 * only while both account and password have text, and toggles password visibility and agreement
 * state. On submit it checks the input and the agreement before posting the credentials. A
 * response with data stores the account, token, account type 1 and logged-in status, restarts
 * MainPartnerActivity, posts a LoginEvent and finishes; a null data object or a failed request
 * marks the user as logged out instead.
 */
package com.drametro.oillogistics.activity.partner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.login.LoginActivity;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.PartnerInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.myPopup.UserPhoneHistoryPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginPartnerActivity extends BaseActivity {
    @BindView(R.id.et_account)
    ClearDelEditText etAccount;
    @BindView(R.id.iv_histroy)
    ImageView ivHistroy;
    @BindView(R.id.et_password)
    ClearDelEditText etPassword;
    @BindView(R.id.iv_see_ps)
    ImageView ivSeePs;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    /**
     * Starts false, so login is refused until the agreement icon has been tapped an odd number of
     * times.
     */
    private boolean agree;//是否同意了协议
    /**
     * Mirrors ivSeePs's selected state; true means the password is shown in plain text.
     */
    private boolean show;//显示密码
    /**
     * Read from the launch extras; only the value 1 together with a non-empty msg shows the
     * one-button dialog.
     */
    private int flag;//跳转标识，=1时弹出msg提示
    SubCheck subCheck;//回调接口

    /**
     * Lets both text watchers report whether login may be submitted; the implementation below only
     * sets tvLogin's enabled state.
     */
    interface SubCheck {
        void isSub(boolean isSub);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        //沉浸式
        if (isImmersionBarEnabled()) {
            // Gives a white status bar with dark icons and fits the content below it, applied only
            // when the base class reports immersion as enabled.
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            String msg = bundle.getString("msg");
            // Example: flag 1 with a msg shows the dialog, while flag 1 with an empty msg, or flag
            // 2, shows nothing. The dialog's confirm callback does nothing.
            if (flag == 1) {
                if (!StringUtils.isNullOrEmpty(msg)) {
                    DiyDialog.oneBtnDialog(this, msg, "确 定", new DiyDialog.HintTweBtnListener() {

                        @Override
                        public void confirm() {
                        }
                    });
                }
            }
        }

        // Must be assigned before the watchers below are added, because they call it on every
        // edit.
        subCheck = new SubCheck() {

            @Override
            public void isSub(boolean isSub) {
                tvLogin.setEnabled(isSub);
            }
        };

        //读取最近登录的账号
        if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getPartnerAccount())) {
            // This prefill runs before the watchers are attached, so it does not trigger them;
            // tvLogin keeps the layout's enabled state until the first edit.
            etAccount.setText(SharedPreUtil.getInstance().getPartnerAccount());
        }

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when both fields have text, whichever one changed. For example,
                // account "a" with an empty password disables the button, and typing one password
                // character enables it.
                if (s.length() == 0 || etAccount.getText().length() <= 0 || etPassword.getText().length() <= 0) {
                    subCheck.isSub(false);
                } else {
                    subCheck.isSub(true);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account watcher, so an edit to either field re-evaluates both.
                if (s.length() == 0 || etAccount.getText().length() <= 0 || etPassword.getText().length() <= 0) {
                    subCheck.isSub(false);
                } else {
                    subCheck.isSub(true);
                }
            }
        });

        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the agreement flag and shows the new state through the icon's selected
                // state.
                if (agree) {
                    agree = false;
                } else {
                    agree = true;
                }
                ivAgree.setSelected(agree);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes account type 1 each time this screen comes to the foreground, not only after a
        // successful login.
        SharedPreUtil.getInstance().saveAccountType(1);//设置账号类型
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login_partner;
    }

    @OnClick({R.id.iv_histroy, R.id.ll_see_ps, R.id.tv_login, R.id.user_agreement, R.id.user_ystk,R.id.tv_change})
    public void onClick(View view) {
        // A fresh bundle is made on each click; only the terms cases and the switch case fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_histroy://历史记录
                AppTools.hideSoftInput(this);
                // Choosing a history entry fills both fields, which fires both watchers and
                // re-evaluates tvLogin.
                UserPhoneHistoryPop pop = new UserPhoneHistoryPop(this, new UserPhoneHistoryPop.SelectCallBack() {
                    @Override
                    public void onSelected(String account, String password) {
                        etAccount.setText(account);
                        etPassword.setText(password);
                    }
                });
                pop.showAsDropDown(etAccount, 0, 0);
                break;
            case R.id.ll_see_ps://查看密码
                if (show) {//隐藏密码
                    ivSeePs.setSelected(false);
                    show = false;
                    // Masks the password again; the else branch switches to plain text.
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//显示密码
                    ivSeePs.setSelected(true);
                    show = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //移动光标到输入框结尾
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.tv_login://登录
                String account = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in the order account, password, agreement; the first failure shows
                // its toast and stops, so one tap shows at most one message.
                if (StringUtils.isNullOrEmpty(account)) {
                    MyToast.show(this, "请输入账号");
                    return;
                }
                if (StringUtils.isNullOrEmpty(password)) {
                    MyToast.show(this, "请输入密码");
                    return;
                }
                if (!agree) {
                    MyToast.show(this, "请先阅读并同意协议");
                    return;
                }
                login();
                break;
            case R.id.user_agreement:
                bundle.putString("url", "https://www.app.example/api/about/agreement");
                bundle.putString("title", "用户服务条款");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.user_ystk:
                bundle.putString("url", "https://www.app.example/api/about/privacy_agreement");
                bundle.putString("title", "用户隐私权条款");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.tv_change:
                bundle.putInt("flag", 3);
                ActivitySkipUtil.skip(this, LoginActivity.class, bundle);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Sends the current field text, which onClick has just checked is non-empty.
        PostRequest<BaseResponse<PartnerInfoBean>> request = OkGo
                .<BaseResponse<PartnerInfoBean>>post("https://www.app.example/api/login/partner")
                .tag(this)
                .params("account", etAccount.getText().toString())
                .params("password", etPassword.getText().toString());
        request.execute(new DialogCallback<BaseResponse<PartnerInfoBean>>(this, "登录中...") {

            @Override
            public void onSuccess(Response<BaseResponse<PartnerInfoBean>> response) {
                //是否有数据返回
                if (response.body().data != null) {
                    // Only a non-null data object counts as success; the token is taken from it as
                    // is.
                    PartnerInfoBean data = response.body().data;
                    //保存账号
                    SharedPreUtil.getInstance().setPartnerAccount(etAccount.getText().toString());

                    SharedPreUtil.getInstance().setToken(data.getToken());//设置token
                    SharedPreUtil.getInstance().saveAccountType(1);
                    SharedPreUtil.getInstance().setLoginStatus(true);

                    // Asks AppManagerUtil to finish MainPartnerActivity before starting it again.
                    AppManagerUtil.getInstance().finishActivity(MainPartnerActivity.class);
                    ActivitySkipUtil.skip(LoginPartnerActivity.this, MainPartnerActivity.class);
                    //发送登录事件
                    EventBus.getDefault().post(new LoginEvent(""));
                    // finish comes last, so the next screen is started and the event is posted
                    // while this activity is still alive.
                    finish();
                } else {
                    // A response without data is treated as a failed login.
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<PartnerInfoBean>> response) {
                super.onError(response);
                // After the base error handling, the user is marked as not logged in.
                SharedPreUtil.getInstance().setLoginStatus(false);
            }
        });
    }
}
