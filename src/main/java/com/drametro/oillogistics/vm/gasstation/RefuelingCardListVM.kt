/*
 * Loads the user's oil card list with one GET request and publishes the outcome through mCardList.
 * getDataList starts the request inside viewModelScope, and its DialogCallback posts the response
 * data on success. On error it hands a SuccessErrorCodeException, or a Throwable built from the
 * response message if that step throws, to assignment together with the same live data. No query
 * parameters are sent because the map stays empty.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import kotlinx.coroutines.launch

/**
 * 油卡列表
 */
class RefuelingCardListVM : BaseViewModel() {

    /**
     * Lazy, so the StateLiveData is created on first access, whether by getDataList or by an
     * observer.
     */
    val mCardList by lazy { StateLiveData<List<OilCardBean>>() }
    var count = 5

    fun getDataList() {
        val mCardList1 = mCardList
        val map = HashMap<String, String>()
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilCardBean>>>("https://www.fuel-service.example/api/oil_card_user/get_list")
                .params(map)
                .execute(object :DialogCallback<BaseResponse<List<OilCardBean>>>(activity,""){
                    override fun onSuccess(response: Response<BaseResponse<List<OilCardBean>>>) {
                        mCardList1.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<OilCardBean>>>) {
                        super.onError(response)
                        try {
                            // Only error-code exceptions are forwarded to assignment here; other
                            // failures get no further handling after super.onError.
                            if (response.exception is SuccessErrorCodeException){
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception,mCardList1)
                            }
                        }catch (e:Exception){
                            // The fallback keeps the response message and sets the original
                            // exception as its cause.
                            assignment(Throwable(response.message(),response.exception) ,mCardList1)
                        }
                    }

                })
        }
    }


}
