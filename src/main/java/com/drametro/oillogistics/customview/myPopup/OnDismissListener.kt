package com.drametro.oillogistics.customview.myPopup

/**
 * Close callbacks for a popup; config and cancel default to no-ops, so implementers must supply
 * only dismiss.
 */
interface OnDismissListener {
    fun config() {}
    fun cancel() {}
    fun dismiss()
}
