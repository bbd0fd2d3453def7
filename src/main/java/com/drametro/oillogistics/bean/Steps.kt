/*
 * Three nullable properties, road, polyline and a Tmcs list, all starting null.
 */
package com.drametro.oillogistics.bean

class Steps {
    var road: String? = null
    var polyline: String? = null
    var tmcs: List<Tmcs>? = null
}
