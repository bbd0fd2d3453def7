/*
 * Mutable holder for one point's accuracy, direction, location text, time and speed, all zero or
 * empty by default.
 */
package com.drametro.oillogistics.bean

class TruckPointBean {
    var accuracy = 0.0
    var direction = 0
    var location = ""
    var locatetime: Long = 0
    var speed = 0.0
}
