/*
 * Bottom sheet that lists fuel cards with plate number, carrier and face value for a single
 * choice. The list comes from the secondary constructor and is bound in onCreate. Tapping a row
 * records its index, reports it to onSelectPositionListener, redraws the check icons and dismisses
 * the sheet. setCancelOilCard resets the choice.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.widget.OnSelectPositionListener
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

/**
 *@description: 选择加油卡
 */
class SelectOilCardPop(context: Context) : BottomPopupView(context) {

    var onSelectPositionListener: OnSelectPositionListener? = null

    fun setSelectPositionListener(onSelectPositionListener: OnSelectPositionListener) {
        this.onSelectPositionListener = onSelectPositionListener
    }

    /**
     * Property initializers run in the primary constructor first, so this assignment replaces the
     * empty default list.
     */
    constructor(context: Context, oilCardList: MutableList<OilCardBean>) : this(context) {
        this.oilCardList = oilCardList
    }


    /**
     * Index of the checked row; -1 leaves every row unchecked.
     */
    var mSelectPosition = -1
    var oilCardList: MutableList<OilCardBean> = ArrayList()

    /**
     * 取消已选择加油卡
     */
    fun setCancelOilCard(position: Int = -1){
        mSelectPosition = position
        // Needs onCreate to have bound the adapter, since adapter!! throws when it is null.
        findViewById<RecyclerView>(R.id.rv_select_oil_card_list).adapter!!.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_select_oil_card_list).vertical().bindData(
            oilCardList,
            R.layout.item_refueling_card_list
        ) { holder, bean, position ->
            holder.setText(R.id.tv_license_plate_number,bean.license_plate_number)
            holder.setText(R.id.tv_cys,"承运商：${bean.authentication_name}")
            holder.setText(R.id.tv_balance_amount,bean.face_value)
            // The binding badge from the shared row layout stays hidden in this picker.
            holder.setVisible(R.id.iv_refueling_card_is_binding,false)
            holder.setImageResource(R.id.iv_oil_card_check,if (mSelectPosition == position) R.mipmap.checkbox_choose else R.mipmap.checkbox_unchoose)
            holder.itemView.setOnClickListener {
                mSelectPosition = position
                onSelectPositionListener?.onSelect(position)
                findViewById<RecyclerView>(R.id.rv_select_oil_card_list).adapter!!.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_oil_card
    }
}
