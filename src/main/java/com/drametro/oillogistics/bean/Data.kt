/*
 * Holds one mutable nullable Route property, null until assigned.
 */
package com.drametro.oillogistics.bean

class Data {
    var route: Route? = null
}
