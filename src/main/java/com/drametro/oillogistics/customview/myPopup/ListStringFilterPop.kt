/*
 * Drop-down list of strings shown under a shadowed anchor area, with the chosen row drawn in red.
 * Items come from a constructor and are bound when onCreate runs notifyView. Each tap moves the
 * highlight, redraws and reports position and text to XPopup's OnSelectListener, and the popup
 * stays open.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.drametro.oillogistics.R
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

//可筛选内容列表
class ListStringFilterPop(context: Context) : PartShadowPopupView(context) {
    var mOnSelectListener: OnSelectListener? = null
    var mList: MutableList<String> = mutableListOf()
    /**
     * -1 matches no row, so nothing is highlighted until a constructor or a tap sets a position.
     */
    var mSelectPosition = -1
    override fun getImplLayoutId(): Int {
        return R.layout.pop_list_string_filter
    }

    override fun onCreate() {
        super.onCreate()
        //绑定数据
        notifyView()
    }

    fun notifyView() {
        findViewById<RecyclerView>(R.id.rv_list_String_filter)
                .vertical()
                .bindData(mList, R.layout.item_list_string_filter_pop) { holder, t, p ->
                    holder.setText(R.id.tv_item_list_string_filter_content,t)
                    if (mSelectPosition == p)
                        holder.setTextColor(R.id.tv_item_list_string_filter_content, R.color.main_red_color)
                    else
                        holder.setTextColor(R.id.tv_item_list_string_filter_content, R.color.black33)
                    holder.itemView.setOnClickListener {
                        // Unlike a tap in the tag grid, this does not dismiss the popup and calls
                        // the listener even when the same row is tapped again.
                        mSelectPosition = p
                        findViewById<RecyclerView>(R.id.rv_list_String_filter).adapter!!.notifyDataSetChanged()
                        // The listener receives both the row index and its string.
                        mOnSelectListener?.onSelect(p,t)
                    }
                }
    }

    constructor(context: Context, list: List<String>) : this(context) {
        mList.clear()
        mList.addAll(list)
    }

    constructor(context: Context, list: List<String>, selectPosition: Int) : this(context) {
        mList.clear()
        mList.addAll(list)
        mSelectPosition = selectPosition
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        mOnSelectListener = onSelectListener
    }
}
