/*
 * Runs the login screen: a phone-and-password form, third-party sign-in through ShareSDK,
 * agreement and privacy links, a saved-account picker and a phone unbind request. initViewAction
 * wires every listener once; the two text watchers drive the submit button's state through the
 * SubCheck callback. A submit tap passes doCheck and the agreement check before login() posts the
 * credentials, while a platform tap runs authLogin, which feeds the authorized profile into
 * LoginByPlat. Both success paths save the user, token and login status in SharedPreUtil, then
 * pick the next screen from the flag extra read at start-up.
 */
package com.drametro.oillogistics.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.partner.LoginPartnerActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.LoginByPlatformBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.myPopup.LoginAttachPopup;
import com.drametro.oillogistics.customview.myPopup.UserPhoneHistoryPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PlatformAuthorizeUserInfoManager;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    //是否明文密码
    private boolean show;
    /**
     * Toggled by the agreement row; a submit tap does not reach login() while this is false.
     */
    private boolean agree;
    /**
     * Read from the "flag" extra and stays 0 when there are no extras; values 1, 2 and 3 change
     * where a successful login leads.
     */
    private int flag;

    /**
     * The agreement row that shakes when the user submits without agreeing.
     */
    @BindView(R.id.ll_agree)
    LinearLayout ll_agree;

    /**
     * Whenever this screen closes with flag 1 or 2, including after a successful login,
     * MainActivity is started first; the soft keyboard is hidden before the activity goes away.
     */
    @Override
    public void finish() {
        if (flag == 2 || flag == 1) {
            ActivitySkipUtil.skip(this, MainActivity.class);
        }
        AppTools.hideSoftInput(this);
        super.finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }


    @BindView(R.id.login_user_et)
    ClearDelEditText userEt;

    @BindView(R.id.login_password_et)
    ClearDelEditText passwordEt;

    @BindView(R.id.login_register_tv)
    TextView registerTv;

    @BindView(R.id.login_forget_tv)
    TextView forgetTv;

    @BindView(R.id.login_sub_tv)
    TextView subTv;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQQ;

    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.all)
    LinearLayout all;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.user_agreement)
    TextView userAgreement;

    @BindView(R.id.user_ystk)
    TextView userYstk;

    @BindView(R.id.tv_change)
    TextView tvChange;

    //选择历史账号
    @BindView(R.id.iv_histroy)
    ImageView ivHistroy;
    //输入框后面的显示密码的小眼睛
    @BindView(R.id.iv_see_ps)
    ImageView ivSeePs;
    @BindView(R.id.ll_see_ps)
    LinearLayout llSeePs;
    @BindView(R.id.jcbd)
    TextView jcbd;//解绑电话

    @Override
    protected void initData() {
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Gives a white status bar with dark icons and keeps the content out from under it.
        if (this.isImmersionBarEnabled()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            }
        });
        // getInt returns 0 when the key is absent, so a caller that passes extras without "flag"
        // gets the default behaviour.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            String msg = bundle.getString("msg");
            // Only flag 1 with a non-empty message shows the notice; its confirm does nothing
            // beyond closing the dialog.
            if (flag == 1 && !StringUtils.isNullOrEmpty(msg)) {
                DiyDialog.oneBtnDialog(LoginActivity.this, msg, "确 定", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                    }
                });
            }
        }
        //按钮状态监听
        subCheck = new SubCheck() {
            @Override
            public void isSub(boolean isLegitimate) {
                // A legal form gets the red background, white text and an enabled button;
                // otherwise it gets the grey style and the button cannot be tapped.
                if (isLegitimate) {
                    subTv.setBackgroundResource(R.drawable.bg_radius22_red);
                    subTv.setTextColor(getResources().getColor(R.color.white));
                    subTv.setEnabled(true);
                } else {
                    subTv.setBackgroundResource(R.drawable.bg_radius22_ee);
                    subTv.setTextColor(getResources().getColor(R.color.gray99));
                    subTv.setEnabled(false);
                }
            }
        };
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        // Forgot-password hands control to AuthLoginUtils, initialised with this activity.
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                AuthLoginUtils authLoginUtils = new AuthLoginUtils();
                authLoginUtils.init(LoginActivity.this);
            }
        });

        // Prefills the last phone that logged in; setText fires the watcher below, which keeps the
        // button disabled while the password is empty.
        if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getUserPhone())) {
            userEt.setText(SharedPreUtil.getInstance().getUserPhone());
        }
        userEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs a non-empty phone and a password of at least 6 characters, e.g. a
                // 5-character password keeps the button grey and the sixth character turns it red.
                if (s.length() != 0 && passwordEt.getText().length() != 0 && passwordEt.getText().length() >= 6) {
                    subCheck.isSub(true);
                } else {
                    subCheck.isSub(false);
                }
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, checked from the password side, so editing
                // either field re-evaluates the button.
                if (s.length() != 0 && userEt.getText().length() != 0 && passwordEt.getText().length() >= 6) {
                    subCheck.isSub(true);
                } else {
                    subCheck.isSub(false);
                }
            }
        });
        llSeePs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eye icon's selected state mirrors show, and the transformation method
                // switches between masked and plain text.
                if (show) {//当前是明文
                    //设置成暗文
                    ivSeePs.setSelected(false);
                    show = false;
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//当前是暗文
                    //设置成明文
                    ivSeePs.setSelected(true);
                    show = true;
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                passwordEt.setSelection(passwordEt.getText().toString().length());
            }
        });

        // The enabled button only guarantees a 6-character password; the format and agreement
        // checks happen here on each tap.
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查手机号和密码
                if (!doCheck())
                    return;
                // Shakes the agreement row 20 px sideways, two cycles within 300 ms, then points
                // at it with a hint.
                if (!agree) {
                    TranslateAnimation animation = new TranslateAnimation(
                            0, 20, 0, 0);
                    animation.setInterpolator(new CycleInterpolator(2));
                    animation.setDuration(300);
                    ll_agree.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        // The hint waits for the shake to end, attaches above the agreement row,
                        // 20 px higher, has no dimmed background, lets touches pass through and is
                        // destroyed on dismiss.
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            new XPopup.Builder(LoginActivity.this)
                                    .isTouchThrough(true)
                                    .isDestroyOnDismiss(true)
                                    .atView(rlAgree)
                                    .popupPosition(PopupPosition.Top)//手动指定显示在目标的上面
                                    .hasShadowBg(false)
                                    .offsetY(-20)
                                    .asCustom(new LoginAttachPopup(LoginActivity.this, "请先阅读并勾选同意协议"))
                                    .show();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    return;
                }
                login();
            }
        });

        // Opens ServiceTermsActivity with the page URL and title in the bundle.
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.service-host.example/api/about/agreement");
                bundle.putString("title", "用户服务条款");
                ActivitySkipUtil.skip(LoginActivity.this, ServiceTermsActivity.class, bundle);
            }
        });
        userYstk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐私条款
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.service-host.example/api/about/privacy_agreement");
                bundle.putString("title", "用户隐私权条款");
                ActivitySkipUtil.skip(LoginActivity.this, ServiceTermsActivity.class, bundle);
            }
        });
        // The keyboard is hidden before the drop-down opens under the phone field.
        ivHistroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.hideSoftInput(LoginActivity.this);
                //加载历史账号登陆的密码,可以选择然后填入文本框
                new UserPhoneHistoryPop(LoginActivity.this, new UserPhoneHistoryPop.SelectCallBack() {
                    @Override
                    public void onSelected(String userPhone, String userPassword) {
                        // Filling both fields fires both watchers, so a stored password of 6 or
                        // more characters enables the button at once.
                        LoginActivity.this.userEt.setText(userPhone);
                        LoginActivity.this.passwordEt.setText(userPassword);

                    }
                }).showAsDropDown(userEt, 0, 0);
            }
        });
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authLogin(Wechat.NAME);
            }
        });
        ivQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authLogin(QQ.NAME);
            }
        });
        // Each tap flips the agreement flag and the check icon together, so they cannot drift
        // apart.
        rlAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree = !agree;
                ivAgree.setSelected(agree);
            }
        });
        // Sends an unbind request for whatever phone is typed; an empty field sends nothing, and
        // no format check is made here.
        jcbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNullOrEmpty(userEt.getText().toString()))
                    return;
                unbind(userEt.getText().toString());
            }
        });
        // Switches to the partner login screen without closing this one.
        tvChange.setOnClickListener(view -> {
            ActivitySkipUtil.skip(this, LoginPartnerActivity.class);
        });
    }

    /**
     * Type 3 goes with Wechat.NAME and type 4 with any other name, such as QQ.NAME; the number is
     * later sent to the server and passed on to the bind screens.
     */
    private void authLogin(String PlatformName) {
        Platform plat = null;
        int type = 3;
        if (PlatformName.equals(Wechat.NAME)) {
            type = 3;
            plat = ShareSDK.getPlatform(PlatformName);
        } else {
            type = 4;
            plat = ShareSDK.getPlatform(PlatformName);
        }

        // Final copies let the anonymous listener read the platform and type.
        final Platform finalPlat = plat;
        final int finalType = type;
        PlatformAuthorizeUserInfoManager platformAuthorizeUserInfoManager = new PlatformAuthorizeUserInfoManager(LoginActivity.this);
        platformAuthorizeUserInfoManager.doUserInfo(plat, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only the user-info action continues; the profile values are read from the
                // platform's stored data rather than from the hashMap argument.
                platform.getDb().exportData();
                //获取用户信息的回调
                if (action == Platform.ACTION_USER_INFOR) {
                    String country = finalPlat.getDb().get("country");//国家
                    String province = finalPlat.getDb().get("province");//获取省份
                    String city = finalPlat.getDb().get("city");//获取城市
                    String nickname = finalPlat.getDb().get("nickname");//获取用户名
                    String unionid = finalPlat.getDb().get("unionid");//获取用户唯一标识符
                    String openid = finalPlat.getDb().get("openid");
                    String icon = finalPlat.getDb().get("icon");//获取用户头像
                    String gender = finalPlat.getDb().get("gender");
                    // The server call is posted to the UI thread so its progress dialog is opened
                    // from the main thread, whatever thread the platform callback arrives on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginByPlat(country, province, city, nickname, unionid, openid, icon, gender, finalType);
                        }
                    });
                }
            }

            // Authorization errors and cancels only show a toast; no state changes.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                MyToast.show(LoginActivity.this, "授权失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                MyToast.show(LoginActivity.this, "取消授权");
            }
        });
    }

    /**
     * Posts the phone and ignores the reply body; any dialog or error handling comes from
     * DialogCallback.
     */
    private void unbind(String phone) {
        OkGo.<BaseResponse<LoginByPlatformBean>>post("https://www.service-host.example/api/login/unbindPhone")//
                .tag(this)//
                .params("phone", phone)//
                .execute(new DialogCallback<BaseResponse<LoginByPlatformBean>>(this, "") {

                    @Override
                    public void onSuccess(Response<BaseResponse<LoginByPlatformBean>> response) {

                    }
                });
    }

    /**
     * Sends the platform profile and type to the quick-login endpoint; a reply with null data
     * leaves the screen unchanged.
     */
    private void LoginByPlat(String country, String province, String city, String nickname, String unionid, String openid, String icon, String gender, int type) {
        OkGo.<BaseResponse<LoginByPlatformBean>>post("https://www.service-host.example/api/login/quickLogin")//
                .tag(this)//
                .params("country", country)
                .params("province", province)
                .params("city", city)
                .params("nickname", nickname)
                .params("unionid", unionid)
                .params("openid", openid)
                .params("icon", icon)
                .params("gender", gender)
                .params("type", type)
                .execute(new DialogCallback<BaseResponse<LoginByPlatformBean>>(this, "授权登录...") {

                    @Override
                    public void onSuccess(Response<BaseResponse<LoginByPlatformBean>> response) {
                        if (response.body().data != null) {
                            LoginByPlatformBean result = response.body().data;
                            // Three outcomes: a known user with a password logs in here, a known
                            // user without one goes to set a password, and an unknown user goes to
                            // bind a phone.
                            if (result.isHas_user()) {
                                //已经注册
                                if (result.isHas_password()) {
                                    //有密码（正常登录成功）
                                    UserInfoBean userInfo = new UserInfoBean();
                                    // Only the user id goes into the saved UserInfoBean; the token
                                    // is saved separately and the account type is set to 0.
                                    userInfo.setUserId(result.getId());
                                    SharedPreUtil.getInstance().saveUserInfo(userInfo);
                                    SharedPreUtil.getInstance().setToken(result.getToken());
                                    SharedPreUtil.getInstance().saveAccountType(0);
                                    SharedPreUtil.getInstance().setLoginStatus(true);
                                    MobclickAgent.onProfileSignIn(result.getId() + "");
                                    // Flag 1, 2 or 3 starts MainActivity here, and for flags 1 and
                                    // 2 the finish() override starts it again.
                                    if (flag == 1 || flag == 2 || flag == 3) {
                                        AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                                        ActivitySkipUtil.skip(LoginActivity.this, MainActivity.class);
                                    }
                                    // Listeners hear of the login in every case on this path,
                                    // unlike login(), which posts the event only for other flags.
                                    EventBus.getDefault().post(new LoginEvent(""));
                                    finish();
                                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                                } else {
                                    //没有密码（设置密码）
                                    Bundle bundle = new Bundle();
                                    // The set-password screen receives the server's phone plus the
                                    // platform unionid and type.
                                    bundle.putString("phone", result.getPhone());
                                    bundle.putString("unionid", unionid);
                                    bundle.putInt("type", type);
                                    ActivitySkipUtil.skip(LoginActivity.this, BindPhoneSetPassWordActivity.class, bundle);
                                }
                            } else {
                                //账号不存在（绑定手机号）
                                Bundle bundle = new Bundle();
                                // No phone is known yet, so the bind screen gets only the unionid
                                // and type.
                                bundle.putString("unionid", unionid);
                                bundle.putInt("type", type);
                                ActivitySkipUtil.skip(LoginActivity.this, BindPhoneActivity.class, bundle);
                            }
                        }
                    }
                });

    }

    /**
     * Callback the watchers use to report whether the form is fit to submit.
     */
    interface SubCheck {
        void isSub(boolean isLegitimate);
    }

    /**
     * Set in initViewAction before the watchers are added, so they never call it while it is null.
     */
    SubCheck subCheck;


    /**
     * Posts the typed phone and password; the reply goes through DialogEncryptionCallback, built
     * with UserInfoBean.class and a "logging in" dialog.
     */
    private void login() {
        //正常登陆
        PostRequest post = OkGo.<BaseResponse<UserInfoBean>>post("https://www.service-host.example/api/login/login")//
                .tag(this)//
                .params("phone", userEt.getText().toString())//
                .params("password", passwordEt.getText().toString());
        post.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "登录中...", UserInfoBean.class) {

            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                if (response.body().data != null) {
                    UserInfoBean result = response.body().data;
                    // The typed phone is saved for the next prefill, while the saved password is
                    // set to an empty string.
                    SharedPreUtil.getInstance().saveUserInfo(result);
                    SharedPreUtil.getInstance().setUserPhone(userEt.getText().toString());
                    SharedPreUtil.getInstance().setUserPassword("");
                    SharedPreUtil.getInstance().setToken(result.getToken());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    MobclickAgent.onProfileSignIn(result.getUserId() + "");
                    // For flags 1 and 2 the open MainActivity is closed and finish() below reopens
                    // it; flag 3 reopens it directly, since the finish() override skips flag 3.
                    if (flag == 1 || flag == 2 || flag == 3) {
                        AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                        if (flag == 3) {
                            ActivitySkipUtil.skip(LoginActivity.this, MainActivity.class);
                        }
                    } else {
                        // Only flags outside 1 to 3, such as the default 0, broadcast LoginEvent.
                        EventBus.getDefault().post(new LoginEvent(""));
                    }
                    finish();
                    overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                } else {
                    // Empty data counts as a failed login: an empty user record is saved and the
                    // status is set to logged out.
                    UserInfoBean userInfoBean = new UserInfoBean();
                    SharedPreUtil.getInstance().saveUserInfo(userInfoBean);
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }

            // A failed request clears the stored user the same way after the base class has
            // handled the error.
            @Override
            public void onError(Response<BaseResponse<UserInfoBean>> response) {
                super.onError(response);
                UserInfoBean userInfoBean = new UserInfoBean();
                SharedPreUtil.getInstance().saveUserInfo(userInfoBean);
                SharedPreUtil.getInstance().setLoginStatus(false);
            }
        });
    }

    /**
     * StringUtils.isPhoneNumber gets this activity along with the text; the password check here
     * only rejects an empty field, e.g. "abc" passes.
     */
    private boolean doCheck() {
        if (!StringUtils.isPhoneNumber(this, userEt.getText().toString())) {
            return false;
        } else if (passwordEt.getText().toString().equals("")) {
            MyToast.show(this, "请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Each time the screen comes back into view, the stored account type is set to 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreUtil.getInstance().saveAccountType(0);
    }

    /**
     * Uses the default back handling and then plays only the fade-out exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }
}
