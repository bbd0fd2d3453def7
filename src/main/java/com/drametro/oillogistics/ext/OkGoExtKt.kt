/*
 * Wraps OkGo GET and POST calls as extension functions on BaseViewModel, so a screen's ViewModel
 * can start a request and receive its outcome in a StateLiveData. Each function launches in
 * viewModelScope, builds the request from a URL and a string map of parameters, and runs it with a
 * DialogCallback (or DialogEncryptionCallback) created from the ViewModel's activity and a loading
 * text. On success the response body is cast to BaseResponse and its data field is posted with
 * postValueAndSuccess. On error the base callback runs first; the failure then reaches the same
 * StateLiveData through assignment, with a message taken from the exception, the body or the
 * response. The overloads differ only in the parameters, the loading text, the callback class, the
 * request tag and how the error message is picked.
 */
package com.drametro.oillogistics.ext

import androidx.lifecycle.viewModelScope
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.SuccessErrorCodeException
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import kotlinx.coroutines.launch

/**
 * get 请求 无参数
 */
inline fun <reified T> BaseViewModel.get(url: String, data: StateLiveData<T>) {
    // An empty map adds no parameters. It keeps this overload on the same params(...) builder
    // chain as the ones that take a map.
    val hashMap = HashMap<String, String>()
    // The coroutine body only builds the request and hands it to execute. Results arrive later
    // through the callback. Nothing in the body suspends, so cancelling viewModelScope does not
    // reach a call that is already running.
    viewModelScope.launch {
        OkGo.get<T>(url)
                .params(hashMap)
                .execute(object : DialogCallback<T>(activity, "") {
                    override fun onSuccess(response: Response<T>) {
                        // The body is treated as a BaseResponse and only its data field is posted.
                        // A body of any other type makes this cast throw inside onSuccess, and no
                        // code here catches that.
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        // The base callback's error handling runs before the StateLiveData is told
                        // about the failure.
                        super.onError(response)
                        try {
                            // A SuccessErrorCodeException reaches data as is. Any other
                            // exception is wrapped with response.message(). The catch
                            // runs only if something inside the try throws.
                            if (response.exception is SuccessErrorCodeException) {
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception, data)
                            } else {
                                assignment(Throwable(response.message(), response.exception), data)
                            }
                        } catch (e: Exception) {
                            // Fallback for a throw inside the try: the failure is still delivered,
                            // wrapped with the response message.
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }

                })

    }
}

/**
 * get 请求 无参数 自定义加载文字
 */
inline fun <reified T> BaseViewModel.get(url: String, data: StateLiveData<T>, loadingText: String) {
    // Same flow as the two-argument get, except the caller's loadingText is passed to
    // DialogCallback.
    val hashMap = HashMap<String, String>()
    viewModelScope.launch {
        OkGo.get<T>(url)
                .params(hashMap)
                .execute(object : DialogCallback<T>(activity, loadingText) {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            if (response.exception is SuccessErrorCodeException) {
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception, data)
                            } else {
                                assignment(Throwable(response.message(), response.exception), data)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }

                })
    }
}

/**
 * get 请求 带参数
 */
inline fun <reified T> BaseViewModel.get(url: String, data: StateLiveData<T>, hashMap: HashMap<String, String>? = HashMap(), loadingText: String? = "") {
    // Kotlin prefers a candidate that needs no default values. So calls with only url and data, or
    // with a map alone, resolve to the shorter overloads. This one handles a nullable map or a
    // loading text passed together with parameters.
    viewModelScope.launch {
        OkGo.get<T>(url)
                .params(hashMap)
                .execute(object : DialogCallback<T>(activity, loadingText) {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            if (response.exception is SuccessErrorCodeException) {
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception, data)
                            } else {
                                assignment(Throwable(response.message(), response.exception), data)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }

                })
    }
}
/**
 * get 请求 带HashMap 参数
 */
inline fun <reified T> BaseViewModel.get(url: String, data: StateLiveData<T>, hashMap: HashMap<String, String>) {
    // Sends the caller's map with a fixed empty loading text; the error handling matches the other
    // get overloads.
    viewModelScope.launch {
        OkGo.get<T>(url)
                .params(hashMap)
                .execute(object : DialogCallback<T>(activity, "") {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            if (response.exception is SuccessErrorCodeException) {
                                val exception = response.exception as SuccessErrorCodeException
                                assignment(exception, data)
                            } else {
                                assignment(Throwable(response.message(), response.exception), data)
                            }
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }

                })
    }
}

