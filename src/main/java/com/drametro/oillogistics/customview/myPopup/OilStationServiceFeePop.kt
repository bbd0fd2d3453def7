/*
 * Centered dialog that shows a title, an optional plain-text line and an HTML-rendered line, and
 * closes through its icon. The init block registers the popup with XPopup while the primary
 * constructor runs, before a secondary constructor assigns the texts. The init() override then
 * copies the stored texts into the views.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R
import com.drametro.oillogistics.ext.gone

@SuppressLint("ViewConstructor")
class OilStationServiceFeePop(context: Context) : CenterPopupView(context) {
    var mTitle = ""
    var mContent = ""
    var mContent1 = ""

    /**
     * Kotlin runs this block inside the primary constructor, so it runs before the secondary
     * constructor bodies set the text fields. getMaxWidth below computes its own width rather than
     * returning 355.
     */
    init {
        XPopup.Builder(context).maxWidth(355).isDestroyOnDismiss(true).asCustom(this)

    }

    /**
     * This form leaves mContent empty, which hides the middle line in init().
     */
    constructor(context: Context, title: String, content1: String?) : this(context) {
        this.mTitle = title
        this.mContent1 = content1 ?: ""
    }

    constructor(context: Context, title: String, content: String?, content1: String?) : this(context) {
        this.mTitle = title
        this.mContent = content ?: ""
        this.mContent1 = content1 ?: ""

    }

    override fun init() {
        super.init()
        // An empty mContent hides that TextView; its text is still assigned below.
        if (mContent.isEmpty()) {
            findViewById<TextView>(R.id.tv_pop_content).gone()
        }

        findViewById<TextView>(R.id.tv_pop_title).text = mTitle
        findViewById<TextView>(R.id.tv_pop_content).text = mContent
        findViewById<TextView>(R.id.tv_pop_content1).text = Html.fromHtml(mContent1)

        findViewById<ImageView>(R.id.iv_pop_close).setOnClickListener {
           this.dismiss()
        }
    }

    /**
     * Uses 94% of the app width, so 1080 px gives 1015 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * .94f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_oil_station_service_fee
    }
}
