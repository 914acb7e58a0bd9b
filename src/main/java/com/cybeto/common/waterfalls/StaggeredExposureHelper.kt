/*
 * Reports which adapter data items are on screen in a staggered-grid RecyclerView, passing each
 * item rather than its position to the listener. The checked range runs from the lowest
 * first-visible position to the highest last-visible position across all columns, clamped to the
 * adapter data. Each laid-out child in that range is then tested against visibleHeightLimit before
 * it is reported. Reports run when scrolling settles while the refresh layout is idle, and once
 * per 500 ms after child attaches via refreshPending; ON_DESTROY clears the listener.
 */
package com.cybeto.common.waterfalls

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.view2.dpToPx

//瀑布流曝光工具类
class StaggeredExposureHelper<T>(
    private val recyclerView: RecyclerView,
    private val adapter:BaseQuickAdapter<T,BaseViewHolder>, private val refreshLayout: SmartRefreshLayout?,context: Context?, owner: LifecycleOwner
) {
    /**
     * Screen height minus 250 dp, in pixels; a child counts as exposed only while the top of its
     * visible part, in its own coordinates, is above this value, meaning less than this much of it
     * is cut off at the top.
     */
    private val visibleHeightLimit: Int =
        DisplayUtils.getScreenHeight(context) - dpToPx(context,250)
    var listener: ItemListener<T>? = null

    private var refreshPending = false

    /*
     * 滑动监听器
     */
    protected fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With refreshLayout null this comparison is false, leaving the attach path as the
                // only trigger; in any refresh state other than None nothing is reported.
                if(refreshLayout?.state == RefreshState.None && newState == RecyclerView.SCROLL_STATE_IDLE){
                    reportExposure()
                }
            }
        }

    }


    /**
     * 获取范围内比如,第一个可见[1,2] 最后一个[5,2],则获取1和5之间,都表示是可见的
     */
    private fun mergeVisibleRange(first: IntArray, last: IntArray): IntArray {
        // Takes the minimum over all columns' first positions and the maximum over their last
        // ones; for example, first [3,0] and last [6,7] give [0,7].
        var firstx = first[0]
        for (i in first.indices) {
            if (firstx > first[i]) {
                firstx = first[i]
            }
        }
        var lastx = last[0]
        for (i in last.indices) {
            if (lastx < last[i]) {
                lastx = last[i]
            }
        }
        return intArrayOf(firstx, lastx)
    }

    /**
     * 获取可见范围
     */
    private fun getVisiblePositionRange(layoutManager: StaggeredGridLayoutManager): IntArray {
        val first = IntArray(layoutManager.spanCount)
        val last = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(first)
        layoutManager.findLastVisibleItemPositions(last)
        //得到每一列的第一可见项和最后一个可见项
        return mergeVisibleRange(first, last)
    }

    /**
     * 上报可见item的曝光信息埋点
     */
    fun reportExposure() {
        // A report ends the pending state, so the next attach schedules a new one.
        refreshPending = false
        val layoutManager = recyclerView?.layoutManager as StaggeredGridLayoutManager? ?: return
        //获取可见范围
        val findInterval = getVisiblePositionRange(layoutManager)
        // A column with no visible child can give -1 as its first position, so clamping keeps the
        // loop start a valid index. With empty data the end becomes -1 and the loop does not run.
        if (findInterval[0] < 0) {
            findInterval[0] = 0
        }
        if (findInterval[1] >= adapter.data.size) {
            findInterval[1] = adapter.data.size - 1
        }
        for (i in findInterval[0]..findInterval[1]) {
            // Columns end at different heights, so some positions in the merged range have no
            // laid-out child; those are skipped.
            val childAt = layoutManager.findViewByPosition(i)?:continue
            val rctVisible= Rect()
            childAt.getLocalVisibleRect(rctVisible)
            if(rctVisible.top<visibleHeightLimit){
                val item = adapter.data[i]
                listener?.onExposed(item)
            }
        }

    }



    init {
        recyclerView?.addOnScrollListener(createScrollListener())
        recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {
                if (!refreshPending) {
                    // 非悬挂状态 进行悬挂
                    refreshPending = true
                    recyclerView.postDelayed(this@StaggeredExposureHelper::reportExposure, 500)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                listener = null
            }
        })

    }

    interface ItemListener<T> {
        fun onExposed(item: T)
    }
}
