/*
 * Leaves web URLs unchanged and prefixes any other image path with the image host.
 */
package com.drametro.oillogistics.utils

import android.util.Patterns

object UrlUtils {

    @JvmStatic
    fun imgUrlToUrl(url:String):String{
        if (Patterns.WEB_URL.matcher(url).matches()) return url else
            return "http://img.app-host.example/$url"
    }
}
