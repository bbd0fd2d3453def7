package com.drametro.oillogistics.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a request's result plus the request's state: Success with each value posted through
 * postValueAndSuccess, Error (with errMsg) when the request failed.
 */
class StateLiveData<T> : MutableLiveData<T>() {

    enum class State {
        Success, Error
    }

    val state = MutableLiveData<State>()

    private var mErrMsg = ""

    val errMsg: String
        get() = mErrMsg

    /** The status of the last failure. */
    var errCode = 0
        private set

    /** The data the last failure carried. */
    var errorData: String? = null
        private set

    fun setErrMsg(msg: String?) {
        mErrMsg = msg ?: ""
    }

    fun postValueAndSuccess(value: T?) {
        postValue(value)
        state.postValue(State.Success)
    }

    fun postError(code: Int) {
        errCode = code
        state.postValue(State.Error)
    }

    fun postMsgAndData(msg: String?, data: String?, code: Int) {
        setErrMsg(msg)
        errorData = data
        postError(code)
    }
}
