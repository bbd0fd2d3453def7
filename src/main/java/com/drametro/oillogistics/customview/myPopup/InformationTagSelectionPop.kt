/*
 * Bottom sheet that shows information categories as a grid of tags, keeps one of them selected and
 * reports a newly picked tag to a listener. The list can come from a constructor or from setData,
 * and either way mList is bound to the grid only when onCreate calls notifyView. After that,
 * setData, reset and show refill or re-select in place and redraw the existing adapter. Tapping a
 * tag either only closes the sheet or changes the selection, notifies the listener and closes.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R
import com.drametro.oillogistics.bean.information.InformationCategory
import com.drametro.oillogistics.ext.color
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

class InformationTagSelectionPop(context: Context) : BottomPopupView(context) {
    var mOnSelectListener: OnSelectListener? = null
    var mList: MutableList<InformationCategory> = mutableListOf()
    var mSpanCount = 3
    /**
     * Index into mList of the highlighted tag; 0 highlights the first tag unless a constructor,
     * show or reset sets another.
     */
    var mSelectPosition = 0
    override fun getImplLayoutId(): Int {
        return R.layout.pop_information_tag
    }

    override fun getMaxHeight(): Int {
        // Uses 90% of screen height when the grid has more than three rows' worth of tags,
        // otherwise 50%. With 10 tags and 3 columns, 10/3 ≈ 3.33 > 3 gives 0.9; with 9 tags, 3.0
        // is not above 3, so 0.5.
        return (XPopupUtils.getScreenHeight(context) * if (mList.size.toFloat() / mSpanCount > 3f) 0.9 else 0.5).toInt()
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        mOnSelectListener = onSelectListener
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        //绑定数据
        notifyView()
    }
    fun show(position:Int){
        // Before the first show the adapter is not bound yet; onCreate binds it later with
        // mSelectPosition.
        super.show()
        mSelectPosition = position
        // reset stores the position again and redraws the grid if it is already bound.
        reset(position)
    }
    // item选中状态重置
    fun reset(position: Int) {
        mSelectPosition = position
        // The safe-call chain does nothing while the grid or its adapter does not exist yet.
        findViewById<RecyclerView?>(R.id.rv_list)?.adapter?.notifyDataSetChanged()
    }
    //刷新列表
    fun setData(list:List<InformationCategory>){
        mList.clear()
        mList.addAll(list)
        // mList is the list the adapter holds, so it is refilled in place instead of replaced.
        // Before the first show nothing is bound yet; onCreate binds mList then.
        findViewById<RecyclerView?>(R.id.rv_list)?.adapter?.notifyDataSetChanged()
    }
    /**
     * Binds mList once as a grid of mSpanCount columns; the same list object stays with the
     * adapter afterwards.
     */
    fun notifyView() {
        findViewById<RecyclerView>(R.id.rv_list)
                .vertical(mSpanCount)
                .bindData(mList, R.layout.item_grid_string_filter_pop) { holder, t, p ->
                    holder.getView<TextView>(R.id.tv_item_filter_content).apply {
                        text = t.title
                        // Colours are recomputed on every bind, so changing mSelectPosition and
                        // notifying moves the highlight.
                        if (mSelectPosition == p){
                            setTextColor(holder.color(R.color.fb553c))
                            setBackgroundResource(R.drawable.bg_radius25_fff7f4_stroke1_fb553c)
                        }else{
                            setTextColor(holder.color(R.color.black33))
                            setBackgroundResource(R.drawable.bg_radius25_f8f8f8)
                        }
                    }
                    holder.itemView.setOnClickListener {
                        // Tapping the tag that is already selected closes the sheet without
                        // calling the listener.
                        if (mSelectPosition == p){
                            dismiss()
                        }else{
                            mSelectPosition = p
                            findViewById<RecyclerView>(R.id.rv_list).adapter!!.notifyDataSetChanged()
                            // The listener gets the index into mList, not the category itself.
                            mOnSelectListener?.onSelect(mSelectPosition)
                            dismiss()
                        }
                    }
                }
    }

    /**
     * mList is filled before onCreate runs, so notifyView binds these items on first show.
     */
    constructor(context: Context, list: List<InformationCategory>) : this(context) {
        mList.clear()
        mList.addAll(list)
    }

    constructor(context: Context, list: List<InformationCategory>, selectPosition: Int) : this(context) {
        mList.clear()
        mList.addAll(list)
        mSelectPosition = selectPosition
    }


    interface OnSelectListener {
        fun onSelect(position: Int)
    }

}
