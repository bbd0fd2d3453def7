/*
 * Runs the login screen, which offers SMS-code login by phone number and third-party authorization
 * through Wechat or QQ. Both paths are gated by the shared `agree` flag, read through `isAgree`.
 * For the code path, `getSendCode` requests a code. The text watchers enable the login button once
 * both fields hold text, and `login` posts the credentials. For the third-party path, `authLogin`
 * fetches the platform profile through ShareSDK and hands it to `LoginByPlat` on the UI thread. A
 * successful login writes user info, token and login status into `SharedPreUtil`, replaces any
 * running `MainActivity`, posts a `LoginEvent` and closes this screen.
 */
package com.drametro.oillogistics.activity.login

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.umeng.analytics.MobclickAgent
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.dream.life.library.throwable.utils.AppManagerUtil
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.CodeBean
import com.drametro.oillogistics.bean.LoginByPlatformBean
import com.drametro.oillogistics.bean.UserInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.myPopup.LoginAttachPopup
import com.drametro.oillogistics.databinding.ActivityAuthLoginBinding
import com.drametro.oillogistics.event.LoginEvent
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.AppTools
import com.drametro.oillogistics.utils.CountDownTimeUtil
import com.drametro.oillogistics.utils.PlatformAuthorizeUserInfoManager
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.utils.StringUtils
import com.drametro.oillogistics.utils.TextWatcherListener
import com.drametro.oillogistics.vm.login.AuthLoginVM

import org.greenrobot.eventbus.EventBus

class AuthLoginActivity : BaseVMActivity<ActivityAuthLoginBinding, AuthLoginVM>() {
    private var umVerifyHelper: UMVerifyHelper? = null
    private var mTokenListener: UMTokenResultListener? = null
    /**
     * Flipped by each tap on `rlAgree` and mirrored in `ivAgree`'s selected state; every login
     * entry point reads it through `isAgree`.
     */
    private var agree = false
    /**
     * Sent as `um_token` only when `loginType` is 1.
     */
    private var token: String? = null
    /**
     * Decides which parameters `login()` attaches; the login button sets it to 2 just before
     * calling `login()`.
     */
    var loginType = 1 // 1一键登录，2手机号登录
    override fun setLayout(): Int = R.layout.activity_auth_login

    override fun initData() {

    }

