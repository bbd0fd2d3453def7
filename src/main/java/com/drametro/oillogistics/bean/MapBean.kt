/*
 * Holds errcode (default 0), an optional errmsg and an optional Data payload.
 */
package com.drametro.oillogistics.bean

class MapBean {
    var errcode = 0
    var errmsg: String? = null
    var data: Data? = null

}
