/*
 * Data class holding order count, discount total and original fuel total as strings.
 */
package com.drametro.oillogistics.bean.gasstationbean

data class OilStaticticsBean(
    var consume_count: String,//订单总数
    var discount_amount: String,//优惠总金额
    var origin_amount: String//原油费总金额
)
