/*
 * Half-screen bottom sheet that lists car owners by name and phone for a single choice. initData
 * supplies the list before onCreate binds it. Tapping a row stores its index in mSelectPosition,
 * shows it in the header, reports it to onSelectPositionListener and closes the sheet.
 * setCancelCarOwnerSelect resets the choice.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R
import com.drametro.oillogistics.bean.gasstationbean.CarOwnerBean
import com.drametro.oillogistics.widget.OnSelectPositionListener
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

/**
 *@description: 选择车主
 */
class SelectCarOwnerPop(context: Context) : BottomPopupView(context) {

    var onSelectPositionListener: OnSelectPositionListener? = null


    fun setSelectPositionListener(onSelectPositionListener: OnSelectPositionListener) {
        this.onSelectPositionListener = onSelectPositionListener
    }

    /**
     * Index of the chosen row; -1 matches no row, so nothing is shown as checked.
     */
    var mSelectPosition = -1
    var oilCardList: MutableList<CarOwnerBean> = ArrayList()
    init {
        // Passing the popup to asCustom applies the builder's settings to it.
        XPopup.Builder(context).asCustom(this)
    }

    /**
     * 取消已选择车主
     */
    fun setCancelCarOwnerSelect(position: Int = -1){
        // The ?.let skips clearing the header and refreshing the rows when the TextView is not
        // found.
        mSelectPosition = position
        findViewById<TextView>(R.id.tv_select_car_owner)?.let {
            it.text = ""
            findViewById<RecyclerView>(R.id.rv_select_car_owner_list).adapter!!.notifyDataSetChanged()
        }
    }

    fun initData(oilCardList: MutableList<CarOwnerBean>) {
        // onCreate hands bindData the list held at that moment, so call this before the popup is
        // created.
        this.oilCardList = oilCardList
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv_select_car_owner_list).vertical().bindData(
            oilCardList,
            R.layout.item_select_car_owner
        ) { holder, bean, position ->
            holder.setText(R.id.tv_title,"${bean.card_owner_username} ${bean.card_owner_user_phone}")
            holder.setBackgroundResource(R.id.iv_select_icon,if (mSelectPosition == position) R.mipmap.checkbox_choose else R.mipmap.checkbox_unchoose)
            holder.setTextColor(R.id.tv_title,if (mSelectPosition == position) R.color.fb553c else R.color.black33)
            holder.itemView.setOnClickListener {
                mSelectPosition = position
                findViewById<TextView>(R.id.tv_select_car_owner).text = "已选择：${bean.card_owner_username} ${bean.card_owner_user_phone}"
                onSelectPositionListener?.onSelect(position)
                // Rebinding every row clears the old check: picking row 2 after row 0 redraws both
                // rows from mSelectPosition.
                findViewById<RecyclerView>(R.id.rv_select_car_owner_list).adapter!!.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    override fun getPopupHeight(): Int {
        // For a screen 2000 pixels tall this gives 1000.
        return (XPopupUtils.getScreenHeight(getContext()) * .5f).toInt()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_car_owner
    }
}
