/*
 * Wraps one row and finds each child by id only on first use, keeping it in a sparse array keyed
 * by id; every setter goes through getView and returns the holder so calls chain.
 */
package com.drametro.oillogistics.widget.easyadapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that caches the views it has looked up by id.
 */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        // A miss stores whatever findViewById gives, and a stored null still reads as a miss, so
        // an absent id is searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked, so a view of another type fails where the caller first uses it as
        // T, not here.
        return view as T
    }

    fun setText(viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    /** Text colour from a colour resource. */
    fun setTextColor(viewId: Int, @ColorRes colorRes: Int): ViewHolder {
        getView<TextView>(viewId).setTextColor(color(colorRes))
        return this
    }

    fun setImageResource(viewId: Int, @DrawableRes resId: Int): ViewHolder {
        getView<ImageView>(viewId).setImageResource(resId)
        return this
    }

    fun setBackgroundResource(viewId: Int, @DrawableRes resId: Int): ViewHolder {
        getView<View>(viewId).setBackgroundResource(resId)
        return this
    }

    /** true shows the view, false makes it GONE. */
    fun setVisible(viewId: Int, visible: Boolean): ViewHolder {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the row.
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /** Sets View.VISIBLE, View.INVISIBLE or View.GONE. */
    fun setVisible(viewId: Int, visibility: Int): ViewHolder {
        getView<View>(viewId).visibility = visibility
        return this
    }

    fun color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(itemView.context, colorRes)
}
