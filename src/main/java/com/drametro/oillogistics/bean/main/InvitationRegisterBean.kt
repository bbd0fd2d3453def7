/*
 * Serializable data class with five non-null, mutable fields and generated equality, hashing and
 * copy.
 */
package com.drametro.oillogistics.bean.main

import java.io.Serializable

data class InvitationRegisterBean(
    var posters: String,
    var register: String,
    var register_image_url: String,
    var link: String,
    var user_spread_count: Int
) : Serializable
