package com.drametro.oillogistics.ext

import android.content.Context
import android.view.View
import com.drametro.oillogistics.utils.DensityUtils

/**
 * dp in pixels, rounded, as DensityUtils.dp2px gives them.
 */
fun dp2px(context: Context, dp: Float): Int = DensityUtils.dp2px(context, dp)

/**
 * dp in pixels at the view's density, unrounded (for outlines and radii).
 */
fun dp2px(view: View, dp: Float): Float = dp * view.resources.displayMetrics.density
