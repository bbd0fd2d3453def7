/*
 * Loads pages of information items for one category, optionally filtered by province, city and
 * area, into mInformationRootData. pullRefresh and loadMore change the inherited page counter and
 * then call getDataList, which builds the query and sends the GET request. On failure the page
 * counter is rolled back and the error is posted to the same LiveData.
 */
package com.drametro.oillogistics.vm.information

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.information.InformationCategory
import com.drametro.oillogistics.bean.information.InformationRootBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.vm.ClientViewModel
import kotlinx.coroutines.launch

class InformationListVM : ClientViewModel() {
    /**
     * This must be assigned before getDataList runs, because its id fills category_id and reading
     * an unset lateinit throws.
     */
    lateinit var mInformationCategory: InformationCategory

    val mInformationRootData: StateLiveData<InformationRootBean> by lazy { return@lazy StateLiveData<InformationRootBean>() }

    /**
     * An empty id leaves that filter out of the query.
     */
    var mProvId: String = ""
    var mCityId: String = ""
    var mAreaId: String = ""

    fun pullRefresh() {
        resetPage()
        getDataList()
    }

    fun loadMore() {
        // The counter goes up before the request is sent, and onError undoes the step if the
        // request fails.
        mPage += 1
        getDataList()
    }

    fun getDataList() {
        val params: HashMap<String, String> = HashMap()
        params["category_id"] = mInformationCategory.id
        params["page"] = mPage.toString()
        params["page_size"] = mPageSize.toString()
        if (mProvId.isNotEmpty()) params["prov_id"] = mProvId
        if (mCityId.isNotEmpty()) params["city_id"] = mCityId
        if (mAreaId.isNotEmpty()) params["area_id"] = mAreaId

        viewModelScope.launch {
            OkGo.get<BaseResponse<InformationRootBean?>>("https://www.app-server.example/api/index/infoList")
                .params(params)
                .execute(object : DialogCallback<BaseResponse<InformationRootBean?>>(activity, "") {
                    override fun onSuccess(response: Response<BaseResponse<InformationRootBean?>>) {
                        mInformationRootData.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<InformationRootBean?>>) {
                        super.onError(response)
                        // This undoes a failed loadMore. For example, a failed page 3 sets mPage
                        // back to 2, so the next loadMore asks for page 3 again.
                        if (mPage > 1) {
                            mPage--
                        }
                        try {
                            // Only a SuccessErrorCodeException is passed to the LiveData. The
                            // catch wraps the response message and exception in a new Throwable if
                            // that step throws.
                            if (response.exception is SuccessErrorCodeException) {
                                val e = response.exception as SuccessErrorCodeException
                                assignment(e, mInformationRootData)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), mInformationRootData)
                        }
                    }
                })
        }
    }
}
