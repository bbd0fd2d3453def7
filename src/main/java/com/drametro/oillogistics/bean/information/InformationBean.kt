/*
 * Describes one information item and nests a VideoInfo, a list of picture strings and a UserInfo
 * record.
 */
package com.drametro.oillogistics.bean.information

data class InformationBean(
    var id: String,
    var title: String,
    var time: String,
    var virtual_browse: String,
    var img: String,
    var is_stick: String,
    var video_info: VideoInfo,
    var pic_info: List<String>,
    var user_info: UserInfo
)
