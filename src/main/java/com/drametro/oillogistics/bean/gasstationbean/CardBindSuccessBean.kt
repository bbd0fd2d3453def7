/*
 * Data class pairing a required integer apply id with a required message string.
 */
package com.drametro.oillogistics.bean.gasstationbean

data class CardBindSuccessBean(
    var card_user_apply_id: Int,
    var message: String
)
