package com.drametro.oillogistics.bean

/**
 * origin and destination are "longitude,latitude" strings.
 */
class Route {
    var origin: String? = null
    var destination: String? = null
    var paths: List<Paths>? = null
}
