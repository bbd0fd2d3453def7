/*
 * Requests the getCarrierInfo endpoint and exposes the result through a lazily created
 * StateLiveData of AuthCarrierInfoBean. getInfo launches a GET in viewModelScope and handles it
 * with a DialogEncryptionCallback. That callback receives the activity, an empty message and the
 * bean class. Success posts the body's data, and failure passes a Throwable to assignment, so
 * observers of mData receive either the bean or an error.
 */
package com.drametro.oillogistics.vm.mine

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.AuthCarrierInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import kotlinx.coroutines.launch

class AuthCarrierRightsSuccessVM : BaseViewModel() {

    val mData by lazy {
        StateLiveData<AuthCarrierInfoBean>()
    }

    fun getInfo() {
        // Reading the lazy property here creates mData before the coroutine, so the callback posts
        // to the same instance observers use.
        val mData = mData
        // The map stays empty, so the request carries no parameters.
        val map = HashMap<String, String?>()
        viewModelScope.launch {
            OkGo.get<BaseResponse<AuthCarrierInfoBean>>(
                "https://www.fuelfreight.example/api/user/getCarrierInfo"
            )
                .params(map)
                .execute(object :
                    DialogEncryptionCallback<BaseResponse<AuthCarrierInfoBean>>(
                        activity, "",
                        AuthCarrierInfoBean::class.java
                    ) {
                    override fun onSuccess(response: Response<BaseResponse<AuthCarrierInfoBean>>) {
                        mData.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<AuthCarrierInfoBean>>) {
                        super.onError(response)
                        // A missing error body makes body().msg throw, and the catch then uses the
                        // HTTP status message instead, still carrying the original exception.
                        try {
                            assignment(
                                Throwable(
                                    response.body().msg, response.getException()
                                ), mData
                            )
                        } catch (e: java.lang.Exception) {
                            assignment(
                                Throwable(
                                    response.message(), response.getException()
                                ), mData
                            )
                        }
                    }
                })
        }
    }
}
