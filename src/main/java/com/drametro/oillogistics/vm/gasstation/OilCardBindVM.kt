/*
 * Drives the oil-card binding flow: applying to bind a card to a plate, requesting a verification
 * code, loading one bind application's details, listing car owners for a plate, and revoking a
 * bind. Each public method builds a string parameter map, launches in viewModelScope and fires an
 * OkGo request. Its result goes into one of five lazily created StateLiveData fields that callers
 * observe. Success passes the response's data field on, while errors go through the inherited
 * assignment helper with that same live data.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.gasstationbean.CardBindSuccessBean
import com.drametro.oillogistics.bean.gasstationbean.CarOwnerBean
import com.drametro.oillogistics.bean.gasstationbean.OilCardBindBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class OilCardBindVM : ClientViewModel() {
    
    /**
     * Created on first access, so every bind call and its observers share this one instance.
     */
    val mBindResult by lazy { StateLiveData<CardBindSuccessBean>() }
    
    /**
     * Revoke and verify-code results both carry the response's data field as a String.
     */
    val mRevokeResult by lazy { StateLiveData<String>() }
    
    val mSendVerifyCodeResult by lazy { StateLiveData<String>() }

    val mOilStaticticsInfo by lazy { StateLiveData<OilCardBindBean>() }
    
    /**
     * Whatever list the server returns for the plate is passed on as is, including an empty one.
     */
    val mCarOwnerList by lazy { StateLiveData<List<CarOwnerBean>>() }

    /**
     * 申请绑定油卡
     *
     * @param type 绑定类型，为"2"时附带验证码
     * @param carOwnerId 卡主用户id
     * @param licensePlateNumber 车牌号
     * @param code 验证码，type = 2时有用
     */
    fun bind(type: String, carOwnerId: String, licensePlateNumber: String, code: String = "") {
        val map = HashMap<String, String>()
        map["type"] = type
        map["card_owner_user_id"] = carOwnerId
        map["license_plate_number"] = licensePlateNumber
        // Example: bind("1", "u1", "P1") sends three params, while bind("2", "u1", "P1", "123")
        // adds code=123. With type "2" and the default code, an empty code is still sent.
        if (type == "2") {
            map["code"] = code
        }
        // Captured before launch so the callback writes into the same StateLiveData the caller
        // observes.
        val data = mBindResult
        val url = "https://www.fuel-platform.example/api/oil_card_user_apply/apply_bind"
        viewModelScope.launch {
            OkGo.post<BaseResponse<CardBindSuccessBean>>(url)
                .params(map)
                .tag(this)
                .execute(object : DialogCallback<BaseResponse<CardBindSuccessBean>>(activity, ""){
                    override fun onSuccess(response: Response<BaseResponse<CardBindSuccessBean>>) {
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<CardBindSuccessBean>>) {
                        // The superclass handling runs first, and only then is the error routed to
                        // the live data.
                        super.onError(response)
                        try {
                            // If reading body().msg throws, for instance when no body was parsed,
                            // the catch uses the HTTP response message instead, keeping the same
                            // exception as the cause.
                            assignment(Throwable(response.body().msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }

    /**
     * 加油卡详情
     *
     * @param id cardUserApplyId
     */
    fun getCardData(id: String) {
        val map = HashMap<String, String>()
        map["card_user_apply_id"] = id
        // Detail results for the given card_user_apply_id land in mOilStaticticsInfo.
        val data = mOilStaticticsInfo
        viewModelScope.launch {
            OkGo.get<BaseResponse<OilCardBindBean>>("https://www.fuel-platform.example/api/oil_card_user_apply/detail")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<OilCardBindBean>>(activity, ""){
                    override fun onSuccess(response: Response<BaseResponse<OilCardBindBean>>) {
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<OilCardBindBean>>) {
                        super.onError(response)
                        try {
                            // 请求成功，返回后台明确错误
                            if (response.exception is SuccessErrorCodeException) {
                                assignment((response.exception as SuccessErrorCodeException), data)
                            }
                        } catch (e: Exception) {
                            // Runs only if forwarding the server error itself throws. It falls
                            // back to the HTTP message with the original cause attached.
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }

    /**
     * 根据车牌号获取车主列表
     *
     * @param number 车牌号
     */
    fun getCarOwnerList(number: String) {
        val map = HashMap<String, String>()
        map["license_plate_number"] = number
        // Unlike bind, this lookup only needs the plate number and uses GET.
        val data = mCarOwnerList
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<CarOwnerBean>>>("https://www.fuel-platform.example/api/oil_card_user_apply/get_owner_list")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<List<CarOwnerBean>>>(activity, ""){
                    override fun onSuccess(response: Response<BaseResponse<List<CarOwnerBean>>>) {
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<CarOwnerBean>>>) {
                        super.onError(response)
                        try {
                            // 请求成功，返回后台明确错误
                            if (response.exception is SuccessErrorCodeException) {
                                assignment(response.exception as SuccessErrorCodeException, data)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }

    /**
     * 授权车辆绑卡 获取验证码
     *
     * @param cardOwnerUserId 车主用户id
     * @param licensePlateNumber 车牌号
     */
    fun sendVerifyCode(cardOwnerUserId: String, licensePlateNumber: String) {
        val map = HashMap<String, String>()
        map["card_owner_user_id"] = cardOwnerUserId
        map["license_plate_number"] = licensePlateNumber
        // The posted String is the server's data field, so observers see whatever the endpoint
        // returns on success.
        val data = mSendVerifyCodeResult
        val url = "https://www.fuel-platform.example/api/oil_card_user_apply/verify_code"
        viewModelScope.launch {
            OkGo.post<BaseResponse<String>>(url)
                .params(map)
                .tag(this)
                .execute(object : DialogCallback<BaseResponse<String>>(activity, ""){
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<String>>) {
                        super.onError(response)
                        try {
                            // Uses the same msg-first, message-fallback order as bind.
                            assignment(Throwable(response.body().msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }

    /**
     * 撤销绑定
     *
     * @param id cardUserApplyId
     */
    fun cancelBind(id: String) {
        val map = HashMap<String, String>()
        map["card_user_apply_id"] = id
        // Revoking targets one application by its card_user_apply_id, the same id getCardData
        // takes.
        val data = mRevokeResult
        val url = "https://www.fuel-platform.example/api/oil_card_user_apply/apply_revoke"
        viewModelScope.launch {
            OkGo.post<BaseResponse<String>>(url)
                .params(map)
                .tag(this)
                .execute(object : DialogCallback<BaseResponse<String>>(activity, ""){
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                        // Success delivers the server's data string rather than a boolean, so
                        // observers must treat any posted value as a completed revoke.
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<String>>) {
                        super.onError(response)
                        try {
                            // Reading body().msg may throw when no body was parsed, in which case
                            // the catch falls back to the response message.
                            assignment(Throwable(response.body().msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }
}
