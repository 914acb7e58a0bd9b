/*
 * Gives every item equal left, right and bottom spacing in pixels. Only the item at layout
 * position 0 also gets top spacing, so rows stacked below it are separated by a single gap.
 */
package com.cybeto.common.ktx.ext.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacesItemDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        } else {
            outRect.top = 0
        }
    }
}
