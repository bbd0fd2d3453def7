/*
 * Mutable holder of three nullable strings, each null until assigned.
 */
package com.drametro.oillogistics.bean

class Tmcs {
    var distance: String? = null
    var polyline: String? = null
    var status: String? = null
}
