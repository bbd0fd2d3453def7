/*
 * Holds a user's id, name and avatar URL, all as mutable strings.
 */
package com.drametro.oillogistics.bean.information

data class UserInfo(
    var id: String,
    var name: String,
    var avatar_url: String
)
