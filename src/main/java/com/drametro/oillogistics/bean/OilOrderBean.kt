package com.drametro.oillogistics.bean

/**
 * 加油订单
 **/
class OilOrderBean(var id: String, var type: String, var order_sn: String, var user_id: String,
                   var station_id: String, var origin_amount: String, var discount_amount: String,
                   var final_amount: String, var real_amount: String, var status: String,
                   var payment_status: String, var refund_status: String, var payment_time: String,
                   var create_time: String, var delete_time: String, var order_oil: OrderOil,
                   var discount_price: String, var order_discount: MutableList<OrderDiscount>,
                   var order_payment: List<OrderPayment>, var platform_service_fee: String,
                   var liters_val: String,var oil_order_expire: String)
