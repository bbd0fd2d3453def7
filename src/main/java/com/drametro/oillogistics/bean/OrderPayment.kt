/*
 * Holds one payment record linked by order_id, with amounts, states and timestamps all kept as
 * non-null Strings.
 */
package com.drametro.oillogistics.bean

/**
 * Not a data class, so two instances with equal fields are still unequal under equals.
 */
class OrderPayment(
    var id: String,
    var order_id: String,
    var card_id: String,
    var appid: String,
    var out_trade_no: String,
    var total_amount: String,
    var notify_url: String,
    var transaction_id: String,
    var trade_state: String,
    var mchid: String,
    var openid: String,
    var pay_time_stamp: String,
    var status: String,
    var type: String,
    var create_time: String,
)
