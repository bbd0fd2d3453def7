/*
 * Mutable holder for one track: a count, a distance, start and end points, a point list, a time,
 * an id and a name, each with a non-null default.
 */
package com.drametro.oillogistics.bean

import java.util.ArrayList

class TruckInfoBean {
    var counts = 0
    var distance = 0
    var endPoint = TruckPointBean()
    /**
     * Starts as an empty list instead of null.
     */
    var points: List<TruckPointBean> = ArrayList<TruckPointBean>()
    var startPoint = TruckPointBean()
    var time: Long = 0
    var trid = 0
    var trname = ""
}
