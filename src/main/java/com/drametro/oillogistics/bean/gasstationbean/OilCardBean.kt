/*
 * Holds one oil card's details as mutable, non-null String fields; as a data class it also gets
 * equals, hashCode, copy and toString.
 */
package com.drametro.oillogistics.bean.gasstationbean

/**
 * face_value and status are kept as raw Strings and are not parsed or checked here.
 */
data class OilCardBean(
     var id: String,
     var card_user_apply_id: String,
     var card_user_id: String,
     var code: String,
     var face_value: String,
     var license_plate_number: String,
     var name: String,
     var user_id: String,
     var authentication_name: String,
     var status: String
)
