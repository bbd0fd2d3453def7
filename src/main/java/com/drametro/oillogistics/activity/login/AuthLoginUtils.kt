package com.drametro.oillogistics.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.umeng.analytics.MobclickAgent
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.dream.life.library.throwable.utils.AppManagerUtil
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.bean.UmTokenResultBean
import com.drametro.oillogistics.bean.UserInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.event.LoginEvent
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.utils.SharedPreUtil
import org.greenrobot.eventbus.EventBus

/**
 * The login gate: one-key login with the SIM's number (UMVerify) where the device supports it,
 * otherwise, or when the user picks another way, the app's own login screens.
 */
class AuthLoginUtils {

    companion object {
        /** UMVerify result codes the gate acts on. */
        private const val CODE_TOKEN_SUCCESS = 600000
        private const val CODE_PAGE_SHOWN = 600001
        private const val CODE_ENV_AVAILABLE = 600024
        private const val CODE_USER_CANCEL = 700000
        private const val TOKEN_TIMEOUT_MS = 5000

        @JvmStatic
        fun newInstance(): AuthLoginUtils = AuthLoginUtils()
    }

    private var helper: UMVerifyHelper? = null
    /** The caller's extras for the login screen (flag: where to go once signed in). */
    private var extras: Bundle? = null

    @JvmOverloads
    fun init(activity: Activity, extras: Bundle? = null) {
        this.extras = extras
        val listener = object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                activity.runOnUiThread { onSuccess(activity, parse(ret)) }
            }

            override fun onTokenFailed(ret: String?) {
                activity.runOnUiThread {
                    helper?.quitLoginPage()
                    // Closing the carrier page is the user's choice; anything else falls back.
                    if (parse(ret)?.code != CODE_USER_CANCEL) {
                        toAppLogin(activity)
                    }
                }
            }
        }
        helper = UMVerifyHelper.getInstance(activity, listener)
        helper!!.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN)
    }

    private fun onSuccess(activity: Activity, result: UmTokenResultBean?) {
        when (result?.code) {
            CODE_ENV_AVAILABLE -> helper?.getLoginToken(activity, TOKEN_TIMEOUT_MS)
            // The carrier's page is showing; the token follows when the user confirms.
            CODE_PAGE_SHOWN -> {}
            CODE_TOKEN_SUCCESS -> {
                helper?.quitLoginPage()
                login(activity, result.token)
            }
            else -> {
                helper?.quitLoginPage()
                toAppLogin(activity)
            }
        }
    }

    private fun parse(ret: String?): UmTokenResultBean? {
        return try {
            Gson().fromJson(ret, UmTokenResultBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The app's own login: by password; from the password screen ("忘记密码") by SMS code. Not through
     * ActivitySkipUtil: the tap that opened the gate has just taken its fast-click window.
     */
    private fun toAppLogin(activity: Activity) {
        val screen = if (activity is LoginActivity) AuthLoginActivity::class.java else LoginActivity::class.java
        activity.startActivity(Intent(activity, screen).putExtras(extras ?: Bundle()))
    }

    /** Exchanges the one-key token for a session, stored as the SMS login stores it. */
    private fun login(activity: Activity, token: String?) {
        OkGo.post<BaseResponse<UserInfoBean?>>("https://www.app-server.example/api/login/login")
            .tag(activity)
            .params("os", "android")
            .params("um_token", token)
            .execute(object : DialogEncryptionCallback<BaseResponse<UserInfoBean?>>(activity, "登录中...", UserInfoBean::class.java) {
                override fun onSuccess(response: Response<BaseResponse<UserInfoBean?>>) {
                    val userInfoBean = response.body().data
                    if (userInfoBean != null) {
                        SharedPreUtil.getInstance().saveUserInfo(userInfoBean)
                        SharedPreUtil.getInstance().setToken(userInfoBean.token)
                        SharedPreUtil.getInstance().saveAccountType(0)
                        SharedPreUtil.getInstance().setLoginStatus(true)
                        MobclickAgent.onProfileSignIn("" + userInfoBean.userId)
                        AppManagerUtil.getInstance().finishActivity(MainActivity::class.java)
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        EventBus.getDefault().post(LoginEvent(""))
                        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
                    } else {
                        SharedPreUtil.getInstance().saveUserInfo(UserInfoBean())
                        SharedPreUtil.getInstance().setLoginStatus(false)
                        toAppLogin(activity)
                    }
                }

                override fun onError(response: Response<BaseResponse<UserInfoBean?>>) {
                    super.onError(response)
                    SharedPreUtil.getInstance().saveUserInfo(UserInfoBean())
                    SharedPreUtil.getInstance().setLoginStatus(false)
                }
            })
    }
}
