/*
 * Pairs a vehicle id with its status, both as mutable strings.
 */
package com.drametro.oillogistics.bean.gasstationbean

data class Vehicle(
    var id: String,
    var status: String
)
