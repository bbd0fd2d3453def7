/*
 * Loads a paged list of order messages and a single freight detail from the server, and reports
 * each result through its own StateLiveData for the UI to observe. Both list loaders write to the
 * same mList, so whichever request finishes last sets the value observers see. Failures in the
 * coroutine loaders are passed to assignment together with the target LiveData. The delete call
 * only simulates a result.
 */
package com.drametro.oillogistics.vm.order

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.OrderMsgBean
import com.drametro.oillogistics.bean.main.GoodsSourceListBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.parser.Response as ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OdVM: BaseViewModel() {
    val mList by lazy { StateLiveData<List<OrderMsgBean>>() }
    /**
     * Sends the current mPage as the only parameter, with decoding turned off; because the data
     * unwrap sits inside runCatching, a response with null data goes to onFailure like a network
     * error.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getMsgList(){
        val map = hashMapOf<String,Any>()
        map["page"]=mPage
        viewModelScope.launch {
            runCatching {
                RxHttp.get("https://www.freight-app.example/api/user/order_message")
                    .setDecoderEnabled(false)
                    .addAll(map)
                    .toParser(SimpleParser<ApiResponse<MutableList<OrderMsgBean>>>(typeOf<ApiResponse<MutableList<OrderMsgBean>>>().javaType))
                    .await().data!!
            }.onSuccess { response ->
                mList.postValueAndSuccess(response)
            }.onFailure { e ->
                assignment(e, mList)
            }
        }
    }

    /**
     * Hits the same endpoint through OkGo as a POST, with the page number sent as a string. The
     * request is tagged with this ViewModel, and the callback is given the Activity. A body with
     * null data leaves mList untouched and posts no failure state.
     */
    fun getMsgListOkGo(act: Activity){
        OkGo.post<BaseResponse<List<OrderMsgBean>>>("https://www.freight-app.example/api/user/order_message")
            .tag(this@OdVM)
            .params("page", mPage.toString())
            .execute(object : DialogCallback<BaseResponse<List<OrderMsgBean>>>(act){
                override fun onSuccess(response: Response<BaseResponse<List<OrderMsgBean>>>?) {
                    if (response!!.body().data!= null){
                        mList.postValueAndSuccess(response.body().data)
                    }
                }
            })
    }

    /**
     * Only delMsg writes here, always with the same fixed text.
     */
    val mResultStr by lazy { StateLiveData<String>() }
    fun delMsg(pid: String){
        // no request is sent; success is reported after a short delay
        val map = hashMapOf<String,String>()
        map["id"]=pid
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            mResultStr.postValueAndSuccess("成功")
        }

    }

//常规货资详情
    val detail by lazy { StateLiveData<GoodsSourceListBean>() }
    /**
     * Posts the id as a JSON body with decoding enabled, then sends the parsed data to detail and
     * any caught error to assignment.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getOdDetail(id: String){

        val map = hashMapOf<String,Any>()
        map["id"]=id
        viewModelScope.launch {
            runCatching {
                RxHttp.postJson("https://www.freight-app.example/api/freight/freightInfo")
                    .setDecoderEnabled(true)
                    .addAll(map)
                    .toParser(SimpleParser<ApiResponse<GoodsSourceListBean>>(typeOf<ApiResponse<GoodsSourceListBean>>().javaType))
                    .await()
            }.onSuccess { response ->
                detail.postValueAndSuccess(response.data!!)
            }.onFailure { e ->
                assignment(e, detail)
            }
        }

    }

}
