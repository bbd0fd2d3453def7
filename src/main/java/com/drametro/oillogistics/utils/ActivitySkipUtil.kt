/*
 * Routes navigation requests to activities through one shared singleton. The skip and
 * skipForResult overloads build an explicit Intent, optionally copy a Bundle into it, and start
 * the target, but only after the 500 ms double-tap guard in isFastClick accepts the call. The
 * turnToNormalActivity pair attach a Serializable under the key "bean" instead. The skipToLogin
 * pair add a fade transition, and both pairs bypass the guard. skipToType maps a link_type/link
 * pair onto one of these calls, running JudgeStatusUtils or AuthUtils checks and recording
 * analytics first where a route requires them.
 */
package com.drametro.oillogistics.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.ActivityTemporary
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.activity.MyWebActiity
import com.drametro.oillogistics.activity.MyWebActiity1
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity
import com.drametro.oillogistics.activity.gasstation.OilStationActivity
import com.drametro.oillogistics.activity.gasstation.OilStationDetailsActivity
import com.drametro.oillogistics.activity.home.HomeCarServiceListActivity
import com.drametro.oillogistics.activity.home.HomeGoodsSourceActivity
import com.drametro.oillogistics.activity.home.HomeTradeListActivity
import com.drametro.oillogistics.activity.home.HomeWantBuyActivity
import com.drametro.oillogistics.activity.information.InformationActivity
import com.drametro.oillogistics.activity.mine.AddProductActivity
import com.drametro.oillogistics.activity.mine.AddRouteActivity
import com.drametro.oillogistics.activity.mine.CarsTeamCooperationActivity
import com.drametro.oillogistics.activity.mine.InvitationRegisterActivity
import com.drametro.oillogistics.activity.mine.MyEleWaybillListActivity
import com.drametro.oillogistics.activity.mine.MyWantBuyListActivity
import com.drametro.oillogistics.activity.mine.ServiceCooperationActivity
import com.drametro.oillogistics.activity.mine.address.MyAddressListActivity
import com.drametro.oillogistics.activity.mine.main.MyCarServiceListActivity
import com.drametro.oillogistics.activity.mine.main.MyCarSourceListActivity
import com.drametro.oillogistics.activity.mine.main.MyGoodsSourceListActivity
import com.drametro.oillogistics.activity.mine.withdrawal.MyFinancialCenterActivity
import com.drametro.oillogistics.activity.msg.NoticeMsgSystemActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.bean.ParamsBean

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.JvmStatic

object ActivitySkipUtil {
    private const val MIN_DELAY_TIME = 500 // 两次点击间隔不能少于500ms
    /**
     * Wall-clock milliseconds of the last guarded call, shared by every skip and skipForResult
     * overload. It starts at 0, so the first call always passes the guard.
     */
    private var lastClickTime: Long = 0

    /**
     * Returns true when this call comes less than MIN_DELAY_TIME ms after the previous one. The
     * timestamp is updated even when the call is rejected, so each rejection restarts the window.
     * Example: taps at 0, 400 and 800 ms are accepted, rejected (400 < 500), then rejected again
     * (800 - 400 = 400 < 500).
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime < MIN_DELAY_TIME) {
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }

    /**
     * Starts clazz from context with an Intent that has no extras. When isFastClick rejects the
     * call it returns silently, so callers get no signal that navigation was dropped.
     */
    @JvmStatic
    fun skip(context: Context?, clazz: Class<*>) {
        if (isFastClick()) {
            return
        }
        val intent = Intent(context, clazz)
        context!!.startActivity(intent)
    }

    /**
     * Same as the two-argument skip, but copies every entry of extras into the Intent first. The
     * target reads them under their own keys, such as "flag", "url" or "service_type" from
     * skipToType.
     */
    @JvmStatic
    fun skip(context: Context?, clazz: Class<*>?, extras: Bundle) {
        if (isFastClick()) {
            return
        }
        val intent = Intent(context, clazz)
        intent.putExtras(extras)
        context!!.startActivity(intent)
    }

