/*
 * Coroutine helpers that let a view model make an HTTP call and publish the result to a
 * StateLiveData. Each function launches in viewModelScope and builds an RxHttp request, merging
 * the map's entries as parameters. It parses the body as Response<T>, then either passes the
 * payload to postValueAndSuccess or hands the error and the same live data to assignment. Each
 * function returns as soon as the coroutine is launched, so results arrive asynchronously.
 */
package com.drametro.oillogistics.ext

import androidx.lifecycle.viewModelScope
import com.drametro.oillogistics.base.newbase.base.BaseViewModel
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.parser.Response
import java.io.File
import java.util.HashMap
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

inline fun <reified T> BaseViewModel.get(
    url: String,
    data: StateLiveData<T>,
    map:HashMap<String,Any> = hashMapOf()
) {
    // The reified T keeps the full generic type, such as Response<List<Foo>>, so SimpleParser can
    // deserialize the nested payload despite erasure.
    val type = typeOf<Response<T>>().javaType
    viewModelScope.launch {
        val rxHttp = RxHttp.get(url)
            .setDecoderEnabled(false)
            .addAll(map)
        // The !! turns a null data field into an exception inside runCatching, so it is routed to
        // assignment instead of being posted.
        val result = runCatching { rxHttp.toParser(SimpleParser<Response<T>>(type)).await().data!! }
        if(result.isSuccess) {
            data.postValueAndSuccess(result.getOrThrow())
        }
        // A Result is either success or failure, so exactly one of the two branches runs.
        result.exceptionOrNull()?.let {
            this@get.assignment(it,data)
        }
    }
}

inline fun <reified T> BaseViewModel.post(
    url: String,
    data: StateLiveData<T>,
    map:HashMap<String,Any> = hashMapOf()
) {
    val type = typeOf<Response<T>>().javaType
    viewModelScope.launch {
       val rxHttp = RxHttp.postJson(url)
            .setDecoderEnabled(false)
            .addAll(map)
        // Without !! here, a null data field counts as success and is posted as null.
        val result = runCatching { rxHttp.toParser(SimpleParser<Response<T>>(type)).await() }
        if(result.isSuccess) {
            data.postValueAndSuccess(result.getOrThrow().data)
        }
        result.exceptionOrNull()?.let {
            this@post.assignment(it,data)
        }
    }
}

/**
 * Same as [post], but with the response decoder enabled.
 */
inline fun <reified T> BaseViewModel.postDecrypt(
    url: String,
    data: StateLiveData<T>,
    map:HashMap<String,Any> = hashMapOf()
) {
    val type = typeOf<Response<T>>().javaType
    viewModelScope.launch {
       val rxHttp = RxHttp.postJson(url)
           .setDecoderEnabled(true)
           .addAll(map)
        val result = runCatching { rxHttp.toParser(SimpleParser<Response<T>>(type)).await().data!! }
        if(result.isSuccess) {
            data.postValueAndSuccess(result.getOrThrow())
        }
        result.exceptionOrNull()?.let {
            this@postDecrypt.assignment(it,data)
        }
    }
}

inline fun <reified T> BaseViewModel.uploadImg(url: String,path:String,data: StateLiveData<T>) {
    val type = typeOf<Response<T>>().javaType
    viewModelScope.launch {
        val file = File(path)
        // The part is always labelled image/png, whatever the file's real format.
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        val rxHttp = RxHttp.postForm(url)
            .addFormDataPart("file", file.name, requestBody)
        val result = runCatching { rxHttp.toParser(SimpleParser<Response<T>>(type)).await().data!! }
        if(result.isSuccess) {
            data.postValueAndSuccess(result.getOrThrow())
        }
        result.exceptionOrNull()?.let {
            this@uploadImg.assignment(it,data)
        }
    }
}
