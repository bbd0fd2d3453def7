/*
 * Loads one page of payment-log entries for a card, filtered by year and month, and publishes each
 * page through mList. setDate sets the filter, pullRefresh calls resetPage and then reloads, and
 * loadMore advances mPage before reloading. getDataList copies id, page, page size, year and month
 * into the query map when it is called, so setDate must run before the request it should affect.
 * On error the page counter steps back and the failure goes to assignment, as in the card list.
 */
package com.drametro.oillogistics.vm.gasstation

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.gasstationbean.OilPaymentLogBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import kotlinx.coroutines.launch

/**
 * 加油详情
 */
class RefuelingDetailsVM : BaseViewModel() {

    val mList by lazy { StateLiveData<List<OilPaymentLogBean>>() }
    var mId = ""
    var mYear = ""
    var mMonth = ""


    fun getDataList() {
        val map = HashMap<String, String>()
        map["id"] = mId
        // mPage and mPageSize are not declared in this class, so they come from BaseViewModel.
        map["page"] = mPage.toString()
        map["page_size"]=mPageSize.toString()
        map["year"] = mYear
        map["month"] = mMonth
        val mList1 = mList
        viewModelScope.launch {
            OkGo.get<BaseResponse<List<OilPaymentLogBean>>>("https://www.fuel-service.example/api/oil_card_user/use_log")
                .params(map)
                .execute(object :DialogCallback<BaseResponse<List<OilPaymentLogBean>>>(activity,""){
                    override fun onSuccess(response: Response<BaseResponse<List<OilPaymentLogBean>>>) {
                        mList1.postValueAndSuccess(response.body().data)
                    }

                    override fun onError(response: Response<BaseResponse<List<OilPaymentLogBean>>>) {
                        super.onError(response)
                        // This step undoes the increment made by loadMore, so a failed request for
                        // page 3 leaves mPage at 2. A failure on page 1 leaves the page at 1.
                        if (mPage > 1) {
                            mPage--
                        }
                        try {
                            if (response.exception is SuccessErrorCodeException){
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception,mList1)
                            }
                        }catch (e:Exception){
                            assignment(Throwable(response.message(),response.exception) ,mList1)
                        }
                    }

                })
        }
    }

    /**
     * This only stores the values; call pullRefresh or getDataList afterwards to fetch with them.
     */
    fun setDate(year: String, month: String) {
        mYear = year
        mMonth = month
    }

    fun pullRefresh() {
        resetPage()
        getDataList()
    }

    fun loadMore(){
        // The page is advanced before the request, so the call fetches the next page; a failed
        // load steps it back in onError.
        mPage++
        getDataList()
    }

}
