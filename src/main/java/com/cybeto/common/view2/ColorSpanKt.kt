/*
 * Resolves color resources and builds size-styled text. The color helpers go through
 * ContextCompat, and the nullable-context variants fall back to Color.BLACK. The span builders
 * join a prefix, a value and a suffix into a SpannableString and size each part with
 * AbsoluteSizeSpan, whose pixel sizes come from dpToPx using app-wide density.
 */
package com.cybeto.common.view2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 获取颜色
 */
fun Activity.getActivityColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context?.getContextColor(color: Int): Int {
    return this?.run {
        ContextCompat.getColor(this, color)
    } ?: Color.BLACK
}

fun Fragment.getFragmentColor(color: Int): Int {
    return context?.run {
        // context is checked for null first, so requireContext does not throw here.
        ContextCompat.getColor(requireContext(), color)
    } ?: Color.BLACK
}

/**
 * 获取价格显示
 */
fun buildPriceSpan(
    price: Int?,
    pre: String = "",
    intSize: Int = 24,
    decimalSize: Int = 12,
    preSize: Int = 12,
    divideBy100: Boolean = true
): SpannableString? {
    return price?.let {
        // For example, price 12345 with divideBy100 gives "123.45", and with pre "¥" the text
        // "¥123.45" gets spans [0,1), [1,5) and [5,8). The length - 3 cuts rely on %.2f always
        // ending with a separator and two digits.
        val priceS = String.format("%.2f", if (divideBy100) it.toFloat() / 100f else it.toFloat())
        SpannableString(pre + priceS).apply {
            // With an empty prefix this span covers zero characters.
            setSpan(AbsoluteSizeSpan(dpToPx(preSize)), 0, pre.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                AbsoluteSizeSpan(dpToPx(intSize)),
                pre.length,
                length - 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(AbsoluteSizeSpan(dpToPx(decimalSize)), length - 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * 获取文字显示
 */
fun buildTextSpan(
    text: String?,
    pre: String = "",
    post: String = "",
    textSize: Int = 12,
    preSize: Int = 12,
    postSize: Int = 12
): SpannableString? {
    return text?.let {
        // For example, pre "x", text "ab" and post "" give spans [0,1), [1,3) and an empty [3,3).
        SpannableString(pre + text + post).apply {
            setSpan(AbsoluteSizeSpan(dpToPx(preSize)), 0, pre.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                AbsoluteSizeSpan(dpToPx(textSize)),
                pre.length,
                pre.length + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(dpToPx(postSize)),
                pre.length + text.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
