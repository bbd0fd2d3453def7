/*
 * Sends a phone number to the unbindPhone endpoint and publishes the outcome through one lazily
 * created StateLiveData of Boolean. unbind runs the POST inside viewModelScope with a
 * DialogCallback. On success it posts the body's data. On failure it passes a Throwable to
 * assignment, so observers of mData receive either a value or an error.
 */
package com.drametro.oillogistics.vm.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class AuthLoginVM : ClientViewModel() {

    val mData by lazy {
        StateLiveData<Boolean>()
    }

    fun unbind(phone: String, context: Context) {
        val map = HashMap<String, String>()
        map.put("phone", phone)
        // Reading the lazy property here creates the StateLiveData before the coroutine starts, so
        // the callback posts to the instance observers already hold.
        val mData = mData
        viewModelScope.launch {
            OkGo.post<BaseResponse<Boolean?>>(
                "https://www.fuelfreight.example/api/login/unbindPhone"
            )
                .params(map)
                .tag(this)
                .execute(object :
                    DialogCallback<BaseResponse<Boolean?>>(activity, "解除绑定中") {
                    override fun onSuccess(response: Response<BaseResponse<Boolean?>>) {
                        // The data type is Boolean?, so a null can be posted as the success value.
                        mData.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<Boolean?>>) {
                        super.onError(response)
                        // If the error response has no body, body().msg throws, and the catch
                        // falls back to the HTTP message while keeping the original exception as
                        // the cause.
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
