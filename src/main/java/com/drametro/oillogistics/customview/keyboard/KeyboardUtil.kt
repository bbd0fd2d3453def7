/*
 * Builds a popup holding a three-column grid of fifteen keys and routes each tap through onKey to
 * the EditText last passed to attachTo. Edits go through that field's Editable at its current
 * selection, so the cursor position decides where text lands. 确定 and 取消 close the popup before
 * calling their listener; the other keys leave it open.
 */
package com.drametro.oillogistics.customview.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Amount keyboard shown at the bottom of the screen instead of the system keyboard: digits,
 * a decimal point, delete, 取消 and 确定.
 */
class KeyboardUtil(private val activity: Activity) {

    interface OnOkClick {
        fun onOkClick()
    }

    interface onCancelClick {
        fun onCancellClick()
    }

    private var okListener: OnOkClick? = null
    private var cancelListener: onCancelClick? = null
    private var editText: EditText? = null
    private val popup: PopupWindow

    /**
     * Listed row by row for the three columns: five rows, with an empty CODE_NONE key filling the
     * gap between 取消 and 确定.
     */
    private val keys = listOf(
        KeyModel(1, "1"), KeyModel(2, "2"), KeyModel(3, "3"),
        KeyModel(4, "4"), KeyModel(5, "5"), KeyModel(6, "6"),
        KeyModel(7, "7"), KeyModel(8, "8"), KeyModel(9, "9"),
        KeyModel(CODE_DOT, "."), KeyModel(0, "0"), KeyModel(CODE_DELETE, "删除"),
        KeyModel(CODE_CANCEL, "取消"), KeyModel(CODE_NONE, ""), KeyModel(CODE_OK, "确定")
    )

    init {
        val grid = GridLayout(activity)
        grid.columnCount = 3
        grid.setBackgroundColor(Color.parseColor("#F2F2F2"))
        // Each key takes a third of the screen width, and the 1 px margins on both sides come out
        // of that width: 1080 px gives 360 per column, 358 wide plus 2 of margin.
        val keyWidth = activity.resources.displayMetrics.widthPixels / 3
        val keyHeight = dp(activity, 52f)
        keys.forEach { key ->
            val tv = TextView(activity)
            tv.text = key.lable
            tv.gravity = Gravity.CENTER
            tv.textSize = 20f
            tv.setTextColor(if (key.code == CODE_OK) Color.WHITE else Color.parseColor("#333333"))
            tv.setBackgroundColor(if (key.code == CODE_OK) Color.parseColor("#FC4F4F") else Color.WHITE)
            tv.layoutParams = GridLayout.LayoutParams().apply {
                width = keyWidth - 2
                height = keyHeight
                setMargins(1, 1, 1, 1)
            }
            tv.setOnClickListener { onKey(key) }
            grid.addView(tv)
        }
        val root = LinearLayout(activity)
        root.addView(grid)
        popup = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = false
    }

    fun setOnOkClick(onOkClick: OnOkClick) {
        this.okListener = onOkClick
    }

    fun setOnCancelClick(onCancelClick: onCancelClick) {
        this.cancelListener = onCancelClick
    }

    /** Types into the field with this keyboard, hiding the system keyboard. */
    fun attachTo(editText: EditText) {
        this.editText = editText
        // Stops the system keyboard from opening when the field gains focus; the next lines hide
        // one that is already open.
        editText.showSoftInputOnFocus = false
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        // Shown only once, and not while the activity is finishing.
        if (!popup.isShowing && !activity.isFinishing) {
            popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun onKey(key: KeyModel) {
        // Keys do nothing until attachTo has supplied a field.
        val field = editText ?: return
        val editable = field.text ?: return
        // A field without a selection reports -1, so both ends are clamped to 0 and input lands at
        // the start.
        val start = field.selectionStart.coerceAtLeast(0)
        val end = field.selectionEnd.coerceAtLeast(0)
        when (key.code) {
            CODE_OK -> {
                popup.dismiss()
                okListener?.onOkClick()
            }
            CODE_CANCEL -> {
                popup.dismiss()
                cancelListener?.onCancellClick()
            }
            CODE_DELETE -> {
                // With a selection, the selected range is removed; otherwise only the character
                // before the cursor goes, and nothing happens at position 0.
                if (start != end) editable.delete(minOf(start, end), maxOf(start, end))
                else if (start > 0) editable.delete(start - 1, start)
            }
            CODE_NONE -> {}
            // Only one point is allowed in the whole text: pressing . on 12.5 changes nothing,
            // even when 12.5 is selected.
            CODE_DOT -> if (!editable.contains('.')) editable.replace(minOf(start, end), maxOf(start, end), ".")
            else -> editable.replace(minOf(start, end), maxOf(start, end), key.lable)
        }
    }

    companion object {
        const val CODE_DOT = -1
        const val CODE_DELETE = -2
        const val CODE_OK = -3
        const val CODE_CANCEL = -4
        const val CODE_NONE = -5

        /**
         * Rounds to the nearest pixel: 52 dp at density 2.625 is 136.5, plus 0.5 gives 137.
         */
        private fun dp(context: Context, value: Float): Int =
            (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
