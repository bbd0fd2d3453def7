/*
 * Runs paged keyword searches over information items and fetches keyword suggestions, both
 * optionally filtered by province, city and area. search stores the term so pullRefresh and
 * loadMore can repeat it with a different page, and it posts results to mList. searchKeywords
 * posts suggestion strings to mSearchKeywordList and does not use paging. Both use addProvId for
 * the location filters and send failures to their own LiveData.
 */
package com.drametro.oillogistics.vm.information

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.information.InformationBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class InformationSearchVM : ClientViewModel() {
    /**
     * Holds the last term passed to search; pullRefresh and loadMore send it again.
     */
    var mSearchContent: String = ""

    val mList: StateLiveData<List<InformationBean>> by lazy { return@lazy StateLiveData<List<InformationBean>>() }
    val mSearchKeywordList: StateLiveData<List<String>> by lazy { return@lazy StateLiveData<List<String>>() }

    var mProvId: String = ""
    var mCityId: String = ""
    var mAreaId: String = ""

    fun pullRefresh() {
        resetPage()
        search(mSearchContent)
    }

    fun loadMore() {
        // The counter goes up before the request is sent, and the error handler undoes the step on
        // failure.
        mPage += 1
        search(mSearchContent)
    }

    fun search(searchContent: String) {
        // The term is saved before the request is sent, so later paging repeats it even if this
        // request fails.
        mSearchContent = searchContent
        val params: HashMap<String, String> = HashMap()
        params["key"] = mSearchContent
        params["page"] = mPage.toString()
        params["page_size"] = mPageSize.toString()
        addProvId(params)
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<InformationBean>?>>("https://www.app-server.example/api/index/infoSearch")
                .params(params)
                .execute(object : DialogCallback<BaseResponse<List<InformationBean>?>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<List<InformationBean>?>>) {
                        mList.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<InformationBean>?>>) {
                        super.onError(response)
                        // This undoes loadMore's increment. For example, a failed page 2 sets
                        // mPage back to 1, so a retry asks for page 2 again.
                        if (mPage > 1) {
                            mPage--
                        }
                        try {
                            // Only a SuccessErrorCodeException reaches mList. The catch wraps the
                            // response message and exception in a new Throwable if that step
                            // throws.
                            if (response.exception is SuccessErrorCodeException) {
                                val e = response.exception as SuccessErrorCodeException
                                assignment(e, mList)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), mList)
                        }
                    }
                })
        }
    }

    /**
     * 搜索关键字提示
     */
    fun searchKeywords(content: String){
        // Only the key and the location filters are sent, with no page or page_size. The error
        // path below leaves mPage unchanged.
        val params: HashMap<String, String> = HashMap()
        params["key"] = content
        addProvId(params)

        viewModelScope.launch {
            OkGo.get<BaseResponse<List<String>?>>("https://www.app-server.example/api/index/infoRecommend")
                .params(params)
                .execute(object : DialogCallback<BaseResponse<List<String>?>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<List<String>?>>) {
                        mSearchKeywordList.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<String>?>>) {
                        super.onError(response)
                        try {
                            if (response.exception is SuccessErrorCodeException) {
                                val e = response.exception as SuccessErrorCodeException
                                assignment(e, mSearchKeywordList)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), mSearchKeywordList)
                        }
                    }
                })
        }
    }

    /**
     * Adds each location id only when it is not empty, so unset filters are left out of the query
     * instead of being sent blank. Both search and searchKeywords call this.
     */
    private fun addProvId(params: HashMap<String, String>) {
        if (mProvId.isNotEmpty()) params["prov_id"] = mProvId
        if (mCityId.isNotEmpty()) params["city_id"] = mCityId
        if (mAreaId.isNotEmpty()) params["area_id"] = mAreaId
    }
}
