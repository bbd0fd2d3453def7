/*
 * Shows a drop-down panel under an anchor that lists product groups, each with a grid of
 * selectable grades, and reports the grade the user taps. The groups are copied in at construction
 * together with the id of the currently selected grade. onCreate binds the outer list, and each
 * outer row binds its own inner list of that group's children. Selection is kept only as the id in
 * selectId. Every bind colours a cell by comparing its id with selectId, so changing the selection
 * means updating selectId and refreshing the outer adapter. Both reset and a cell tap do this.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.bean.OilProductBean
import com.drametro.oillogistics.bean.OilProductInfoBean
import com.drametro.oillogistics.ext.color
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

class GridStringFilterPop(context: Context) : PartShadowPopupView(context) {
    var mList = mutableListOf<OilProductBean>()
    var selectId = ""
    var mOnSelectListener: OnSelectListener? = null

    /**
     * This value is passed to vertical for each row's inner list, and it is read only when that
     * inner list is first bound.
     */
    var mSpanCount = 3

    constructor(context: Context, list: List<OilProductBean>, selectId: String) : this(context) {
        // The groups are copied into mList, so later adds or removes on the caller's list do not
        // reach the popup.
        this.mList.clear()
        this.mList.addAll(list)
        this.selectId = selectId
    }

    override fun onCreate() {
        super.onCreate()
        notifyView()
    }

    fun reset(defId: String) {
        selectId = defId
        // Before onCreate the RecyclerView does not exist yet. In that case only selectId is
        // stored, and the next binding picks it up.
        if (findViewById<RecyclerView>(R.id.rv_oil_product_list) != null) {
            findViewById<RecyclerView>(R.id.rv_oil_product_list).adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * This needs the inflated content view, which is why onCreate calls it. Calling it earlier
     * would fail on the missing RecyclerView.
     */
    fun notifyView() {
        findViewById<RecyclerView>(R.id.rv_oil_product_list).vertical().bindData(
            mList,
            R.layout.item_oil_screen_filter
        ) { holder, oilProductBean, _ ->
            holder.setText(R.id.tv_oil_type, oilProductBean.name)
            val rvOils = holder.getView<RecyclerView>(R.id.rv_oil_screen_list)
            // Each row's inner list is bound once per group. When the row is bound again for the
            // same group, its existing adapter is refreshed instead of being rebuilt.
            if (rvOils.adapter == null || rvOils.tag !== oilProductBean.children) {
                rvOils.tag = oilProductBean.children
                rvOils.vertical(mSpanCount).bindData(
                    oilProductBean.children,
                    R.layout.item_grid_string_filter_pop
                ) { infoCount, oilProductInfoBean, _ ->
                    val tv_level = infoCount.getView<TextView>(R.id.tv_item_filter_content)
                    tv_level.text = oilProductInfoBean.level
                    // A cell whose id equals selectId gets the highlighted text colour and the
                    // outlined background. Every other cell gets the plain grey style.
                    if (this@GridStringFilterPop.selectId == oilProductInfoBean.id) {
                        tv_level.setTextColor(infoCount.color(R.color.fb553c))
                        tv_level.setBackgroundResource(R.drawable.bg_radius25_fff7f4_stroke1_fb553c)
                    } else {
                        tv_level.setTextColor(infoCount.color(R.color.black33))
                        tv_level.setBackgroundResource(R.drawable.bg_radius25_f8f8f8)
                    }
                    // With no listener set, a tap leaves selectId unchanged, but the outer list is
                    // still refreshed. With a listener, selectId is updated before the callback,
                    // so the refreshed cells show the new choice.
                    infoCount.itemView.setOnClickListener {
                        if (mOnSelectListener != null) {
                            this@GridStringFilterPop.selectId = oilProductInfoBean.id
                            mOnSelectListener!!.onSelect(oilProductInfoBean)
                        }
                        findViewById<RecyclerView>(R.id.rv_oil_product_list).adapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                rvOils.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to setOnSelectListener.
     */
    fun interface OnSelectListener {
        fun onSelect(oilProductInfoBean: OilProductInfoBean)
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        mOnSelectListener = onSelectListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_oil_screen_filter
    }
}
