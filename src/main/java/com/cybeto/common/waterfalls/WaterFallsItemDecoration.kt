/*
 * Gives each item in a two-column staggered grid horizontal margins based on its column. The outer
 * edges get 8 dp, and the gap between the columns totals 8 dp (4 + 4).
 */
package com.cybeto.common.waterfalls

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cybeto.common.utils.DisplayUtils

/**
 * 分割线装饰
 */
class WaterFallsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val context: Context by lazy {
        context
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams
        // Items with other layout params, and span indices other than 0 and 1, keep the offsets
        // left by super, which sets them all to zero.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            when (layoutParams.spanIndex) {
                0 -> {
                    outRect.left = DisplayUtils.dpToPx(context, 8)
                    outRect.right = DisplayUtils.dpToPx(context, 4)
                }

                1 -> {
                    outRect.left = DisplayUtils.dpToPx(context, 4)
                    outRect.right = DisplayUtils.dpToPx(context, 8)
                }
            }
        }
    }
}
