/*
 * Holds one mutable url string, empty until assigned.
 */
package com.drametro.oillogistics.bean

class UrlBean {
    var url: String = ""
}
