/*
 * Loads a paged list of oil card bind applications and handles a single application by id and
 * status. pullRefresh and loadMore adjust the inherited page counter and then call getDataList,
 * whose data or errors go to mBindList. applyCard posts to a second endpoint and reports to
 * mApplyCardResult. Both requests use a DialogCallback tied to the inherited activity.
 */
package com.drametro.oillogistics.vm.cardriver

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.gasstationbean.OilCardBindApplyBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class OilCardBindApplyListVM : ClientViewModel() {
    var mStatus = ""
    /**
     * Lazy, so each LiveData is created on its first access.
     */
    val mBindList by lazy { StateLiveData<List<OilCardBindApplyBean>>() }
    val mApplyCardResult by lazy { StateLiveData<String>() }
    fun pullRefresh() {
        // The paging state is reset through resetPage before the fetch.
        resetPage()
        getDataList()
    }

    fun loadMore() {
        // The page advances before the request. onError steps it back, so a failed load of page 3
        // leaves mPage at 2, and the next loadMore asks for page 3 again.
        mPage++
        getDataList()
    }

    fun getDataList() {
        val map = HashMap<String, String>()
        map["page"] = "$mPage"
        map["page_size"] = "$mPageSize"
        // OkGo's execute is asynchronous, so the coroutine only starts the request. Results arrive
        // later in the callback.
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilCardBindApplyBean>>>("https://api.oillogistics.example/api/oil_card_user_apply/list").params(map)
                .execute(object : DialogCallback<BaseResponse<List<OilCardBindApplyBean>>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<List<OilCardBindApplyBean>>>) {
                        // The value posted is only this page's list, not the pages gathered so
                        // far.
                        mBindList.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<OilCardBindApplyBean>>>) {
                        super.onError(response)
                        // Page 1 is never stepped down, so mPage stays at least 1.
                        if (mPage > 1) {
                            mPage--
                        }
                        try {
                            val exception = response.exception
                            // Only a SuccessErrorCodeException reaches mBindList as an error.
                            // Other failures leave it without an error state.
                            if (exception is SuccessErrorCodeException) {
                                assignment(
                                    exception,
                                    mBindList
                                )
                            }
                        } catch (e: Exception) {
                            assignment(
                                Throwable(response.message(), response.exception),
                                mBindList
                            )
                        }
                    }
                })
        }
    }

    fun applyCard(id: String, status: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        map["status"] = status
        viewModelScope.launch {
            // Inside launch, this is the CoroutineScope, so that scope becomes the request tag.
            OkGo.post<BaseResponse<String>>("https://api.oillogistics.example/api/oil_card_user_apply/handle_apply_card").params(map).tag(this)
                .execute(object : DialogCallback<BaseResponse<String>>(activity, "请求中") {
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                        mApplyCardResult.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<String>>) {
                        super.onError(response)
                        try {
                            // On a network failure body() can be null, which makes reading msg
                            // throw. The catch then builds the message from response.message()
                            // instead.
                            assignment(
                                Throwable(response.body().msg, response.exception),
                                mApplyCardResult
                            )
                        } catch (e: Exception) {
                            assignment(
                                Throwable(response.message(), response.exception),
                                mApplyCardResult
                            )
                        }
                    }
                })
        }
    }
}
