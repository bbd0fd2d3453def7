/*
 * Shows a bottom sheet, half the screen tall, with a three-column grid of oil guns and reports the
 * tapped position to a listener. The list and the listener come from the constructor or the
 * setter, and must be in place before onCreate binds the grid. mSelectPosition is the only state
 * the rows share. The bind callback reads it to choose the highlighted or plain style, and a tap
 * writes it and then rebinds the whole grid.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R
import com.drametro.oillogistics.bean.OilGunBean
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

//加油枪油号选择底部弹窗
@SuppressLint("ViewConstructor")
class OilGunOilNumberSelectionPop(context: Context) : BottomPopupView(context) {

    /**
     * -1 matches no row index, so no row is highlighted until the first tap.
     */
    var mSelectPosition = -1
    var mOilNumberList: MutableList<OilGunBean> = mutableListOf()

    constructor(context: Context, oilNumberList: MutableList<OilGunBean>) : this(context) {
        mOilNumberList = oilNumberList
    }

    var mOnSelectOilListener: OnSelectOilListener? = null
    fun setOnSelectOilListener(onSelectOilListener: OnSelectOilListener) {
        mOnSelectOilListener = onSelectOilListener
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }
    
    fun initView() {
        findViewById<RecyclerView>(R.id.rv_oil_list).vertical(3).bindData(
            data = mOilNumberList,
            layoutId = R.layout.item_pop_oil_gun_oil_number_selection
        ) { holder, t, i ->
            val tvContent = holder.getView<TextView>(R.id.tv_content)
            // The gun name and the oil product level are joined with no separator, so name "1" and
            // level "92" show as "192".
            tvContent.text = "${t.name}${t.oil_product!!.level}"

            if (mSelectPosition == i) {
                tvContent.setBackgroundResource(R.drawable.bg_radius4_fff7f4_stroke1_fb553c)
                tvContent.setTextColor(resources.getColor(R.color.fb553c))
            } else {
                tvContent.setBackgroundResource(R.drawable.bg_radius4_f8f8f8)
                tvContent.setTextColor(resources.getColor(R.color.black33))
            }
            // The tap stores the position first and then rebinds every row, so the old highlight
            // clears and the new one appears. The popup closes only when a listener is set;
            // without one it stays open and shows the new highlight.
            holder.itemView.setOnClickListener {
                mSelectPosition = i
                //刷新列表
                findViewById<RecyclerView>(R.id.rv_oil_list).adapter!!.notifyDataSetChanged()
                mOnSelectOilListener?.let {
                    it.select(mSelectPosition)
                    dismiss()
                }
            }
        }

    }

    interface OnSelectOilListener {
        fun select(position: Int)
    }

    override fun getPopupHeight(): Int {
        // The height is fixed at half the screen, so a 1920 px screen gives 960 px.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_oil_gun_oil_number_selection
    }


}
