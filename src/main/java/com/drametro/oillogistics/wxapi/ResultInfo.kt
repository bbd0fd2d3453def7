package com.drametro.oillogistics.wxapi

import java.io.Serializable

/**
 * The "result" JSON of an Alipay app payment: the signed trade response and its signature.
 */
data class ResultInfo(
    var alipay_trade_app_pay_response: TradeAppPayResponse? = null,
    var sign: String? = null,
    var sign_type: String? = null,
) : Serializable

data class TradeAppPayResponse(
    var code: String? = null,
    var msg: String? = null,
    var out_trade_no: String? = null,
    var trade_no: String? = null,
    var total_amount: String? = null,
) : Serializable
