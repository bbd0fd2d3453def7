/*
 * Sends the oil-order third-party payment request and fetches the user's oil card list through
 * OkGo, and reports each outcome into a StateLiveData that is created lazily. Each call runs
 * inside viewModelScope and uses a DialogCallback bound to the base class's activity. On success
 * it posts the response body's data. On error it passes a throwable to assignment, carrying either
 * the server message or the HTTP message.
 */
package com.drametro.oillogistics.vm

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.bean.gasstationbean.ThirdPayBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encode

open class ClientViewModel : BaseViewModel() {


    var wxPayType = "" //微信支付方式
    var aliPayType = "" //支付宝支付方式

    /**
     * 第三方支付
     */
    val mThirdPayResult by lazy { StateLiveData<ThirdPayBean>() }
    /**
     * The use_third value comes from PayVM: any payment text containing 微信 picks its WeChat type,
     * and every other label picks the Alipay type, so the default argument selects WeChat.
     */
    fun thirdPay(id: String, payment: String = "微信") {
        val params = HashMap<String, String>()
        params["id"] = id
        // 支付方式取自 PayVM
        params["use_third"] = if (payment.contains("微信")) PayVM.wxPayType else PayVM.aliPayType

        id.encode()

        viewModelScope.launch {
            // The launching coroutine scope is set as the OkGo tag, so the request can be
            // cancelled by that tag.
            OkGo.post<BaseResponse<ThirdPayBean>>("https://www.app-host.example/api/oil_orders/third_pay")
                .params(params)
                .tag(this@launch)
                .execute(object : DialogCallback<BaseResponse<ThirdPayBean>>(activity, "请求中") {
                    override fun onSuccess(response: Response<BaseResponse<ThirdPayBean>>) {
                        mThirdPayResult.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<ThirdPayBean>>) {
                        super.onError(response)
                        // If the body is missing, reading msg throws, and the catch falls back to
                        // the HTTP response message while keeping the original exception as the
                        // cause.
                        try {
                            assignment(
                                Throwable(
                                    response.body().msg,
                                    response.exception
                                ), mThirdPayResult
                            )
                        } catch (e: Exception) {
                            assignment(
                                Throwable(
                                    response.message(),
                                    response.exception
                                ), mThirdPayResult
                            )
                        }
                    }
                })
        }
    }

    /**
     * 获取油卡列表
     */
    val mOilCardList by lazy { StateLiveData<List<OilCardBean>>() }
    /**
     * An empty parameter map is sent, so the list request carries no query values.
     */
    fun getOilCardList() {
        val params = HashMap<String, String>()
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilCardBean>>>("https://www.app-host.example/api/oil_card_user/get_list")
                .params(params)
                .execute(object : DialogCallback<BaseResponse<List<OilCardBean>>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<List<OilCardBean>>>) {
                        mOilCardList.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<OilCardBean>>>) {
                        super.onError(response)
                        try {
                            val exception = response.exception;
                            // Only a SuccessErrorCodeException is forwarded to mOilCardList, and
                            // any other exception leaves it without a new state. The catch
                            // fallback runs only if this check itself throws.
                            if (exception is SuccessErrorCodeException){
                                assignment(exception,mOilCardList)
                            }
                        } catch (e: Exception) {
                            assignment(
                                Throwable(
                                    response.message(),
                                    response.exception
                                ), mOilCardList
                            )
                        }
                    }
                })
        }
    }


}
