/*
 * Holds a video's cover image and play URL as two mutable strings.
 */
package com.drametro.oillogistics.bean.information

data class VideoInfo(
    var cover_img: String,
    var play_url: String
)
