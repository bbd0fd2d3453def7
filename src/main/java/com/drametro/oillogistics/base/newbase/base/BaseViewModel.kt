/*
 * Base ViewModel that holds the page number, page size, a load flag and a host activity, with a
 * helper that turns a failure into StateLiveData updates.
 */
package com.drametro.oillogistics.base.newbase.base

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.drametro.oillogistics.exception.SystemException
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.parser.code
import com.drametro.oillogistics.parser.msg

open class BaseViewModel : ViewModel() {

     var mPage = 1

     var canLoad = true

    lateinit var activity: Activity

    var mPageSize = 10

    fun resetPage() {
        mPage = 1
    }

    /**
     * Typed failures post their message, data and status together; any other throwable posts its
     * code, then sets its message separately.
     */
    fun <T> assignment(it: Throwable, liveData: StateLiveData<T>) {
        if (it is SystemException) {
            liveData.postMsgAndData(it.msg, it.errorData, it.errorCode.toInt())
        } else if (it is SuccessErrorCodeException) {
            liveData.postMsgAndData(it.msg, it.msg, it.status)
        } else {
            liveData.postError(it.code)
            liveData.setErrMsg(it.msg)
        }
    }


}
