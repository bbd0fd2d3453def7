package com.drametro.oillogistics.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.util.Locale

/**
 * The value with two decimals, rounded half up: 7.125 gives "7.13".
 */
fun getStr2(value: Double): String = String.format(Locale.US, "%.2f", value)

/**
 * The same as getStr2(this).
 */
val Double.str2: String
    @JvmName("str2") get() = getStr2(this)

/**
 * Puts the text on the clipboard as plain text.
 */
fun copyToClipboard(text: CharSequence?, context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
}

@JvmName("copyToClipboardExt")
fun CharSequence?.copyToClipboard(context: Context) = copyToClipboard(this, context)
