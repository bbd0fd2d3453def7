/*
 * Data class of a card owner's id, name and phone, all required, non-null strings.
 */
package com.drametro.oillogistics.bean.gasstationbean

data class CarOwnerBean(
    var card_owner_user_id: String,
    var card_owner_username: String,
    var card_owner_user_phone: String
)
