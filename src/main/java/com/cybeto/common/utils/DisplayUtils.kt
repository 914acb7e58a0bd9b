package com.cybeto.common.utils

import android.content.Context
import com.cybeto.common.view2.dpToPx as dimensionDpToPx

/**
 * Screen size and dp conversion. A null context gives 0.
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dimensionDpToPx(context, dp)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0
}
