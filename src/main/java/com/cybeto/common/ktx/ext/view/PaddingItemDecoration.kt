/*
 * Gives every RecyclerView item the same four offsets. The sizes are given in dp and converted
 * with dpToPx against each item's view; addPaddingDecoration installs it.
 */
package com.cybeto.common.ktx.ext.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cybeto.common.view2.dpToPx

// 添加padding
class  PaddingItemDecoration(private val top:Int,private val bottom:Int,private val left:Int,private val right:Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // All four sides are assigned here, so whatever the super call wrote into outRect is
        // replaced.
        outRect.bottom=dpToPx(view, bottom)
        outRect.top=dpToPx(view, top)
        outRect.left=dpToPx(view, left)
        outRect.right=dpToPx(view, right)
    }
}
