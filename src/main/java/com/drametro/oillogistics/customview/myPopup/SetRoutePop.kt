/*
 * Centered dialog, destroyed on dismiss, that offers a route action through OkListener and a close
 * button.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.drametro.oillogistics.R

/**
 *@description: 未到达目的地提示弹窗
 */
class SetRoutePop(context: Context, okListener: OkListener) :
    CenterPopupView(context) {


    interface OkListener {
        fun ok()
    }

    var okListener: OkListener? = null

    init {
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(this)
        // Stored in a property so the click handler wired in init() can reach it.
        this.okListener = okListener
    }
    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_route).setOnClickListener {
            // Only calls back; the dialog stays open unless the listener dismisses it.
            this.okListener?.ok()
        }
        findViewById<ImageView>(R.id.iv_pop_close).setOnClickListener {
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_route
    }
}
