package com.cybeto.common.ktx.ext.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 自定义分割线：给RecyclerView添加多列布局横纵分割线
// The right/left/top/bottom property of the out Rect specify the number of pixels
// to offset the view from its edge.
class GridSpacingItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var includeEdge: Boolean,
    private var headerCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // position  item在GridView中的索引
        // headerCount header个数
        val position =
            parent.getChildAdapterPosition(view) - headerCount
        if (position >= 0) {
            val column = position % spanCount // item column
            if (includeEdge) {
                // 符合 (上下左右两边都带有间距的效果)
                outRect.left =
                    spacing - column * spacing / spanCount
                // Outer edges get full spacing, and each gap between neighbours sums to spacing.
                // For example, spacing 30 and spanCount 3 give left/right of 30/10, 20/20 and
                // 10/30.
                outRect.right =
                    (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // 这样也能保证每个Item的左右边距加起来是一致的,避免出现分布不均的情况
                outRect.left = column * spacing / spanCount
                // Outer edges get nothing, but neighbour gaps still sum to spacing. The same
                // numbers give 0/20, 10/10 and 20/0.
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
                // The first row gets no top offset. Vertical gaps come from each later row's top.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
