package com.drametro.oillogistics.vm.information

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.information.InformationCategory
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class InformationVM:ClientViewModel() {
    /**
     * Created on first access and shared by every getDataList call, so observers see each result
     * of the category request.
     */
    val mCategoryList by lazy { StateLiveData<List<InformationCategory>>() }

    /**
     * Sends the category request with an empty parameter map; the outcome reaches observers only
     * through mCategoryList, via the callback below.
     */
    fun getDataList() {
        val liveData = mCategoryList
        val params: HashMap<String, String> = HashMap()
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<InformationCategory>>>("https://www.logistics-api.example/api/index/infoCategory")
                .params(params)
                .execute(object : DialogCallback<BaseResponse<List<InformationCategory>>>(
                    activity, ""
                ) {
                    override fun onSuccess(response: Response<BaseResponse<List<InformationCategory>>>) {
                        // The body's data list is posted as the success state.
                        liveData.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<InformationCategory>>>) {
                        // The parent callback's error handling runs first, before any state is
                        // assigned here.
                        super.onError(response)
                        try {
                            // Only a SuccessErrorCodeException is forwarded here; any other
                            // failure leaves liveData without an error state from this branch.
                            if (response.exception is SuccessErrorCodeException) {
                                assignment(response.exception as SuccessErrorCodeException, liveData)
                            }
                        } catch (e: Exception) {
                            // Reached only if the forwarding above throws; the response message is
                            // wrapped with the original exception as its cause.
                            assignment(Throwable(response.message(), response.exception), liveData)
                        }
                    }
                })
        }
    }

    val mCategoryResult: StateLiveData<String> by lazy { StateLiveData() }
    fun visitCategory(id:String){
        val params: HashMap<String, String> = HashMap()
        // The id is sent unchanged as the only request parameter.
        params["category_id"] = id
        val liveData = mCategoryResult
        viewModelScope.launch {
            OkGo.post<BaseResponse<String>>("https://www.logistics-api.example/api/index/visit_category").params(params)
                .tag(this)

                .execute(object : DialogCallback<BaseResponse<String>>(activity,"") {
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                        liveData.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<String>>) {
                        super.onError(response)
                        try {
                            // Prefers the server's msg from the body; if reading the body throws,
                            // for example when it is null, the fallback below uses the response
                            // message instead.
                            assignment(Throwable(response.body().msg, response.exception),liveData)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception),liveData)
                        }
                    }
                })
        }
    }
}
