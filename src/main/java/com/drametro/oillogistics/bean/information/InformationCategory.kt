/*
 * Describes one category with its template fields; being Serializable, it can be written whole,
 * and default_flag is its only Int field.
 */
package com.drametro.oillogistics.bean.information

import java.io.Serializable

data class InformationCategory(
    var id: String,
    var title: String,
    var template_id: String,
    var template_style: String,
    var default_flag: Int
) : Serializable
