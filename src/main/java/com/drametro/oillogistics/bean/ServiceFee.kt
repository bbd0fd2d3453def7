/*
 * Data class of three required, non-nullable strings: a rate, a maximum fee and a description.
 */
package com.drametro.oillogistics.bean

data class ServiceFee(
    var oil_service_rate: String,
    var oil_max_service_fee: String,
    var oil_service_rate_desc: String
)
