/*
 * Loads refueling order records page by page and cancels or deletes single orders, posting each
 * result to its own StateLiveData for the screen to observe. Each request runs inside
 * viewModelScope through OkGo with a DialogCallback built from the inherited activity, and success
 * posts the response body's data. Paging state (mPage, mPageSize) is inherited and shared by
 * pullRefresh, loadMore and the list request's error handler. Failures are routed through the
 * inherited assignment into the same LiveData that receives success.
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

class RefuelingRecordListVM : ClientViewModel() {

    /**
     * Status filter sent with the list request; the value "all" is sent as an empty status, and
     * any other value is sent unchanged.
     */
    var mStatus: String = ""
    /**
     * Separate LiveData for list, cancel and delete results, so observers of one never see
     * another's success or error.
     */
    val mBeanList: StateLiveData<List<OilOrderBean>> by lazy { StateLiveData() }
    val mOrderCancel: StateLiveData<String> by lazy { StateLiveData() }
    val mOrderDelete: StateLiveData<String> by lazy { StateLiveData() }

    fun pullRefresh() {
        // Page is reset before fetching, so a refresh always requests the first page again.
        resetPage()
        getDataList()
    }

    fun loadMore() {
        // Page is advanced before the request; the list error handler steps it back on failure.
        mPage++
        getDataList()
    }

    /**
     * 加油记录
     */
    fun getDataList() {
        val queryParams = HashMap<String, String>()

        // For example, mStatus "all" gives status="", while mStatus "2" gives status="2".
        queryParams["status"] = if ("all" == mStatus) "" else mStatus
        queryParams["page"] = this.mPage.toString()
        queryParams["page_size"] = this.mPageSize.toString()
        val liveData = this.mBeanList
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilOrderBean>>>("https://www.fuel-app.example/api/oil_orders/order_list")
                    .params(queryParams).execute(object : DialogCallback<BaseResponse<List<OilOrderBean>>>(this@RefuelingRecordListVM.activity, "") {
                        override fun onSuccess(response: Response<BaseResponse<List<OilOrderBean>>>) {
                            liveData.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<List<OilOrderBean>>>) {
                            super.onError(response)
                            // Undoes the increment from loadMore, so a failed load of page 3
                            // leaves mPage at 2 and the next loadMore asks for page 3 again; page
                            // 1 is never decremented.
                            if (mPage > 1) {
                                mPage--
                            }
                            try {
                                val exception = response.exception
                                // Only SuccessErrorCodeException errors are forwarded; other error
                                // types post nothing to the list LiveData.
                                if (exception is SuccessErrorCodeException) {
                                    assignment(exception, liveData)
                                }
                            } catch (exception: Exception) {
                                // Fallback if inspecting the error throws: wraps the response
                                // message with its exception.
                                assignment(Throwable(response.message(), response.exception), liveData)
                            }
                        }
                    })
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(id: String) {
        val queryParams = HashMap<String, String>()

        queryParams["id"] = id
        val liveData = this.mOrderCancel
        viewModelScope.launch {
            OkGo.get<BaseResponse<String>>("https://www.fuel-app.example/api/oil_orders/cancel_order")
                    .params(queryParams)
                    .execute(object : DialogCallback<BaseResponse<String>>(this@RefuelingRecordListVM.activity, "请求中") {
                        override fun onSuccess(response: Response<BaseResponse<String>>) {
                            liveData.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<String>>) {
                            super.onError(response)
                            try {
                                val exception = response.exception
                                // As in the list request, only SuccessErrorCodeException reaches
                                // the cancel LiveData.
                                if (exception is SuccessErrorCodeException) {
                                    assignment(exception, liveData)
                                }
                            } catch (exception: Exception) {
                                assignment(Throwable(response.message(), response.exception), liveData)
                            }
                        }
                    })
        }
    }

    fun deleteOrder(id: String) {
        val queryParams = HashMap<String, String>()

        queryParams["id"] = id
        val liveData = this.mOrderDelete
        viewModelScope.launch {
            // Uses POST, unlike the GET used for list and cancel, and tags the request with the
            // launching coroutine scope.
            OkGo.post<BaseResponse<String>>("https://www.fuel-app.example/api/oil_orders/order_del").params(queryParams).tag(this)
                    .execute(object : DialogCallback<BaseResponse<String>>(this@RefuelingRecordListVM.activity, "请求中") {
                        override fun onSuccess(response: Response<BaseResponse<String>>) {
                            liveData.postValueAndSuccess(response.body().data)
                        }

                        override fun onError(response: Response<BaseResponse<String>>) {
                            super.onError(response)
                            try {
                                // Every delete failure is posted, using the body's msg; if reading
                                // the body or msg throws, the catch uses the response message
                                // instead.
                                assignment(Throwable(response.body().msg, response.exception), liveData)
                            } catch (exception: Exception) {
                                assignment(Throwable(response.message(), response.exception), liveData)
                            }
                        }
                    })
        }
    }


}
