/*
 * Holds an order response's fields as nullable strings that default to empty, in a Serializable
 * data class.
 */
package com.drametro.oillogistics.wxapi

import java.io.Serializable

data class OrderInfo(
    var code: String? = "",
    var msg: String? = "",
    var app_id: String? = "",
    var auth_app_id: String? = "",
    var charset: String? = "",
    var timestamp: String? = "",
    var out_trade_no: String? = "",
    var total_amount: String? = "",
    var trade_no: String? = "",
    var seller_id: String? = "",
) : Serializable
