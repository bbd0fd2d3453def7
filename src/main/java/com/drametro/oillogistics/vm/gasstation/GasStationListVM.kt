/*
 * Loads gas-station data for a screen over HTTP GET and publishes each result through a
 * StateLiveData field that the UI observes. The paged station list uses the paging counter and
 * reset from BaseViewModel plus the filter fields held here, so callers set those fields, for
 * example with resetData, before calling pullRefresh or loadMore. Slides and oil-product init data
 * are fetched once each with no query parameters. Every request runs in viewModelScope, and error
 * handlers forward server error-code failures to the matching live data.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.OilProductRootBean
import com.drametro.oillogistics.bean.OilStationBean
import com.drametro.oillogistics.bean.gasstationbean.SlideBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.ext.OtherWise
import com.drametro.oillogistics.ext.Success
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import kotlinx.coroutines.launch

class GasStationListVM : BaseViewModel() {
    /**
     * Each holder is created on first access and receives either the parsed data or the error from
     * its own request.
     */
    val mOilStationList: StateLiveData<List<OilStationBean>> by lazy { StateLiveData() }
    val mSlides: StateLiveData<List<SlideBean>> by lazy { StateLiveData() }
    val mOilProduct: StateLiveData<OilProductRootBean> by lazy { StateLiveData() }
    /**
     * Filters for the station list; mLat and mLng are sent on every list request, even when they
     * are empty.
     */
    var mType = 1
    var mLat = ""
    var mLng = ""
    var mProductId = ""
    var mCode: String? = ""
    /**
     * The page is reset before fetching, so a refresh always asks for the first page whatever
     * loadMore reached.
     */
    fun pullRefresh() {
        resetPage()
        getDataList()
    }

    /**
     * The page is advanced before the request; onError steps it back if the request fails.
     */
    fun loadMore() {
        mPage++
        getDataList()
    }

    /**
     * Later puts win, so entries in params override page, page_size and type, but not lat, lng,
     * product_id or code, which are written afterwards. Example: params with type set to 2 sends
     * type 2 instead of mType.
     */
    fun getDataList(params: HashMap<String, String> = HashMap<String, String>()) {
        var list = HashMap<String, String>()
        list["page"] = mPage.toString()
        list["page_size"] = mPageSize.toString()
        list["type"] = mType.toString()
        list.putAll(params)
        list["lat"] = mLat
        list["lng"] = mLng
        // product_id is left out entirely when no product is chosen, not sent as an empty value.
        if (mProductId.isNotEmpty())
            list["product_id"] = mProductId
        // The code is only sent when it holds a real value (not empty and not the text "null")
        if (mCode == null || "" == mCode || "null" == mCode){
            OtherWise
        }else{
            list["code"] = mCode!!
            Success(Unit)
        }
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilStationBean>>>("https://www.oil-api.example/api/oil_station/index").params(list).execute(object :
                DialogCallback<BaseResponse<List<OilStationBean>>>(activity, "加载中") {
                override fun onSuccess(response: Response<BaseResponse<List<OilStationBean>>>) {
                    // Only the page just fetched is posted; nothing here merges it with earlier
                    // pages.
                    mOilStationList.postValueAndSuccess(response.body().data)
                }

                override fun onError(response: Response<BaseResponse<List<OilStationBean>>>) {
                    super.onError(response)
                    // Undoes the increment from loadMore so the next loadMore retries the same
                    // page. Example: page 2 fails, mPage returns to 1, and the next loadMore
                    // requests page 2 again. Page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--
                    }
                    // Only SuccessErrorCodeException reaches the live data; any other failure type
                    // leaves it unassigned. If handling throws, the response message and exception
                    // are wrapped in a new Throwable instead.
                    try {
                        if (response?.exception is SuccessErrorCodeException) {
                            var exception = response?.exception as SuccessErrorCodeException
                            assignment(exception, mOilStationList)
                        }
                    } catch (e: Exception) {
                        assignment(Throwable(response.message(), response.exception), mOilStationList)
                    }
                }
            })
        }
    }

    /**
     * Only stores the product id, with no request sent, so a pullRefresh is needed to load the
     * list with the new filter.
     */
    fun resetData(id: String) {
        mProductId = id
    }

    /**
     * Sends an empty parameter map; errors follow the same handling as the station list, but with
     * no page to roll back.
     */
    fun getSlides() {
        var list = HashMap<String, String>()
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<SlideBean>>>("https://www.oil-api.example/api/oil_station/slides").params(list).execute(object :
                DialogCallback<BaseResponse<List<SlideBean>>>(activity, "") {
                override fun onSuccess(response: Response<BaseResponse<List<SlideBean>>>) {
                    mSlides.postValueAndSuccess(response.body().data)
                }

                override fun onError(response: Response<BaseResponse<List<SlideBean>>>) {
                    super.onError(response)
                    try {
                        if (response?.exception is SuccessErrorCodeException) {
                            var exception = response?.exception as SuccessErrorCodeException
                            assignment(exception, mSlides)
                        }
                    } catch (e: Exception) {
                        assignment(Throwable(response.message(), response.exception), mSlides)
                    }
                }
            })
        }
    }

    /**
     * The init result goes to mOilProduct.
     */
    fun getOilInit() {
        var list = HashMap<String, String>()
        viewModelScope.launch {
            OkGo.get<BaseResponse<OilProductRootBean>>("https://www.oil-api.example/api/oil_station/init").params(list).execute(object :
                DialogCallback<BaseResponse<OilProductRootBean>>(activity, "") {
                override fun onSuccess(response: Response<BaseResponse<OilProductRootBean>>) {
                    mOilProduct.postValueAndSuccess(response.body().data)
                }

                override fun onError(response: Response<BaseResponse<OilProductRootBean>>) {
                    super.onError(response)
                    try {
                        if (response?.exception is SuccessErrorCodeException) {
                            var exception = response?.exception as SuccessErrorCodeException
                            assignment(exception, mOilProduct)
                        }
                    } catch (e: Exception) {
                        assignment(Throwable(response.message(), response.exception), mOilProduct)
                    }
                }
            })
        }
    }
}
