/*
 * Turns an Alipay result map into typed fields through fromMap; isSuccess accepts only the exact
 * status "9000".
 */
package com.drametro.oillogistics.wxapi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class AliPayResult(
    var resultStatus: String = "",
    var result: ResultInfo? = null,
    var memo: String? = "",
) : Serializable {
    companion object {
        /**
         * A missing memo stays null and a missing resultStatus becomes empty; result is parsed
         * from JSON with Gson only when present.
         */
        fun fromMap(map: Map<String, String>): AliPayResult {
            val memo = map["memo"]
            val result = map["result"]?.let {
                Gson().fromJson<ResultInfo>(it, object : TypeToken<ResultInfo>() {}.type)
            }
            val resultStatus = map["resultStatus"] ?: ""
            return AliPayResult(resultStatus, result,  memo)
        }
    }

    fun isSuccess(): Boolean {
        return resultStatus == "9000"
    }
}
