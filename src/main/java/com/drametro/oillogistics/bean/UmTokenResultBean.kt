/*
 * Plain class, not a data class, so equals compares identity; the constructor requires all seven
 * fields.
 */
package com.drametro.oillogistics.bean

class UmTokenResultBean(
    var carrierFailedResultData: String,
    var code: Int,
    var msg: String,
    var requestCode: Int,
    var requestId: String,
    var token: String,
    var vendorName: String,
)
