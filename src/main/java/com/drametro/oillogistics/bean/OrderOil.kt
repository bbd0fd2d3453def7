/*
 * Holds one order record as plain text fields: ids, station, vehicle, driver and user details,
 * prices, liters and service-rate values, each a non-null String.
 */
package com.drametro.oillogistics.bean

/**
 * A plain class, not a data class, so equals and hashCode compare identity; numeric fields such as
 * liters or origin_price must be parsed before any arithmetic.
 */
class OrderOil(
    var id: String,
    var order_id: String,
    var order_sn: String,
    var station_id: String,
    var vehicle_id: String,
    var driver_id: String,
    var plate_number: String,
    var oil_gun_id: String,
    var invoice_flag: String,
    var origin_price: String,
    var favorable_price: String,
    var liters: String,
    var create_time: String,
    var station_name: String,
    var oil_name: String,
    var oil_level: String,
    var oil_gun_name: String,
    var driver_name: String,
    var driver_mobile: String,
    var station_address: String,
    var station_logo: String,
    var user_name: String,
    var user_phone: String,
    var service_rate: String,
    var max_service_fee: String,
    var platform_service_rate: String,
    var platform_max_service_fee: String,
    var oil_service_rate_desc: String,
)
