/*
 * Every row inflates the same layoutId, and each bind hands the subclass the item at that position
 * of data; data's size is also the item count, so a changed list shows after a notify call.
 */
package com.drametro.oillogistics.widget.easyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-layout RecyclerView adapter: subclasses bind each item into its row.
 */
abstract class EasyAdapter<T>(protected var data: List<T>, private val layoutId: Int) :
    RecyclerView.Adapter<ViewHolder>() {

    abstract fun bind(holder: ViewHolder, model: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own LayoutParams apply.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
