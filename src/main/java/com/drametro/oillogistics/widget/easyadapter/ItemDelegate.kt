package com.drametro.oillogistics.widget.easyadapter

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it shows, and how.
 */
interface ItemDelegate<T> {

    fun getLayoutId(): Int

    fun isThisType(item: T, position: Int): Boolean

    fun bind(holder: ViewHolder, t: T, position: Int)
}
