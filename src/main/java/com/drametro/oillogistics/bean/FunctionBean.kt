/*
 * Entry with a title, icon resource id and type; the three-argument constructor sets isNew to
 * false.
 */
package com.drametro.oillogistics.bean

class FunctionBean(
    var title: String,
    var iconResource: Int,
    var type: String,
    var isNew: Boolean
) {
    constructor(title: String, iconResource: Int, type: String) : this(
        title,
        iconResource,
        type,
        false
    )


}
