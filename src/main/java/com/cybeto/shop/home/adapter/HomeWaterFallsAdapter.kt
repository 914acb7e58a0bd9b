/*
 * Drives the home waterfall list, which mixes banner rows (type 0, HomeBannerProvider) with post
 * and other items (type 1). Every bind checks whether to request more data. The check uses the
 * preload count and the scroll state, which is tracked by a listener added when the adapter
 * attaches to a RecyclerView.
 */
package com.cybeto.shop.home.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.main.HomeBannerListMo
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.waterfalls.WaterProductAdapter

class HomeWaterFallsAdapter(context: Context) : BaseProviderMultiAdapter<WaterMultiMo>() {
    private var onLoadMore: (() -> Unit)? = null
    private var preloadCount = 0
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * 设置预加载变量
     */
    fun setPreloadCount(count: Int) {
        // Sets how many items from the end loading more is triggered; 0 never triggers, since no
        // position equals itemCount.
        preloadCount = count
    }

    init {
        addItemProvider(WaterProductAdapter(context))
        addItemProvider(HomeBannerProvider(context))
    }


    /**
     * 0 matches HomeBannerProvider's itemViewType, and every item that is not a HomeBannerListMo maps
     * to 1.
     */
    override fun getItemType(data: List<WaterMultiMo>, position: Int): Int {
        return when (data[position]) {
            is MinePostItemMo -> 1
            is HomeBannerListMo -> 0
            else -> {
                1
            }
        }
    }

    //绑定Item 并检查是否需要加载更多
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        checkLoadMore(position)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Kept so that binds made while the list is idle do not trigger loading.
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    private fun checkLoadMore(position: Int) {
        // Fires only on the exact position: with 20 items and a preload count of 5, binding
        // position 15 while scrolling calls onLoadMore.
        if (onLoadMore != null && position == itemCount - preloadCount && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            onLoadMore?.invoke()
        }
    }


    fun setOnLoadMore(callback: (() -> Unit)?) {
        onLoadMore = callback
    }

}
