package com.drametro.oillogistics.parser

import com.google.gson.JsonParseException
import com.drametro.oillogistics.exception.SystemException
import com.drametro.oillogistics.net.SuccessErrorCodeException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The status of a failed request: the server's status, the code a SystemException carries, or -1.
 */
val Throwable.code: Int
    get() = when (this) {
        is SuccessErrorCodeException -> status
        is SystemException -> errorCode?.toIntOrNull() ?: -1
        else -> -1
    }

/**
 * The text shown for a failed request.
 */
val Throwable.msg: String
    get() = when (this) {
        is SuccessErrorCodeException -> msg ?: ""
        is SystemException -> message ?: ""
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络设置"
        is SocketTimeoutException -> "网络连接超时，请稍后再试"
        is JsonParseException -> "数据解析失败"
        is IOException -> "网络异常，请稍后再试"
        else -> message ?: "请求失败，请稍后再试"
    }
