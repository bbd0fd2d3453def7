/*
 * Backs a refueling-order details screen by loading, cancelling and deleting one oil order by its
 * id. Each method sends one OkGo request with the id as a parameter, handled by a DialogCallback
 * built from `activity`. Each method reports only to its own StateLiveData: results are posted
 * with postValueAndSuccess, and failures are passed to `assignment` together with that same
 * LiveData. No call needs another to run first, and observers can tell the three outcomes apart by
 * which LiveData changed.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

/**
 * Holds one StateLiveData per request type, so results from the load, cancel and delete calls
 * never overwrite each other.
 */
class RefuelingRecordDetailsVM : ClientViewModel() {

    /**
     * Created lazily on first access, so observing it from the view creates it before any result
     * is posted.
     */
    val mOilOrder by lazy { StateLiveData<OilOrderBean>() }
    val mOrderCancel by lazy { StateLiveData<String>() }
    val mOrderDelete by lazy { StateLiveData<String>() }

    //订单详情
    fun getOrderData(id:String){
        val map = HashMap<String, String>()
        map["id"] = id
        // The request runs from inside viewModelScope.launch, and its result arrives through the
        // callback rather than as the coroutine's return value.
        viewModelScope.launch {
            OkGo.get<BaseResponse<OilOrderBean>>("https://www.oil-app.example/api/oil_orders/order_detail").params(map)
                    .execute(object : DialogCallback<BaseResponse<OilOrderBean>>(activity, "") {
                        override fun onSuccess(response: Response<BaseResponse<OilOrderBean>>) {
                            // Publishes the order from the response's data field with a success
                            // state; the body is read without a null check.
                            mOilOrder.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<OilOrderBean>>) {
                            super.onError(response)
                            try {
                                // Only a SuccessErrorCodeException is forwarded; any other
                                // exception type leaves mOilOrder unchanged.
                                if (response.exception is SuccessErrorCodeException) {
                                    assignment(response.exception as SuccessErrorCodeException, mOilOrder)
                                }
                            } catch (e: Exception) {
                                // Reached only if the cast or `assignment` throws; it wraps the
                                // response's message and exception in a new Throwable instead.
                                assignment(
                                    Throwable(
                                        response.message(),
                                        response.exception
                                    ), mOilOrder
                                )
                            }
                        }
                    })
        }
    }

    //取消订单
    fun cancelOrder(id:String){
        val map = HashMap<String, String>()
        map["id"] = id
        viewModelScope.launch {
            OkGo.get<BaseResponse<String>>("https://www.oil-app.example/api/oil_orders/cancel_order").params(map)
                    .execute(object : DialogCallback<BaseResponse<String>>(activity, "请求中") {
                        override fun onSuccess(response: Response<BaseResponse<String>>) {
                            mOrderCancel.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<String>>) {
                            super.onError(response)
                            try {
                                if (response.exception is SuccessErrorCodeException) {
                                    assignment(response.exception as SuccessErrorCodeException, mOrderCancel)
                                }
                            } catch (e: Exception) {
                                assignment(
                                    Throwable(
                                        response.message(),
                                        response.exception
                                    ), mOrderCancel
                                )
                            }
                        }
                    })
        }
    }

    //删除订单
    fun deleteOrder(id:String){
        val map = HashMap<String, String>()
        map["id"] = id
        viewModelScope.launch {
            // Unlike the other two calls, this one is a POST, so the id is sent as a POST
            // parameter rather than a GET query parameter.
            OkGo.post<BaseResponse<String>>("https://www.oil-app.example/api/oil_orders/order_del").params(map)
                    .tag(this@launch)
                    .execute(object : DialogCallback<BaseResponse<String>>(activity, "请求中") {
                        override fun onSuccess(response: Response<BaseResponse<String>>) {
                            mOrderDelete.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<String>>) {
                            super.onError(response)
                            try {
                                // Unlike the other methods, every failure is forwarded here, and
                                // the text comes from the response body's msg field.
                                assignment(
                                    Throwable(
                                        response.body().msg,
                                        response.exception
                                    ), mOrderDelete
                                )
                            } catch (e: Exception) {
                                // Used when reading the body's msg throws, for example when no
                                // body was parsed, so the response's own message is reported
                                // instead.
                                assignment(Throwable(response.message(), response.exception), mOrderDelete)
                            }
                        }
                    })
        }
    }


}
