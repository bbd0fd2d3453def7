/*
 * Final step when the bound account needs a password. It shows a masked copy of the phone in a
 * highlighted message, takes a password of at least 8 characters with a visibility toggle, and
 * posts it with unionid and type. On success it stores the same login data and events as
 * BindPhoneCodeActivity. It then opens EditPersonalInfoActivity with flag 2 and closes
 * MainActivity, LoginActivity and both earlier binding screens. The phone is only displayed; the
 * request does not send it.
 */
package com.drametro.oillogistics.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.personal.EditPersonalInfoActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.LoginByPlatformBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneSetPassWordActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ed_password)
    ClearDelEditText edPassword;
    @BindView(R.id.ll_see_ps)
    LinearLayout llSeePs;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Only the phone is used for display; unionid and type are sent with the password.
     */
    private String phone;
    private String unionid;
    private int type;
    /**
     * Tracks whether the password is shown; it starts false, matching the masked field, and the
     * eye icon's selected state mirrors it.
     */
    private boolean show;
    @BindView(R.id.iv_see_ps)
    ImageView ivSeePs;

    @Override
    protected int setLayout() {
        return R.layout.activity_login_bindphone_setpassword;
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
                AppTools.hideSoftInput(BindPhoneSetPassWordActivity.this);
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            unionid = bundle.getString("unionid");
            type = bundle.getInt("type");
        }
        // The message is built only for an 11-character phone, so the fixed substring bounds
        // always fit; example: "12345678901" becomes "123****8901".
        if (!StringUtils.isNullOrEmpty(phone) && phone.length() == 11) {
            String firstThree = phone.substring(0, 3);
            String lastFour = phone.substring(7, 11);
            String phoneNum = firstThree + "****" + lastFour;
            // The highlight span set below uses fixed offsets 40 to 51, an 11-character range
            // equal to the masked number's length (3 + 4 + 4), so the prefix text and these
            // offsets must change together.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您可以使用设置的新密码在石化宝典所有端(包括石化宝典、石化宝典企业端)登录您的 ")
                    .append(phoneNum)
                    .append(" 账号");

            // highlight the masked phone number
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),40,51,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvInfo.setText(builder);
        }
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled from 8 characters up; there is no upper limit or content check
                // here.
                if (s.length() >= 8){
                    tvNext.setEnabled(true);
                }else {
                    tvNext.setEnabled(false);
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassWord();
            }
        });
        llSeePs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips show and swaps the transformation, password dots when hidden and
                // plain text when shown.
                if (show) {
                    ivSeePs.setSelected(false);
                    show = false;
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivSeePs.setSelected(true);
                    show = true;
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor back after the last character once the transformation has been
                // switched, so typing continues at the end.
                edPassword.setSelection(edPassword.getText().toString().length());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends only the password, unionid and type; on success the user is signed in without another
     * login step.
     */
    private void setPassWord() {
        PostRequest<BaseResponse<LoginByPlatformBean>> request;
        request = OkGo.<BaseResponse<LoginByPlatformBean>>post("https://www.oil-app.example/api/login/setPassword")
                .tag(this)
                .params("password", edPassword.getText().toString())
                .params("unionid", unionid)
                .params("type", type);
        request.execute(new DialogCallback<BaseResponse<LoginByPlatformBean>>(BindPhoneSetPassWordActivity.this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<LoginByPlatformBean>> response) {
                MyToast.show(BindPhoneSetPassWordActivity.this, response.body().msg);
                // When data is null only the server message is shown and the user stays on this
                // screen.
                if (response.body().data != null) {
                    LoginByPlatformBean bean = response.body().data;
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setUserId(bean.getId());
                    SharedPreUtil.getInstance().saveUserInfo(userInfoBean);
                    SharedPreUtil.getInstance().setToken(bean.getToken());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    MobclickAgent.onProfileSignIn(bean.getId() + "");
                    EventBus.getDefault().post(new LoginEvent(""));
                    // Unlike BindPhoneCodeActivity, the next screen is started first, with flag 2,
                    // and only then are MainActivity, LoginActivity and both binding screens
                    // finished, followed by this one.
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    ActivitySkipUtil.skip(BindPhoneSetPassWordActivity.this, EditPersonalInfoActivity.class, bundle);
                    AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                    AppManagerUtil.getInstance().finishActivity(LoginActivity.class);
                    AppManagerUtil.getInstance().finishActivity(BindPhoneActivity.class);
                    AppManagerUtil.getInstance().finishActivity(BindPhoneCodeActivity.class);
                    finish();
                }
            }

        });
    }
}
