package com.drametro.oillogistics.parser

/**
 * Reply of the RxHttp requests: status 0 is success, msg is what the app shows otherwise.
 */
class Response<T> {
    var status: Int = 0
    var msg: String? = null
    var data: T? = null
}
