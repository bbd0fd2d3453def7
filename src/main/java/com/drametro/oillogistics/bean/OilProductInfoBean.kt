/*
 * Holds one oil product entry; every field defaults to an empty string.
 */
package com.drametro.oillogistics.bean

class OilProductInfoBean {
    var id: String = ""
    var name: String = ""
    var level: String = ""
    var create_time: String = ""
    var update_time: String = ""
    var default_flag: String = ""  //是否默认
}
