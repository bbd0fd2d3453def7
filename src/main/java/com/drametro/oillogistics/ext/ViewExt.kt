package com.drametro.oillogistics.ext

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * What the view shows, as a String.
 */
fun TextView.text(): String = text.toString()

/**
 * The color of a color resource, read through the row's context.
 */
fun RecyclerView.ViewHolder.color(@ColorRes id: Int): Int = ContextCompat.getColor(itemView.context, id)
