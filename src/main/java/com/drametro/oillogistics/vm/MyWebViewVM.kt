/*
 * Fetches a basic link from the server using query parameters supplied by the caller, and exposes
 * it through the lazily created url StateLiveData. It follows the same OkGo and DialogCallback
 * flow as ClientViewModel.
 */
package com.drametro.oillogistics.vm

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.UrlBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import kotlinx.coroutines.launch

open class MyWebViewVM: BaseViewModel() {

    val url by lazy { StateLiveData<UrlBean>() }
    /**
     * Each entry of map is sent as a query parameter, and the result arrives later on url rather
     * than as a return value.
     */
    fun getUrl(map: HashMap<String, String>){

        viewModelScope.launch{
            OkGo.get<BaseResponse<UrlBean>>("https://www.app-host.example/api/index/basic_link")
                .params(map)
                .execute(object : DialogCallback<BaseResponse<UrlBean>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<UrlBean>>) {
                        url.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<UrlBean>>) {
                        super.onError(response)
                        try {
                            val throwable = response.exception
                            // Only server error codes wrapped as SuccessErrorCodeException reach
                            // url, and other failures post nothing. The catch runs only if this
                            // check itself throws.
                            if (throwable is SuccessErrorCodeException){
                                assignment(throwable,url)
                            }
                        } catch (e: Exception) {
                            assignment(
                                Throwable(
                                    response.message(),
                                    response.exception
                                ),url
                            )
                        }
                    }
                })
        }
    }

}
