/*
 * Holds one station's details as strings that default to empty, including location, contact and
 * four price values.
 */
package com.drametro.oillogistics.bean

class OilStationBean {

    var id: String = ""
    var name: String = ""
    var logo: String = ""
    var cs_tel: String = ""
    var prov_name: String = "" //省
    var city_name: String = "" //市
    var area_name: String = "" //区
    var address: String = ""
    /**
     * Coordinates and distance stay strings; callers must parse them and handle empty values.
     */
    var longitude: String = ""
    var latitude: String = ""
    var distance: String = ""
    var profile: String = ""
    var station_sn: String = ""
    var production_id: String = ""
    //价格
    var price: String = "" //代客油价
    var invoice_price: String = "" //开票代客油价
    var discount_price: String = "" //发车优惠
    var invoice_discount_price: String = "" //开票发车优惠
    var station_master_name: String = "" //站长信息
    var listing_price: String = "" //牌价

}
