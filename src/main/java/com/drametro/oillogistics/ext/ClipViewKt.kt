/*
 * Rounds a view's corners through its outline and toggles its visibility, writing the visibility
 * property only when it differs.
 */
package com.drametro.oillogistics.ext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 设置View的圆角
 */
fun View.clipRadiusView(radiusDp: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        // Recomputed from the view's current size each time the outline is requested, so the
        // rounding follows resizes.
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0, 0, view.width, view.height,
                dp2px(
                    view,
                    radiusDp
                )
            )
        }
    }
    // Without this, the outline only shapes shadows and the content is not clipped.
    clipToOutline = true
}

/**
 * 隐藏View
 */
fun View.hide() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * 展示View
 */
fun View.show() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * 关闭View
 */
fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}
