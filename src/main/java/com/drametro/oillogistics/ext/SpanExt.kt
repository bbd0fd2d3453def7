package com.drametro.oillogistics.ext

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView

// A range a..b marks the characters from a up to, not including, b (0..text.length is all of it).

/**
 * The text with the characters of range in color.
 */
fun CharSequence.toColorSpan(range: IntRange, color: Int): SpannableString =
    SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Shows text with the characters of range in color.
 */
fun TextView.colorSpan(text: String, range: IntRange, color: Int): TextView {
    this.text = text.toColorSpan(range, color)
    return this
}

/**
 * Shows text with the characters of range struck through.
 */
fun TextView.strikeThrougthSpan(text: String, range: IntRange): TextView {
    this.text = SpannableString(text).apply {
        setSpan(StrikethroughSpan(), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Adds text in color after what the view shows, keeping its spans.
 */
fun TextView.appendColorSpan(text: String, color: Int): TextView {
    this.text = SpannableStringBuilder(this.text).append(text.toColorSpan(0..text.length, color))
    return this
}

/**
 * Adds text in color at proportion of the view's text size after what the view shows.
 */
fun TextView.appendSizeColorSpan(text: String, proportion: Float, color: Int): TextView {
    val span = text.toColorSpan(0..text.length, color).apply {
        setSpan(RelativeSizeSpan(proportion), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = SpannableStringBuilder(this.text).append(span)
    return this
}
