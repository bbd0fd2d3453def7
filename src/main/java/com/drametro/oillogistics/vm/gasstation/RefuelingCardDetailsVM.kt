/*
 * Loads one oil card's details and its usage log for a given card id, each into its own lazily
 * created StateLiveData. getOilCard and getDataList are independent: each builds its own query
 * map, launches in viewModelScope and gives OkGo a DialogCallback tied to the view model's
 * activity, so they can be called in any order and their results land separately. On success the
 * unwrapped data is posted. On failure only SuccessErrorCodeException reaches the live data, with
 * a fallback Throwable if that forwarding throws.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.bean.gasstationbean.OilPaymentLogBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class RefuelingCardDetailsVM : ClientViewModel() {
    /**
     * Holds the card details and is filled only by getOilCard.
     */
    val mOilCardBean by lazy {
        StateLiveData<OilCardBean>()
    }
    /**
     * Holds the usage log and is filled only by getDataList, which posts each received list as a
     * whole.
     */
    val mList by lazy {
        StateLiveData<List<OilPaymentLogBean>>()
    }

    fun getOilCard(id: String) {
        val model: BaseViewModel = this
        val data = mOilCardBean
        val map = HashMap<String, String>()
        // The card id is the only query parameter here, so an empty id is sent as it is.
        map.put("id", id)
        model.viewModelScope.launch {
            OkGo.get<BaseResponse<OilCardBean>>("https://www.fuelapp.example/api/oil_card_user/info")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<OilCardBean>>(model.activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<OilCardBean>>) {
                        // Posts the card payload taken out of the BaseResponse wrapper.
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<OilCardBean>>) {
                        super.onError(response)
                        try {
                            // Only server-side error codes are forwarded to the live data
                            if (response.exception is SuccessErrorCodeException) {
                                val e = response.exception as SuccessErrorCodeException
                                model.assignment(e, data)
                            }
                        } catch (e: Exception) {
                            // Fallback for when forwarding the server error itself throws, so the
                            // failure still reaches mOilCardBean.
                            model.assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }

    fun getDataList(id: String) {
        val map = HashMap<String, String>()
        map.put("id", id)
        // The page size comes from mPageSize. With id "12" and mPageSize 20, the query is
        // id=12&page_size=20. No page index is added.
        map.put("page_size", mPageSize.toString())
        val model: BaseViewModel = this
        // Reading mList here forces its lazy creation before the request starts, and the callback
        // writes to this captured instance.
        val data = mList
        model.viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilPaymentLogBean>>>("https://www.fuelapp.example/api/oil_card_user/use_log")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<List<OilPaymentLogBean>>>(model.activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<List<OilPaymentLogBean>>>) {
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<OilPaymentLogBean>>>) {
                        super.onError(response)
                        try {
                            // Only server-side error codes are forwarded to the live data
                            if (response.exception is SuccessErrorCodeException) {
                                // The cast cannot fail after the is-check above, and it gives
                                // assignment the server's error-code exception.
                                val e = response.exception as SuccessErrorCodeException
                                model.assignment(e, data)
                            }
                        } catch (e: Exception) {
                            model.assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }
}
