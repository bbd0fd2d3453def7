/*
 * Pairs an integer code with a text label; as a plain class, its instances compare by identity.
 */
package com.drametro.oillogistics.customview.keyboard

class KeyModel(
    var code: Int,
    var lable: String
)
