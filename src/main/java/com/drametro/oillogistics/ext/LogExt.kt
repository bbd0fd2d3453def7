/*
 * The Activity extensions tag content as type "1" for info or "2" for error and pass it, with the
 * activity, to log.
 */
package com.drametro.oillogistics.ext

import android.app.Activity

/**
 * 信息
 */
fun Activity.logi(activity: Activity, content: String) {
    log("1",activity,content)
}

/**
 * 错误信息
 */
fun Activity.loge(activity: Activity, content: String) {
    log("2",activity,content)
}

// No-op.
fun log(type: String,activity: Activity, content: String) {
}
