package com.drametro.oillogistics.widget.easyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list whose rows are drawn by the first delegate that accepts the
 * item. The list is shown as it is, so changes to it appear after notifyDataSetChanged.
 */
open class MultiItemTypeAdapter<T>(protected var data: List<T>) : RecyclerView.Adapter<ViewHolder>() {

    private val delegates = mutableListOf<ItemDelegate<T>>()

    fun addItemDelegate(delegate: ItemDelegate<T>): MultiItemTypeAdapter<T> {
        delegates.add(delegate)
        return this
    }

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        val index = delegates.indexOfFirst { it.isThisType(item, position) }
        check(index >= 0) { "No ItemDelegate accepts the item at position $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(delegates[viewType].getLayoutId(), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        delegates[getItemViewType(position)].bind(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
