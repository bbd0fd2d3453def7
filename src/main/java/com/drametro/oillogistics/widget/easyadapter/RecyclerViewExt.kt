package com.drametro.oillogistics.widget.easyadapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list, or a vertical grid when spanCount is above 1.
 */
fun RecyclerView.vertical(spanCount: Int = 1): RecyclerView {
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount)
    else LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    return this
}

/**
 * Shows the list with one row layout; bind fills each row. The adapter keeps the list itself,
 * so callers change it in place and call notifyDataSetChanged.
 */
fun <T> RecyclerView.bindData(
    data: List<T>,
    layoutId: Int,
    bind: (holder: ViewHolder, t: T, position: Int) -> Unit
): RecyclerView {
    val convert = bind
    adapter = object : EasyAdapter<T>(data, layoutId) {
        override fun bind(holder: ViewHolder, model: T, position: Int) {
            convert(holder, model, position)
        }
    }
    return this
}
