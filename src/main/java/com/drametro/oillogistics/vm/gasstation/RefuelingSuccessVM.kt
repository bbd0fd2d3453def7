/*
 * Fetches one oil order's detail and cancels an order, each sending the order id as the "id"
 * parameter of an OkGo GET request started in viewModelScope. Replies arrive through a
 * DialogCallback built with the view model's activity. Success and error states for each request
 * go to the same StateLiveData field, so observers watch mOilOrder for detail and mOrderCancel for
 * cancellation.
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

class RefuelingSuccessVM :ClientViewModel(){

    /**
     * Created on first access and fed only by getOrderData.
     */
    val mOilOrder by lazy { StateLiveData<OilOrderBean>() }

    val mOrderCancel by lazy { StateLiveData<String>() }

    fun getOrderData(id: String) {
        val params = HashMap<String, String>()
        params["id"]=id

        viewModelScope.launch {
            OkGo.get<BaseResponse<OilOrderBean>>("https://api.fuel-orders.example/api/oil_orders/order_detail")
                    .params(params)
                    .execute(object : DialogCallback<BaseResponse<OilOrderBean>>(activity,"") {
                        override fun onSuccess(response: Response<BaseResponse<OilOrderBean>>) {
                            // Only the body's data field is posted, so the BaseResponse wrapper's
                            // other fields never reach observers.
                            mOilOrder.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<OilOrderBean>>) {
                            super.onError(response)
                            // Only a SuccessErrorCodeException goes to assignment; any other
                            // exception type makes the cast yield null, so nothing is posted
                            // beyond what super.onError does.
                            try {
                                (response.exception as? SuccessErrorCodeException)?.let { assignment(it, mOilOrder) } }
                            catch (e: Exception) {
                                // If forwarding throws, the response message and original
                                // exception are wrapped in a new Throwable and sent to the same
                                // field.
                                assignment(Throwable(response.message(), response.exception), mOilOrder)
                            }
                        }
                    })
        }
    }

    /**
     * Follows the getOrderData flow against the cancel endpoint, with a non-empty dialog message.
     */
    fun cancelOrder(id: String) {
        val params = HashMap<String, String>()
        params["id"] = id

        viewModelScope.launch {
            OkGo.get<BaseResponse<String>>("https://api.fuel-orders.example/api/oil_orders/cancel_order")
                    .params(params)
                    .execute(object : DialogCallback<BaseResponse<String>>(activity,"请求中") {
                        override fun onSuccess(response: Response<BaseResponse<String>>) {
                            mOrderCancel.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<String>>) {
                            super.onError(response)
                            // Same cast-and-fallback rule as getOrderData, targeting mOrderCancel.
                            try {
                                (response.exception as? SuccessErrorCodeException)?.let { assignment(it, mOrderCancel) } }
                            catch (e: Exception) {
                                assignment(Throwable(response.message(), response.exception), mOrderCancel)
                            }
                        }
                    })
        }
    }
}
