/*
 * Reports which adapter positions are on screen in a grid RecyclerView, calling the listener once
 * per visible position. A report runs when scrolling comes to rest, and also once per 500 ms
 * window after children attach, such as on first layout or new data. reportExposure clears
 * refreshPending, so whichever trigger reports first re-arms the attach path. At ON_DESTROY the
 * listener is dropped, so later reports reach no one.
 */
package com.cybeto.common.waterfalls

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 曝光采集助手 GridLayoutManager 布局
 */
class GridLayoutExposureHelper(
    private val recyclerView: RecyclerView?, owner: LifecycleOwner
) {
    var listener: PositionListener? = null
    /**
     * True from the first child attach until the delayed reportExposure runs; attaches in between
     * schedule nothing more.
     */
    private var refreshPending = false


    /*
     * 滑动监听器
     */
    protected fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        }
    }

    /**
     * 上报可见item的曝光信息埋点
     */
    fun reportExposure() {
        // A report ends the pending state, so the next attach schedules a new one.
        refreshPending = false
        // The cast throws if a layout manager of another type is set; with no recyclerView or no
        // layout manager, nothing is reported.
        val layoutManager = recyclerView?.layoutManager as GridLayoutManager? ?: return
        //获取第一可见项
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem < 0) {
            // 没有可见项
            return
        }
        //获取最后一个可见项
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The range is inclusive, so first 3 and last 8 report six positions; positions seen in an
        // earlier report are reported again.
        for (i in firstVisibleItem..findLastVisibleItemPosition) {
            listener?.onExposed(i)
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
                    recyclerView.postDelayed(this@GridLayoutExposureHelper::reportExposure, 500)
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

    interface PositionListener {
        fun onExposed(position: Int)
    }
}