/**
 * get 请求 带hashMap参数 并且加密
 */
inline fun <reified T> BaseViewModel.getEncryption(url: String, data: StateLiveData<T>, hashMap: HashMap<String, String>? = HashMap(), loadingText: String? = "") {
    // The encrypted GET takes the same launch and params path, but it uses the encryption callback
    // and a different error branch.
    viewModelScope.launch {
        OkGo.get<T>(url)
                .params(hashMap)
                .execute(object : DialogEncryptionCallback<T>(activity, loadingText, T::class.java) {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            // The message comes from the body's msg field. A
                            // SuccessErrorCodeException is wrapped here like any other exception,
                            // not passed through as in the get overloads. If the body is null,
                            // `null as BaseResponse<T>` throws, and the catch uses
                            // response.message() instead.
                            assignment(Throwable((response.body() as BaseResponse<T>).msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }

                })
    }
}

/**
 * post 请求 无参数
 */
inline fun <reified T> BaseViewModel.post(url: String, data: StateLiveData<T>) {
    // POST with no parameters. The empty map keeps the builder chain identical to the other post
    // overloads.
    val hashMap = HashMap<String, String>()
    viewModelScope.launch {
        OkGo.post<T>(url)
                .params(hashMap)
                .tag(this)
                .execute(object : DialogCallback<T>(activity, "") {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            // Error text comes from the body's msg field. When the body is missing
                            // or is not a BaseResponse, the cast fails and the response message is
                            // used instead.
                            assignment(Throwable((response.body() as BaseResponse<T>).msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
    }
}

/**
 * post 请求 无参数 自定义加载文字
 */
inline fun <reified T> BaseViewModel.post(url: String, data: StateLiveData<T>, loadingText: String) {
    val hashMap = HashMap<String, String>()
    viewModelScope.launch {
        // Same as the no-parameter post, except the dialog callback gets the caller's loadingText.
        OkGo.post<T>(url)
                .params(hashMap)
                .tag(this)
                .execute(object : DialogCallback<T>(activity, loadingText) {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            // The same two-step message choice applies: the body's msg first, then
                            // response.message() if reading the body throws.
                            assignment(Throwable((response.body() as BaseResponse<T>).msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
    }
}
/**
 * post 请求 带参数
 */
inline fun <reified T> BaseViewModel.post(url: String, data: StateLiveData<T>, hashMap: HashMap<String, String>? = HashMap(), loadingText: String? = "") {
    // The nullable map and loadingText have defaults, so overload resolution picks this one only
    // when a shorter overload does not match the arguments.
    viewModelScope.launch {
        OkGo.post<T>(url)
                .params(hashMap)
                .tag(this)
                .execute(object : DialogCallback<T>(activity, loadingText) {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            // The exception from response.exception is kept as the cause, so the
                            // original failure stays reachable from the Throwable delivered to the
                            // StateLiveData.
                            assignment(Throwable((response.body() as BaseResponse<T>).msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
    }
}

/**
 * post 请求 hashMap参数
 */
inline fun <reified T> BaseViewModel.post(url: String, data: StateLiveData<T>, hashMap: HashMap<String, String>) {
    viewModelScope.launch {
        // POST with the caller's map and an empty loading text; tagging and error handling match
        // the other post overloads.
        OkGo.post<T>(url)
                .params(hashMap)
                .tag(this)
                .execute(object : DialogCallback<T>(activity, "") {
                    override fun onSuccess(response: Response<T>) {
                        data.postValueAndSuccess((response.body() as BaseResponse<T>).data)
                    }

                    override fun onError(response: Response<T>) {
                        super.onError(response)
                        try {
                            // This function ends the same way as every post variant: the message
                            // is taken from the body's msg when the body can be read as a
                            // BaseResponse.
                            assignment(Throwable((response.body() as BaseResponse<T>).msg, response.exception), data)
                        } catch (e: Exception) {
                            assignment(Throwable(response.message(), response.exception), data)
                        }
                    }
                })
    }
}
