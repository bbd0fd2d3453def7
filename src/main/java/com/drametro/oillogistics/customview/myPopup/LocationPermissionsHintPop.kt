/*
 * Centred hint dialog about location permission with confirm, cancel and close controls. The init
 * block registers the popup with XPopup so it cannot be closed by back press or outside touch, and
 * stores the listener. Confirm or cancel calls the matching listener method and then dismisses,
 * and onDismiss always calls the listener's dismiss afterwards, so the close icon reports only
 * dismiss.
 */
package com.drametro.oillogistics.customview.myPopup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drametro.oillogistics.R

class LocationPermissionsHintPop(context: Context, onListener: OnDismissListener) : CenterPopupView(context) {

    var mOnListener: OnDismissListener? = null
    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_config).setOnClickListener {
            mOnListener!!.config()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mOnListener!!.cancel()
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_location_permissions_hint
    }

    /**
     * For example, an app width of 1080 px gives a 972 px dialog.
     */
    override fun getMaxWidth(): Int {
        // 设置弹窗宽度
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    override fun onDismiss() {
        super.onDismiss()
        mOnListener?.dismiss()
    }
    /**
     * Runs after mOnListener's null initializer, so the constructor's listener is the value the
     * click handlers see.
     */
    init {
        XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
        mOnListener = onListener
    }
}
