/*
 * Converts between dp and px with the display density. Adding 0.5 and then truncating rounds
 * positive values half up; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28. The Float
 * variants add the 0.5 but keep the fraction. A null context or view yields 0. dpToPxRounded uses
 * roundToInt with no offset.
 */
package com.cybeto.common.view2

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.Utils
import kotlin.math.roundToInt

/**
 * dp 转 px
 *
 * @param dp
 * @return px
 */
fun dpToPxFloat(dp: Float): Float = dp * Utils.getApp().resources.displayMetrics.density + 0.5f

fun dpToPxFloat(context: Context?, dp: Float): Float = context?.run {
    dp * resources.displayMetrics.density + 0.5f
} ?: 0f

/**
 * dp 转 px
 *
 * @param dp
 * @return px
 */
fun dpToPx(dp: Int): Int = (dp * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

fun dpToPx(context: Context?, dp: Int): Int = context?.run {
    (dp * resources.displayMetrics.density + 0.5f).toInt()
} ?: 0

fun dpToPx(view: View?, dp: Int): Int = view?.run {
    when (dp) {
        // A zero dp returns 0 directly, which the formula would give anyway.
        0 -> 0
        else -> (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
} ?: 0

fun dpToPxRounded(dp: Float): Int = (dp * Utils.getApp().resources.displayMetrics.density).roundToInt()

/**
 * 屏幕的宽
 */
val Context.screenWidth: Int
    get() = this.run {
        // Width in pixels from the display metrics of this context's resources.
        return resources.displayMetrics.widthPixels
    }

/**
 * px 转 dp
 *
 * @param px
 * @return dp
 */
fun pxToDp(context: Context?, px: Int): Int = context?.run {
    (px / resources.displayMetrics.density + 0.5f).toInt()
} ?: 0
