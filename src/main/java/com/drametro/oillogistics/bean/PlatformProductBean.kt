/*
 * Data class pairing product and station ids with discount amounts stored as Strings.
 */
package com.drametro.oillogistics.bean

data class PlatformProductBean(
    var id: String,
    var oil_product_id: String,
    var station_id: String,
    var discount_amount: String,
    var invoice_discount_amount: String
)