    /**
     * Launches clazz for a result; the outcome comes back to activity's onActivityResult with the
     * same requestCode. Guarded by isFastClick like skip.
     */
    @JvmStatic
    fun skipForResult(activity: Activity, clazz: Class<*>?, requestCode: Int) {
        if (isFastClick()) {
            return
        }
        activity.startActivityForResult(Intent(activity, clazz), requestCode)
    }

    /**
     * Bundle-carrying form of the Activity skipForResult; extras are copied in before launch.
     */
    @JvmStatic
    fun skipForResult(
        activity: Activity, clazz: Class<*>, extras: Bundle,
        requestCode: Int
    ) {
        if (isFastClick()) {
            return
        }
        val intent = Intent(activity, clazz)
        intent.putExtras(extras)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The Intent is built from fragment.activity, but startActivityForResult is called on the
     * fragment, so the result is delivered to the fragment's onActivityResult rather than only to
     * its host activity.
     */
    @JvmStatic
    fun skipForResult(
        fragment: Fragment, clazz: Class<*>?, extras: Bundle,
        requestCode: Int
    ) {
        if (isFastClick()) {
            return
        }
        val intent = Intent(fragment.activity, clazz)
        intent.putExtras(extras)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Not guarded by isFastClick, so rapid repeated calls each issue startActivity. The target
     * must read the payload as a Serializable under the key "bean".
     */
    fun turnToNormalActivity(
        mContext: Activity,
        toActivity: Class<*>,
        bean: Serializable
    ) {
        val intent = Intent()
        intent.setClass(mContext, toActivity)
        intent.putExtra("bean", bean)
        mContext.startActivity(intent)
    }

    /**
     * Result-returning counterpart of turnToNormalActivity, with the same "bean" key and no click
     * guard.
     */
    fun turnToNormalActivityForResult(
        mContext: Activity,
        toActivity: Class<*>,
        requestCode: Int,
        bean: Serializable
    ) {
        val intent = Intent()
        intent.setClass(mContext, toActivity)
        intent.putExtra("bean", bean)
        mContext.startActivityForResult(intent, requestCode)
    }

    /**
     * Not guarded by isFastClick. It uses a fade-in enter animation and 0 for the exit animation,
     * which leaves the current screen without an exit animation.
     */
    @JvmStatic
    fun skipToLogin(context: Activity, clazz: Class<*>) {
        val intent = Intent(context, clazz)
        context.startActivity(intent)
        // overridePendingTransition has to follow startActivity directly to apply to this
        // transition.
        context.overridePendingTransition(R.anim.activity_fade_in, 0)
    }

    /**
     * Bundle variant that also fades the current screen out with activity_fade_out.
     */
    @JvmStatic
    fun skipToLogin(context: Activity, clazz: Class<*>?, extras: Bundle) {
        val intent = Intent(context, clazz)
        intent.putExtras(extras)
        context.startActivity(intent)
        context.overridePendingTransition(
            R.anim.activity_fade_in, R.anim.activity_fade_out
        )
    }

    /**
     * Dispatches on link_type. "0" opens the system notice list, "2" opens link as a web page URL,
     * and "1" treats link as a route name. Any other type, or an unknown route under "1", does
     * nothing. A null activity returns at once. params defaults to an empty list and is only read
     * by the routes that forward parameters.
     */
    @JvmStatic
    fun skipToType(activity: MainActivity?, link_type: String, link: String, params: List<ParamsBean> = ArrayList()) {
        if (null == activity) {
            return
        }
        // One Bundle serves the whole call; each branch writes only the keys its own target reads.
        val bundle = Bundle()
        when (link_type) {
            "0" -> skip(activity, NoticeMsgSystemActivity::class.java)
            "1" -> when (link) {
                "user_address_list" -> {
                    // When checkClickStatus returns false, the method returns without navigating.
                    // The boolean argument differs per route: false here and for the waybill and
                    // finance pages, true for the freight, trip, route and cooperation pages.
                    if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                        return
                    }
                    skip(activity, MyAddressListActivity::class.java)
                }
                "user_waybill" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                        return
                    }
                    skip(activity, MyEleWaybillListActivity::class.java)
                }
                "user_freight" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                        return
                    }
                    skip(activity, MyGoodsSourceListActivity::class.java)
                }
                "user_trip" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                        return
                    }
                    bundle.putInt("flag", 0)
                    skip(activity, MyCarSourceListActivity::class.java, bundle)
                }
                "regular_route" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                        return
                    }
                    skip(activity, AddRouteActivity::class.java)
                }
                "team_cooperation" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                        return
                    }
                    skip(activity, CarsTeamCooperationActivity::class.java)
                }
                "user_licensor_auth" -> AuthUtils.user_licensor_auth(activity)
                "user_company_auth" -> AuthUtils.user_company_auth(activity)
                "user_trader_auth" -> AuthUtils.user_trader_auth(activity)
                "user_carrier_auth" -> AuthUtils.user_carrier_auth(activity)
                "user_business_cooperation" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                        return
                    }
                    skip(activity, ServiceCooperationActivity::class.java)
                }
                "user_invite_register" -> {
                    // This route only requires isLogin, not checkClickStatus; user_to_buy below
                    // does the same.
                    if (!JudgeStatusUtils.isLogin(activity)) {
                        return
                    }
                    skip(activity, InvitationRegisterActivity::class.java)
                }
                "finance_center" -> {
                    if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                        return
                    }
                    skip(activity, MyFinancialCenterActivity::class.java)
                }
                "basic_link" -> {
                    // basic_link forwards all params as string extras, unlike type "2", which
                    // passes the link itself under "url".
                    setParams(bundle, params)
                    skip(activity, MyWebActiity1::class.java, bundle)
                }
                "information" -> {
                    // The analytics event and point are recorded before skip runs its click guard,
                    // so they still fire when a fast second tap is dropped.
                    MobclickAgent.onEvent(activity, "quick_information")
                    BaseApplication.getInstance().point(activity, 46)
                    setParams(bundle, params)
                    skip(activity, InformationActivity::class.java, bundle)
                }
                "freight_details", "auto_repair", "steam_tank", "oil", "trade", "platform_freight", "freight", "trip", "vehicle_driver", "user_product_order", "user_freight_order", "user_product_list", "user_service_list", "to_buy", "user_to_buy", "oil_details" -> {
                    // These names share one branch. Each is handled by its own if below, which
                    // returns after navigating; a name with no matching if falls through and does
                    // nothing.
                    if (link == "freight") {
                        MobclickAgent.onEvent(activity, "quick_freight")
                        BaseApplication.getInstance().point(activity, 41)
                        // Sets the tab index on the current MainActivity before starting
                        // MainActivity again; trip below does the same with index 1.
                        activity.setCYDTTab(0)
                        skip(activity, MainActivity::class.java)
                        return
                    }
                    if (link == "trip") {
                        MobclickAgent.onEvent(activity, "quick_trip")
                        BaseApplication.getInstance().point(activity, 42)
                        activity.setCYDTTab(1)
                        skip(activity, MainActivity::class.java)
                        return
                    }
                    if (link == "user_product_order") {
                        // Same pattern as freight and trip, but through setCYDDTab:
                        // user_product_order uses 1 and user_freight_order uses 0.
                        activity.setCYDDTab(1)
                        skip(activity, MainActivity::class.java)
                        return
                    }
                    if (link == "user_freight_order") {
                        activity.setCYDDTab(0)
                        skip(activity, MainActivity::class.java)
                        return
                    }
                    if (link == "platform_freight") {
                        MobclickAgent.onEvent(activity, "quick_platform_freight")
                        BaseApplication.getInstance().point(activity, 44)
                        skip(activity, HomeGoodsSourceActivity::class.java)
                        return
                    }
                    if (link == "oil") {
                        MobclickAgent.onEvent(activity, "quick_oil")
                        BaseApplication.getInstance().point(activity, 47)
                        // Here the event and point are logged before the status check, so they are
                        // counted even when the check blocks navigation.
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                            return
                        }
                        skip(activity, OilStationActivity::class.java)
                        return
                    }
                    if (link == "trade") {
                        MobclickAgent.onEvent(activity, "quick_trade")
                        BaseApplication.getInstance().point(activity, 43)
                        bundle.putString("manage", "1")
                        skip(activity, HomeTradeListActivity::class.java, bundle)
                        return
                    }
                    if (link == "auto_repair") {
                        MobclickAgent.onEvent(activity, "quick_steam_tank")
                        BaseApplication.getInstance().point(activity, 45)
                        // auto_repair and steam_tank open the same HomeCarServiceListActivity,
                        // told apart only by service_type: 3 here, 0 for steam_tank.
                        bundle.putInt("service_type", 3)
                        skip(activity, HomeCarServiceListActivity::class.java, bundle)
                        return
                    }
                    if (link == "steam_tank") {
                        MobclickAgent.onEvent(activity, "quick_steam_tank")
                        BaseApplication.getInstance().point(activity, 45)
                        bundle.putInt("service_type", 0)
                        skip(activity, HomeCarServiceListActivity::class.java, bundle)
                        return
                    }
                    if (link == "vehicle_driver") {
                        // fromFlag is written before the status check; if the check fails, the
                        // Bundle is discarded unused.
                        bundle.putInt("fromFlag", 0)
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                            return
                        }
                        skip(activity, MyCarDriverListActivity::class.java, bundle)
                        return
                    }
                    if (link == "user_product_list") {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                            return
                        }
                        skip(activity, AddProductActivity::class.java)
                        return
                    }
                    if (link == "oil_details") {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                            return
                        }
                        // If no param has the key "id", the detail page is started without an id
                        // extra.
                        setParams("id", bundle, params)
                        skip(activity, OilStationDetailsActivity::class.java, bundle)
                        return
                    }
                    if (link == "user_service_list") {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                            return
                        }
                        skip(activity, MyCarServiceListActivity::class.java)
                        return
                    }
                    if (link == "to_buy") {
                        skip(activity, HomeWantBuyActivity::class.java)
                        return
                    }
                    if (link == "user_to_buy") {
                        if (!JudgeStatusUtils.isLogin(activity)) {
                            return
                        }
                        skip(activity, MyWantBuyListActivity::class.java)
                        return
                    }
                    if (link == "freight_details") {
                        if (!JudgeStatusUtils.checkClickStatus(activity, true)) {
                            return
                        }
                        setParams("id", bundle, params)
                        // ActivityTemporary receives the id, a fixed title, and a type equal to
                        // the route name.
                        bundle.putString("title", "货源详情")
                        bundle.putString("type", "freight_details")
                        skip(activity, ActivityTemporary::class.java, bundle)
                        return
                    }
                }
                else -> {
                }
            }
            "2" -> {
                // For type "2" the link string itself is the URL, and params are ignored.
                bundle.putString("url", link)
                skip(activity, MyWebActiity::class.java, bundle)
            }
            else -> {
            }
        }
    }

    /**
     * 将全部参数按 key/value 放入 bundle
     */
    private fun setParams(bundle: Bundle, params: List<ParamsBean>?) {
        // Each ParamsBean becomes a string extra under its own key; a later entry with the same
        // key overwrites an earlier one.
        for (bean in params!!) {
            bundle.putString(bean.key, bean.value)
        }
    }

    /**
     * 取第一个 key 为 "id" 的参数值，以给定 key 放入 bundle
     */
    private fun setParams(key: String, bundle: Bundle, params: List<ParamsBean>) {
        if (params.isNotEmpty()) {
            // Keys are trimmed before the comparison, so " id " also matches. The filter always
            // looks for "id"; the key argument only names where the value is stored.
            val temp = params.filter { "id" == it.key.trim() }
            if (temp.isNotEmpty()) {
                bundle.putString(key, temp[0].value)
            }
        }
    }

    fun skipToType(activity: MainActivity?, link_type: String, link: String, params: List<ParamsBean>, title: String, content: String) {
    }
}
