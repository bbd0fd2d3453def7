/*
 * One discount on an order; every field is a string.
 */
package com.drametro.oillogistics.bean

class OrderDiscount(
    var id: String,
    var order_id: String,
    var discount_amount: String,
    var discount_type: String,
    var coupon_id: String,
    var create_time: String,
    var type_name: String
) {
    /**
     * Sets only type name and amount; other fields become empty strings.
     */
    constructor(typeName: String, discount_amount: String) : this(
        "",
        "",
        discount_amount,
        "",
        "",
        "",
        typeName
    )
}