    /**
     * Prefills the phone field from the last saved phone, so a returning user only has to enter a
     * code.
     */
    override fun initViewAction(savedInstanceState: Bundle?) {
        if (!StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().userPhone)) {
            mDataBinding.etPhone.setText(SharedPreUtil.getInstance().userPhone)
        }
        mDataBinding.ivAuthLoginClose.setOnClickListener { finish() }
        mDataBinding.rlAgree.setOnClickListener {
            agree = !agree
            mDataBinding.ivAgree.isSelected = agree
        }
        mDataBinding.userAgreement.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("url", "https://www.app-server.example/api/about/agreement")
            bundle.putString("title", "用户服务条款")
            ActivitySkipUtil.skip(mContext, ServiceTermsActivity::class.java, bundle)
        }
        mDataBinding.userYszc.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("url", "https://www.app-server.example/api/about/privacy_agreement")
            bundle.putString("title", "用户隐私权条款")
            ActivitySkipUtil.skip(mContext, ServiceTermsActivity::class.java, bundle)
        }
        // The phone format is checked before any request, so an invalid number never reaches
        // `getSendCode`.
        mDataBinding.tvGetCode.setOnClickListener {
            if (!StringUtils.isPhoneNumber(mContext, mDataBinding.etPhone.text.toString())) {
                return@setOnClickListener
            }
            getSendCode()
        }
        // Each watcher is handed only its own field's text, so it reads the other field directly;
        // the button is enabled only while both are non-empty.
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcherListener() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty() && mDataBinding.etCode.text.toString().isNotEmpty()) {
                    setIsSubmit(true)
                } else {
                    setIsSubmit(false)
                }
            }
        })
        mDataBinding.etCode.addTextChangedListener(object : TextWatcherListener() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty() && mDataBinding.etPhone.text.toString().isNotEmpty()) {
                    setIsSubmit(true)
                } else {
                    setIsSubmit(false)
                }
            }
        })
        // Checks run in this order: phone format, then code present, then agreement. The shake and
        // hint from `isAgree` therefore appear only once both fields pass.
        mDataBinding.tvLogin.setOnClickListener {
            if (!StringUtils.isPhoneNumber(this, mDataBinding.etPhone.text.toString())) {
                return@setOnClickListener
            }
            if (mDataBinding.etCode.text.isEmpty()) {
                show("请输入验证码")
                return@setOnClickListener
            }
            if (!isAgree) {
                return@setOnClickListener
            }
            loginType = 2
            login()
        }
        // The login-type icons sit in an included layout, so they are looked up by id on that
        // view.
        mDataBinding.includeLoginType.findViewById<ImageView>(R.id.iv_wechat).setOnClickListener {
            //微信登录
            authLogin(Wechat.NAME)
        }
        mDataBinding.includeLoginType.findViewById<ImageView>(R.id.iv_qq).setOnClickListener {
            //QQ登录
            authLogin(QQ.NAME)
        }
    }

    /**
     * An empty phone field returns without a request; otherwise the view model does the work, with
     * this activity passed in.
     */
    private fun unbindPhone(view: View) {
        val phone = mDataBinding.etPhone.getText().toString()
        if (phone.isEmpty()) {
            return
        }
        mViewModel.unbind(phone, this)
    }


    /**
     * Reading this has side effects. When `agree` is false it starts a shake on `llAgree` and
     * returns false at once, without waiting for the animation. The translation runs 0 to 20 px
     * horizontally, and `CycleInterpolator(2.0f)` turns that into two back-and-forth swings over
     * 300 ms.
     */
    val isAgree: Boolean
        get() {
            if (!agree) {
                val translateAnimation = TranslateAnimation(0.0f, 20.0f, 0.0f, 0.0f)
                translateAnimation.interpolator = CycleInterpolator(2.0f)
                translateAnimation.duration = 300

                mDataBinding.llAgree.startAnimation(translateAnimation)
                translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The hint popup is built only after the shake ends, so it attaches above
                    // `rlAgree` once the row has settled.
                    override fun onAnimationEnd(animation: Animation) {
                        XPopup.Builder(mContext).isTouchThrough(true)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .atView(mDataBinding.rlAgree) // 依附于所点击的View
                            .popupPosition(PopupPosition.Top) //手动指定弹窗的位置
                            .hasShadowBg(false) // 去掉半透明背景
                            .offsetY(-20)
                            .asCustom(LoginAttachPopup(mContext, "请先阅读并勾选同意协议"))
                            .show()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                return false
            }
            return true
        }


    /**
     * Background, text color and enabled state are switched together, so the button never looks
     * active while it is disabled, or the reverse.
     */
    private fun setIsSubmit(isSubmit: Boolean) {
        if (isSubmit) {
            mDataBinding.tvLogin.setBackgroundResource(R.drawable.bg_radius22_red_login)
            mDataBinding.tvLogin.setTextColor(resources.getColor(R.color.white))
            mDataBinding.tvLogin.isEnabled = true
        } else {
            mDataBinding.tvLogin.setBackgroundResource(R.drawable.bg_radius22_ee)
            mDataBinding.tvLogin.setTextColor(resources.getColor(R.color.gray99))
            mDataBinding.tvLogin.isEnabled = false
        }
    }

    override fun initObserve() {
        mViewModel.mData.observe(this) {}
    }

    /**
     * Tagged with this activity, so OkGo can address the request by tag. `os` is always sent, and
     * a `loginType` other than 1 or 2 sends nothing else.
     */
    private fun login() {
        val request = OkGo.post<BaseResponse<UserInfoBean?>>("https://www.app-server.example/api/login/login").tag(this)
        request.params("os", "android")
        when (loginType) {
            1 -> {
                request.params("um_token", token)

            }

            2 -> {
                request.params("phone", mDataBinding.etPhone.text.toString())
                request.params("code", mDataBinding.etCode.text.toString())
            }
        }

        request.execute(object :
            DialogEncryptionCallback<BaseResponse<UserInfoBean?>>(this, "登录中...", UserInfoBean::class.java) {
            override fun onSuccess(response: Response<BaseResponse<UserInfoBean?>>) {
                // Success path, in order: persist the user, the phone and an emptied stored
                // password; save the token; mark the user logged in; sign in analytics with the id
                // as a string; close any existing `MainActivity` and start a new one; post
                // `LoginEvent` for listeners; then finish with a fade. `finish()` here goes
                // through the override below, which also starts `MainActivity` and hides the
                // keyboard.
                if (response.body().data != null) {
                    val userInfoBean = response.body().data
                    SharedPreUtil.getInstance().saveUserInfo(userInfoBean)
                    SharedPreUtil.getInstance().userPhone = mDataBinding.etPhone.getText().toString()
                    SharedPreUtil.getInstance().setUserPassword("")
                    // `data` was checked non-null just above.
                    SharedPreUtil.getInstance().setToken(userInfoBean!!.token)
                    SharedPreUtil.getInstance().setLoginStatus(true)
                    MobclickAgent.onProfileSignIn("" + userInfoBean.userId)
                    AppManagerUtil.getInstance().finishActivity(MainActivity::class.java)
                    ActivitySkipUtil.skip(mContext, MainActivity::class.java)
                    EventBus.getDefault().post(LoginEvent(""))
                    this@AuthLoginActivity.finish()
                    this@AuthLoginActivity.overridePendingTransition(
                        R.anim.activity_fade_in,
                        R.anim.activity_fade_out
                    )
                } else {
                    // A response without data clears the stored user by saving an empty
                    // `UserInfoBean` and marks the user logged out.
                    SharedPreUtil.getInstance().saveUserInfo(UserInfoBean())
                    SharedPreUtil.getInstance().setLoginStatus(false)
                }
            }

            override fun onError(response: Response<BaseResponse<UserInfoBean?>>) {
                // Runs the base error handling, then applies the same logged-out reset as an empty
                // response.
                super.onError(response)
                SharedPreUtil.getInstance().saveUserInfo(UserInfoBean())
                SharedPreUtil.getInstance().setLoginStatus(false)
            }
        })
    }

    private fun authLogin(PlatName: String) {
        // Agreement is checked before the loading indicator appears, so a refusal leaves no loader
        // to dismiss.
        if (!isAgree) {
            return
        }
        showLoading("登录中")
        // The server type is 3 for Wechat and 4 for any other name. For example, `QQ.NAME` gives
        // 4.
        val type = if (PlatName == Wechat.NAME) 3 else 4
        val plat = ShareSDK.getPlatform(PlatName)
        val userInfoManager = PlatformAuthorizeUserInfoManager(this)
        // `onComplete` copies the values and then switches to the UI thread with `runOnUiThread`
        // before touching views or sending the request.
        userInfoManager.doUserInfo(plat, object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                platform.db.exportData()
                // Only the user-info action continues. Any other action code leaves the loading
                // indicator showing, since nothing else on this path dismisses it.
                if (i == Platform.ACTION_USER_INFOR) {
                    // Profile values are read by key from the platform's local store after
                    // authorization; any of them may be null and is passed on as is.
                    val country = plat.db["country"]
                    val province = plat.db["province"]
                    val city = plat.db["city"]
                    val nickname =
                        plat.db["nickname"]
                    val unionid = plat.db["unionid"]
                    val openid = plat.db["openid"]
                    val icon = plat.db["icon"]
                    val gender = plat.db["gender"]
                    runOnUiThread {
                        LoginByPlat(
                            country,
                            province,
                            city,
                            nickname,
                            unionid,
                            openid,
                            icon,
                            gender,
                            type
                        )
                    }
                }
            }

            // Both failure callbacks show a message and dismiss the loader started in `authLogin`.
            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                show("授权失败" + throwable.message)
                dismissLoading()
            }

            override fun onCancel(platform: Platform, i: Int) {
                show("取消授权")
                dismissLoading()
            }
        })
    }

    /**
     * Posts the platform profile and login type to the quick-login endpoint. `has_user` in the
     * response decides between logging in directly and sending the user on to phone binding.
     */
    internal fun LoginByPlat(
        country: String?,
        province: String?,
        city: String?,
        nickname: String?,
        unionid: String?,
        openid: String?,
        icon: String?,
        gender: String?,
        type: Int
    ) {
        OkGo.post<BaseResponse<LoginByPlatformBean?>>("https://www.app-server.example/api/login/quickLogin")
            .tag(this)
            .params("country", country)
            .params("province", province)
            .params("city", city)
            .params("nickname", nickname)
            .params("unionid", unionid)
            .params("openid", openid)
            .params("icon", icon)
            .params("gender", gender)
            .params("type", type)
            .execute(object : DialogCallback<BaseResponse<LoginByPlatformBean?>>(this@AuthLoginActivity, "授权登录...") {
                override fun onSuccess(response: Response<BaseResponse<LoginByPlatformBean?>>) {
                    // Dismisses the loader from `authLogin` first, whatever the response holds.
                    // Null data does nothing more, and this screen stays open.
                    dismissLoading()
                    if (response.body().data != null) {
                        val loginByPlatformBean = response.body().data
                        // A known user gets a minimal `UserInfoBean` carrying only the id, plus
                        // the returned token, account type 0 and logged-in status. Navigation then
                        // follows the same steps as `login()`.
                        if (loginByPlatformBean!!.isHas_user) {
                            val userInfoBean = UserInfoBean()
                            userInfoBean.setUserId(loginByPlatformBean.getId())
                            SharedPreUtil.getInstance().saveUserInfo(userInfoBean)
                            //返回token存入
                            SharedPreUtil.getInstance().setToken(loginByPlatformBean.getToken())
                            SharedPreUtil.getInstance().saveAccountType(0)
                            SharedPreUtil.getInstance().setLoginStatus(true)
                            MobclickAgent.onProfileSignIn("" + loginByPlatformBean.getId())
                            AppManagerUtil.getInstance().finishActivity(MainActivity::class.java)
                            ActivitySkipUtil.skip(mContext, MainActivity::class.java)
                            EventBus.getDefault().post(LoginEvent(""))
                            this@AuthLoginActivity.finish()
                            this@AuthLoginActivity.overridePendingTransition(
                                R.anim.activity_fade_in,
                                R.anim.activity_fade_out
                            )
                        } else {
                            // An unknown user is sent to phone binding with the `unionid` and
                            // type, so the binding screen can link the account. This activity is
                            // not finished here.
                            val bundle = Bundle()
                            bundle.putString("unionid", unionid)
                            bundle.putInt("type", type)
                            ActivitySkipUtil.skip(mContext, BindPhoneActivity::class.java, bundle)
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<LoginByPlatformBean?>>) {
                    // Base error handling runs first, then the loader from `authLogin` is
                    // dismissed.
                    super.onError(response)
                    dismissLoading()
                }
            })
    }


    /**
     * 获取验证码
     */
    private fun getSendCode() {
        // Requests a code with purpose `login`. On success it shows the server's message and
        // starts the countdown on `tvGetCode`.
        OkGo.post<BaseResponse<CodeBean?>>("https://www.app-server.example/api/login/sendCode")
            .tag(this)
            .params("phone", mDataBinding.etPhone.getText().toString())
            .params("type", "login")
            .execute(object : DialogCallback<BaseResponse<CodeBean?>>(this@AuthLoginActivity, "获取验证码...") {
                override fun onSuccess(response: Response<BaseResponse<CodeBean?>>) {
                    show(response.body().msg)
                    CountDownTimeUtil.startCountdown(mContext, mDataBinding.tvGetCode)
                }
            })
    }

    /**
     * Every close passes through here: the close button, a successful login and, by default, the
     * back press through `super.onBackPressed()`. Each one starts `MainActivity` and hides the
     * soft keyboard before the activity ends.
     */
    override fun finish() {
        ActivitySkipUtil.skip(mContext, MainActivity::class.java)
        AppTools.hideSoftInput(this)
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Resets the stored account type to 0 each time this screen returns to the foreground.
        SharedPreUtil.getInstance().saveAccountType(0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // No enter animation for the screen underneath and a fade-out for this one; this overrides
        // the default back transition.
        overridePendingTransition(0, R.anim.activity_fade_out)
    }
}
