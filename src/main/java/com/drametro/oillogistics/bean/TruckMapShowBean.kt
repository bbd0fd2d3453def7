/*
 * Wraps one TruckMapShowValueBean with an error code and message, which default to zero and empty.
 */
package com.drametro.oillogistics.bean

class TruckMapShowBean {
    var data = TruckMapShowValueBean()
    var errcode = 0
    var errmsg = ""
}
