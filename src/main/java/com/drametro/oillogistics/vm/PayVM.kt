/*
 * Starts a third-party payment for a ThirdPayBean from one shared singleton view model. pay picks
 * WeChat or Alipay from the payment label text, and then wxPayType or aliPayType picks the SDK
 * call or the fallback route. Those type fields sit on the object and are shared by every caller,
 * so they must be set before pay runs. Only the Alipay SDK route posts a result here, through
 * aliPayData.
 */
package com.drametro.oillogistics.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.ThirdPayBean
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.wxapi.AliPayResult
import kotlin.concurrent.thread

object PayVM : BaseViewModel() {
    // 支付方式
    var oilPayMethod = ""

    // 微信支付类型，"4" 时直接调起微信支付，否则跳转小程序
    var wxPayType = ""

    // 支付宝支付类型，"3" 时调用支付宝SDK支付，否则通过链接唤起支付宝
    var aliPayType = ""
    /**
     * Receives the parsed Alipay SDK outcome, posted from a worker thread.
     */
    val aliPayData = StateLiveData<AliPayResult>()
    val wxPayData = StateLiveData<Any>()
    /**
     * 支付页面针对不同支付方式（微信，支付宝）进行不同处理
     */

    fun pay(
        activity: Activity,
        paymentText: String,
        thirdPayBean: ThirdPayBean
    ) {
        // Any label containing "微信" goes to WeChat. Every other label, including an empty one,
        // goes to Alipay.
        if (paymentText.contains("微信")) {
            wxPay(
                activity,
                thirdPayBean
            )
        } else {
            aliPay(
                activity,
                thirdPayBean
            )
        }
    }

    fun aliPay(
        activity: Activity,
        payBean: ThirdPayBean,
    ) {
        if (aliPayType == "3") {
            // payV2 blocks until the user finishes, so it runs off the main thread. That is also
            // why postValue is used instead of setValue.
            thread {
                val alipay = PayTask(activity)
                val result: Map<String, String> = alipay.payV2(payBean.sign, true)
                aliPayData.postValue(AliPayResult.fromMap(result))
            }
        } else {
            val uri = Uri.parse("alipays://platformapi/startApp?appId=20000067&url=${payBean.pay_url}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.resolveActivity(activity.packageManager)
            activity.startActivity(intent)
        }
    }


    fun wxPay(
        context: Context,
        payBean: ThirdPayBean,
        extData: String = ""
    ) {

        // If appid is null, the fixed id string is used to create the API object.
        val iwxapi = WXAPIFactory.createWXAPI(context, payBean.appid ?: "YOUR_WX_APP_ID")

        // With "4", a PayReq is filled field by field from the bean and sent. With any other
        // value, including the default empty string, a mini program is opened at
        // allinpay_wechat_pay_path instead.
        if (wxPayType == "4") {
            iwxapi.registerApp(payBean.appid)
            val req = PayReq()
            req.appId = payBean.appid
            req.partnerId = payBean.partnerid
            req.prepayId = payBean.prepayid
            req.nonceStr = payBean.noncestr
            req.timeStamp = payBean.timestamp
            req.packageValue = payBean.packageValue
            req.sign = payBean.sign
            // With the default empty extData, the field is left unset on the request.
            if (extData.isNotEmpty()) {
                req.extData = extData
            }
            iwxapi.sendReq(req)
        } else {
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            req.path = payBean.allinpay_wechat_pay_path

            // The preview type opens the mini program's preview build, not its release build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            iwxapi.sendReq(req)
        }


    }


}
