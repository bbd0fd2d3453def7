/*
 * Holds one nullable adcode string, which stays null until assigned.
 */
package com.drametro.oillogistics.bean

class Cities {
    var adcode: String? = null
}
