/*
 * Centred hint dialog with an optional image and message and a single confirm button that closes
 * it. The init block registers it with XPopup so back press and outside touches do not close it.
 * Icon and content are stored by the secondary constructor, and the popup's init reads them later
 * when it builds the view. An optional dismiss listener can be attached by chaining and is called
 * from onDismiss.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R
import com.drametro.oillogistics.ext.loadImage

class OilCardBindHintPop(context: Context) : CenterPopupView(context) {
    var mTitle:String =""
    var mContent:String =""
    /**
     * 0 means no image; init then leaves the layout's image view untouched.
     */
    var mIcon = 0
    var mDismissListener:RefuelingPaymentMethodPop.OnDismissListener? = null
    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_config).setOnClickListener {
            dismiss()
        }
        // Without braces the if guards only this one apply call.
        if (mIcon!=0)
        findViewById<ImageView>(R.id.iv_bg_sms).apply {
            loadImage(mIcon)
        }
        // An empty message keeps the text defined in the layout.
        if (mContent.length > 0)
            findViewById<TextView>(R.id.tv_pop_content).text= mContent
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_oil_card_bind_hint
    }


    override fun getMaxWidth(): Int {
        // 设置弹窗宽度
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }
    
    /**
     * This block runs during the primary constructor, before a secondary constructor's body
     * assigns mIcon and mContent.
     */
    init {
        XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .maxWidth(355)
                .asCustom(this)
    }
    constructor(context: Context, icon:Int, content: String) : this(context) {
        mIcon = icon
        mContent = content
    }
    /**
     * Returns this so the call can be chained after construction; the listener type is the one
     * nested in RefuelingPaymentMethodPop.
     */
    fun setDismissListener(dismissListener: RefuelingPaymentMethodPop.OnDismissListener):OilCardBindHintPop{
        mDismissListener = dismissListener
        return this
    }
    override fun onDismiss() {
        super.onDismiss()
        // Called on every dismissal, including the one triggered by the confirm button.
        mDismissListener?.dismiss()
    }
}
