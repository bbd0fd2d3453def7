/*
 * Loads a station's details, loads one order's details and creates an order, each as an OkGo
 * request started in viewModelScope and handled by a DialogCallback bound to the inherited
 * activity. Results go into three StateLiveData holders: on success the response body's data is
 * posted, and on failure the inherited assignment helper is called. The methods share nothing but
 * these holders, so they can be called in any order. The order-detail call and createOrder report
 * to different holders.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.bean.OilStationDetailsBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class OilStationDetailsVM : ClientViewModel() {
    /**
     * Station detail holder, created on first access and filled only by getGasBean.
     */
    val mOilBean by lazy {
        StateLiveData<OilStationDetailsBean>()
    }
    val mCreateOrderResult by lazy {
        StateLiveData<OilOrderBean>()
    }
    /**
     * Despite the name, getOilDetails fills this with an order's detail; no payment request in
     * this class writes to it.
     */
    val mOilOrderPayResult by lazy {
        StateLiveData<OilOrderBean>()
    }
    /**
     * Sends the id as the query parameter "id"; observers of mOilBean receive either the data or
     * an error.
     */
    fun getGasBean(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        with(this@OilStationDetailsVM) {
            viewModelScope.launch{
                OkGo.get<BaseResponse<OilStationDetailsBean>>("https://www.fuel-app.example/api/oil_station/detail")
                    .params(map)
                    .execute(object : DialogCallback<BaseResponse<OilStationDetailsBean>>(activity, "") {
                        override fun onSuccess(response: Response<BaseResponse<OilStationDetailsBean>>) {
                            // body().data is posted as it is, so a null data field is passed
                            // through to observers.
                            mOilBean.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<OilStationDetailsBean>>) {
                            super.onError(response)
                            try {
                                val exception = response.exception
                                // Only SuccessErrorCodeException failures reach mOilBean here; any
                                // other exception type leaves the holder unchanged, apart from
                                // whatever super.onError does.
                                if (exception is SuccessErrorCodeException) {
                                    assignment(exception, mOilBean)
                                }
                            } catch (e: Exception) {
                                assignment(
                                    Throwable(response.message(), response.exception), mOilBean
                                )
                            }
                        }

                    })
            }
        }
    }
    fun getOilDetails(id: String) {
        with(this@OilStationDetailsVM){
            val map = HashMap<String, String>()
            map["id"] = id
            viewModelScope.launch{
                OkGo.get<BaseResponse<OilOrderBean>>("https://www.fuel-app.example/api/oil_orders/order_detail")
                    .params(map)
                    .execute(object : DialogCallback<BaseResponse<OilOrderBean>>(activity, "") {
                        override fun onSuccess(response: Response<BaseResponse<OilOrderBean>>) {
                            mOilOrderPayResult.postValueAndSuccess(response.body().data)
                        }
                        override fun onError(response: Response<BaseResponse<OilOrderBean>>) {
                            super.onError(response)
                            try {
                                val exception = response.exception
                                if (exception is SuccessErrorCodeException) {
                                    assignment(exception, mOilOrderPayResult)
                                }
                            } catch (e: Exception) {
                                assignment(
                                    Throwable(response.message(), response.exception),
                                    mOilOrderPayResult
                                )
                            }
                        }

                    })
            }
        }

    }
    /**
     * The caller supplies every form field, and the map is sent unchanged as POST parameters.
     */
    fun createOrder(params: HashMap<String, String>) {
        with(this@OilStationDetailsVM) {
            viewModelScope.launch{
                OkGo.post<BaseResponse<OilOrderBean>>("https://www.fuel-app.example/api/oil_orders/create_order")
                    .params(params)
                    .tag(this@launch)
                    .execute(object : DialogCallback<BaseResponse<OilOrderBean>>(activity, "请求中") {
                        override fun onSuccess(response: Response<BaseResponse<OilOrderBean>>) {
                            mCreateOrderResult.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<OilOrderBean>>) {
                            super.onError(response)
                            try {
                                // Every failure is forwarded using the server's msg from the body;
                                // if body() is null this line throws, and the catch below uses
                                // response.message() instead.
                                assignment(Throwable(response.body().msg, response.exception), mCreateOrderResult)
                            } catch (e: Exception) {
                                assignment(
                                    Throwable(response.message(), response.exception)
                                    , mCreateOrderResult
                                )
                            }
                        }
                    })
            }
        }
    }
    /**
     * No method in this class reads this field.
     */
    var count = 5
}
