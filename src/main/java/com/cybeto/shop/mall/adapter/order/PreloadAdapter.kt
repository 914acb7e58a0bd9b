/*
 * Serves as a base adapter that calls a load-more callback when the row a set distance from the
 * end is bound during scrolling. A scroll listener, registered on attach and removed on detach,
 * records the RecyclerView's scroll state. Each bind checks that state and the position after the
 * base binding has run.
 */
package com.cybeto.shop.mall.adapter.order

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 为Adapter提供加载更多功能，设定提前加载的item数量以预加载
 */
abstract class PreloadAdapter<T> protected constructor() :
    BaseQuickAdapter<T, BaseViewHolder>(0, null) {
    private var loadMoreListener: (() -> Unit)? = null
    private var preloadOffset = 0
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Held as one instance so that the same listener can be removed on detach and before it is
     * re-added.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Does nothing while loadMoreListener is null. It fires only on an exact match, e.g. itemCount
     * 20 with preloadOffset 5 triggers on binding position 15. It never fires while idle, so binds
     * that happen without scrolling do not trigger a load.
     */
    private fun checkPreload(position: Int) {
        if (loadMoreListener == null) return
        val pos = itemCount - preloadOffset
        if (position == pos) {
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                loadMoreListener?.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        checkPreload(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Records the latest scroll state for checkPreload. The listener is removed on
        // detach.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
