/*
 * Black speech-bubble popup that attaches to an anchor view and shows one line of text. mContent
 * is set through the secondary constructor before onCreate runs, and onCreate styles the bubble
 * and arrow and then writes the text.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R

class LoginAttachPopup(context: Context):  BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_login_attach
    }
    var mContent:String =""
    override fun onCreate() {
        super.onCreate()
        //气泡颜色
        setBubbleBgColor(Color.BLACK)
        //箭头相关的设置，dp单位的辅助方法
        setArrowWidth(XPopupUtils.dp2px(context, 5f))
        // dp2px converts these small dp sizes to pixels for the current screen density.
        setArrowHeight(XPopupUtils.dp2px(context, 3f))
        setArrowRadius(XPopupUtils.dp2px(context, 1f))
        // 内容为空或为 "null" 时不显示
        if (mContent != "" && mContent != "null") {
            // If this is skipped, the text view keeps whatever the layout defines.
            findViewById<TextView>(R.id.tv_attach_popup_content).text = mContent
        }
    }

    constructor(context: Context, content: String) : this(context) {
        mContent = content
    }

}
