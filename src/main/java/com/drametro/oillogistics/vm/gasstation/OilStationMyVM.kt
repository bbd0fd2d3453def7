/*
 * Fetches the oil card user's statistics on each getMyData call and publishes them through the
 * lazily created mOilStaticticsInfo. The request is launched in viewModelScope, but OkGo reports
 * back through a DialogCallback built on the view model's activity, so both outcomes arrive in
 * callback methods that write into the captured live data.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.OilStaticticsBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class OilStationMyVM : ClientViewModel() {
    /**
     * Created on first access, so an observer and getMyData share one instance whichever touches
     * it first.
     */
    val mOilStaticticsInfo by lazy {
        StateLiveData<OilStaticticsBean>()
    }

    fun getMyData() {
        val model: BaseViewModel = this
        val data = mOilStaticticsInfo
        // Left empty, so the statistics request carries no query parameters.
        val map = HashMap<String, String>()
        model.viewModelScope.launch {
            OkGo.get<BaseResponse<OilStaticticsBean>>("https://www.fuelapp.example/api/oil_card_user/statictics")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<OilStaticticsBean>>(model.activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<OilStaticticsBean>>) {
                        // Posts only the payload unwrapped from the BaseResponse wrapper, not the
                        // wrapper itself.
                        data.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<OilStaticticsBean>>) {
                        super.onError(response)
                        try {
                            // Only server-side error codes are forwarded to the live data
                            if (response.exception is SuccessErrorCodeException) {
                                val e = response.exception as SuccessErrorCodeException
                                model.assignment(e, data)
                            }
                        } catch (e: Exception) {
                            // If forwarding the server error throws, a plain Throwable that
                            // carries the response message and the original exception is handed to
                            // assignment instead. Any other exception type gets only the super
                            // handling.
                            model.assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
        }
    }
}
