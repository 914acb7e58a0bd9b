/*
 * Gives each item dp padding on all four sides, with optional overrides: the first item's top and
 * left, and the last item's bottom and right. An override equal to -999 counts as unset, and that
 * side uses the shared padding instead. Every side is converted with dpToPx for each view.
 */
package com.cybeto.common.ktx.ext.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cybeto.common.view2.dpToPx

/**
 * 添加上下左右padding，并且第一个的上面多padding，最后一个的下面多padding
 */
class TopBottomPaddingItemDecoration(
    private val topPadding: Int,
    private val bottomPadding: Int,
    private val leftPadding: Int,
    private val rightPadding: Int,
    private val firstTopPadding: Int,
    private val lastBottomPadding: Int,
    private val firstLeftPadding: Int,
    private val lastRightPadding: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The first item is layout position 0. For example, with firstTopPadding 16 and topPadding
        // 8, item 0 gets 16 dp above it and every other item gets 8 dp.
        if (parent.getChildLayoutPosition(view) == 0 && firstTopPadding != -999) {
            outRect.top = dpToPx(view, firstTopPadding)
        } else {
            outRect.top = dpToPx(view, topPadding)
        }

        // The last item is the one whose layout position equals adapter itemCount - 1. With no
        // adapter attached, every item gets bottomPadding.
        if (parent.adapter != null && parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1
            && lastBottomPadding != -999
        ) {
            outRect.bottom = dpToPx(view, lastBottomPadding)
        } else {
            outRect.bottom = dpToPx(view, bottomPadding)
        }

        // The left and right sides reuse the same first and last position tests as top and bottom.
        if (parent.getChildLayoutPosition(view) == 0 && firstLeftPadding != -999) {
            outRect.left = dpToPx(view, firstLeftPadding)
        } else {
            outRect.left = dpToPx(view, leftPadding)
        }

        if (parent.adapter != null && parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1
            && lastRightPadding != -999
        ) {
            outRect.right = dpToPx(view, lastRightPadding)
        } else {
            outRect.right = dpToPx(view, rightPadding)
        }
    }
}
