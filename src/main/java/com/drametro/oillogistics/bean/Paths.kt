/*
 * Holds a path's numeric totals, zero by default, and optional label and step lists.
 */
package com.drametro.oillogistics.bean

class Paths {
    var distance: Int = 0
    var duration: Int = 0
    /**
     * Null until assigned, so check it before iterating.
     */
    var labels: List<Labels>? = null
    var restriction: Int = 0
    var steps: List<Steps>? = null
    var strategy: String? = null
    var toll_distance: Int = 0
    var tolls: Int = 0
    var traffic_lights: Int = 0
}
