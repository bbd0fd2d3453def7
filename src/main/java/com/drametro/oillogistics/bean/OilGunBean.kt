/*
 * Data class for one gun: ids tying it to a station and products, prices held as strings, and only
 * oil_product nullable, defaulting to null.
 */
package com.drametro.oillogistics.bean

data class OilGunBean(
    var id: String,
    var station_id: String,
    var gun_id: String,
    var name: String,
    var price: String,
    var invoice_price: String,
    var oil_product_id: String,
    var production_id: String,
    var station_product_id: String,
    var platform_product: PlatformProductBean,
    var oil_product: OilProductInfoBean? = null,
    var listing_price: String,
    var invoice_listing_price: String
)
