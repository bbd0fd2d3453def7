/*
 * Chooses which certification screen to open for the four certification routes that
 * ActivitySkipUtil.skipToType delegates here. Each method records an analytics event and a point
 * first. It then stops if JudgeStatusUtils.checkClickStatus fails, and otherwise reads the cached
 * user info from SharedPreUtil. A user whose authentication_status is 0 goes to real-name
 * authentication, with a fromFlag number that differs per method. Otherwise the role's own status
 * fields pick an apply, edit or result page. All navigation goes through ActivitySkipUtil.skip, so
 * it shares that double-tap guard.
 */
package com.drametro.oillogistics.utils

import android.app.Activity
import android.os.Bundle

import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsActivity
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsSuccessActivity
import com.drametro.oillogistics.activity.mine.auth.AuthCompanyRightsActivity
import com.drametro.oillogistics.activity.mine.auth.AuthTradeRightsActivity
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorSuccessActivity
import com.drametro.oillogistics.activity.mine.auth.AuthenticateTradeActivity
import com.drametro.oillogistics.activity.mine.auth.EditCompanyInfoActivity
import com.drametro.oillogistics.activity.mine.auth.ViewCompanyInfoActivity
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity
import com.drametro.oillogistics.base.BaseApplication

object AuthUtils {
    /**
     * If user info is missing, or carrier_status is 0, 1 or 3, this opens the carrier selection
     * page; any other status opens the result page. Example: carrier_status 2 opens
     * AuthCarrierRightsSuccessActivity.
     */
    fun user_carrier_auth(activity: Activity) {
        val bundle = Bundle()
        MobclickAgent.onEvent(activity, "carrier_certification")
        BaseApplication.getInstance().point(activity, 65)
        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
            return
        }
        val userInfo = SharedPreUtil.getInstance().userInfo
        if (userInfo != null && userInfo.authentication_status == 0) {
            // 跳转到实名认证
            bundle.putInt("fromFlag", 1309)
            ActivitySkipUtil.skip(activity, RealNameAuthHomeActivity::class.java, bundle)
        } else if (userInfo != null && userInfo.carrier_status != 0 && userInfo.carrier_status != 1 && userInfo.carrier_status != 3) {
            // 跳转我的承运商属性页
            ActivitySkipUtil.skip(activity, AuthCarrierRightsSuccessActivity::class.java)
        } else {
            // 跳转到选择承运商属性
            ActivitySkipUtil.skip(activity, AuthCarrierRightsActivity::class.java)
        }
    }

    /**
     * Any non-zero traders_status opens AuthenticateTradeActivity; status 0 or missing user info
     * opens AuthTradeRightsActivity.
     */
    fun user_trader_auth(activity: Activity) {
        val bundle = Bundle()
        MobclickAgent.onEvent(activity, "trader_certification")
        BaseApplication.getInstance().point(activity, 66)
        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
            return
        }
        val userInfo = SharedPreUtil.getInstance().userInfo
        if (userInfo != null && userInfo.authentication_status == 0) {
            // 跳转到实名认证
            bundle.putInt("fromFlag", 1310)
            ActivitySkipUtil.skip(activity, RealNameAuthHomeActivity::class.java, bundle)
        } else if (userInfo != null && userInfo.traders_status != 0) {
            // 跳转贸易商认证页
            ActivitySkipUtil.skip(activity, AuthenticateTradeActivity::class.java)
        } else {
            // 跳转到选择贸易商属性
            ActivitySkipUtil.skip(activity, AuthTradeRightsActivity::class.java)
        }
    }

    /**
     * userType 1 is routed by personalState and userType 2 by companyState, each mapping a state
     * to the apply, edit or view page. States not listed (for example personalState 4 or
     * companyState 0) and any other userType open nothing.
     */
    fun user_company_auth(activity: Activity) {
        val bundle = Bundle()
        MobclickAgent.onEvent(activity, "enterprise_certification")
        BaseApplication.getInstance().point(activity, 67)
        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
            return
        }
        val userInfo = SharedPreUtil.getInstance().userInfo
        if (userInfo != null && userInfo.authentication_status == 0) {
            // 跳转到实名认证
            bundle.putInt("fromFlag", 1311)
            ActivitySkipUtil.skip(activity, RealNameAuthHomeActivity::class.java, bundle)
        } else {
            if (userInfo!!.userType == 1 ) {
                if (userInfo.personalState == 0){
                    ActivitySkipUtil.skip(activity, AuthCompanyRightsActivity::class.java)
                }else if(userInfo.personalState == 3 ){
                    ActivitySkipUtil.skip(activity, EditCompanyInfoActivity::class.java)
                }else if(userInfo.personalState == 1 || userInfo.personalState == 2){
                    ActivitySkipUtil.skip(activity, ViewCompanyInfoActivity::class.java)
                }
            } else if ( userInfo.userType == 2 ) {
                // The two user types number their states differently: the apply page is reached
                // with personalState 0 but with companyState 2.
                if(userInfo.companyState == 2){
                    ActivitySkipUtil.skip(activity, AuthCompanyRightsActivity::class.java)
                }else if(userInfo.companyState == 3){
                    ActivitySkipUtil.skip(activity, EditCompanyInfoActivity::class.java)
                }else if (userInfo.companyState == 1 ||userInfo.companyState == 4 ){
                    ActivitySkipUtil.skip(activity, ViewCompanyInfoActivity::class.java)
                }
            }
        }
    }

    /**
     * Any licensor_status other than 2 opens the application page; status 2 opens the success
     * page.
     */
    fun user_licensor_auth(activity: Activity) {
        val bundle = Bundle()
        MobclickAgent.onEvent(activity, "licensee_certification")
        BaseApplication.getInstance().point(activity, 68)
        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
            return
        }
        val userInfo = SharedPreUtil.getInstance().userInfo
        if (userInfo != null && userInfo.authentication_status == 0) {
            // 跳转到实名认证
            bundle.putInt("fromFlag", 1312)
            ActivitySkipUtil.skip(activity, RealNameAuthHomeActivity::class.java, bundle)
        } else if (userInfo!!.licensor_status != 2) {
            ActivitySkipUtil.skip(activity, AuthenticateLicensorActivity::class.java)
        } else {
            ActivitySkipUtil.skip(activity, AuthenticateLicensorSuccessActivity::class.java)
        }
    }
}
