/*
 * Centered dialog with a close icon and two buttons. The icon only dismisses the dialog. Each
 * button dismisses first and then calls the matching ClickListener method. The listener comes from
 * the two-argument constructor, or from assigning clickListener before a button is tapped.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.drametro.oillogistics.R

@SuppressLint("ViewConstructor")
class OilStationDistanceHintPop(context: Context) : CenterPopupView(context) {
    constructor(context: Context, listener: ClickListener) : this(context) {
        this.clickListener = listener
    }

    var clickListener: ClickListener? = null

    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_pop_close).setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tv_pop_left).setOnClickListener {
            this.dismiss()
            clickListener!!.leftClick()
        }

        findViewById<TextView>(R.id.tv_pop_right).setOnClickListener {
            this.dismiss()
            clickListener!!.rightClick()
        }
    }



    override fun getImplLayoutId(): Int {
        return R.layout.pop_oil_station_distance_hint
    }

    interface ClickListener {
        fun leftClick()
        fun rightClick()
    }
}
