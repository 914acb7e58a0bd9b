/*
 * Sets a RecyclerView up as a two-column vertical staggered grid with no item animator, adding the
 * column-based margin decoration only when a context is given. While it scrolls, a private layout
 * check reports gaps. The decor insets are then marked dirty, so margins are recomputed for items
 * that moved to another column.
 */
package com.cybeto.common.waterfalls

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 设置瀑布流布局
 * rv 瀑布流列表
 */
fun initStaggeredGridLayoutManager(rv: RecyclerView, context: Context?) {
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    rv.layoutManager = layoutManager
    rv.itemAnimator = null
    context?.let { rv.addItemDecoration(WaterFallsItemDecoration(it)) }
    //通过反射在滑动时检查空隙,有空隙则刷新装饰间距
    val checkForGapsMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
    checkForGapsMethod.isAccessible = true

    val markItemDecorInsetsDirtyMethod =
        RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
    markItemDecorInsetsDirtyMethod.isAccessible = true
    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val invoke = checkForGapsMethod.invoke(rv.layoutManager) as Boolean
            if (invoke) {
                markItemDecorInsetsDirtyMethod.invoke(rv)
            }
        }
    })
}
