/*
 * Same fields as CarOwnerBean, but phone comes before username in positional constructor calls.
 */
package com.drametro.oillogistics.bean.gasstationbean

data class CardOwnerUserBean(
    var card_owner_user_id: String,
    var card_owner_user_phone: String,
    var card_owner_username: String
)
