/*
 * Base fragment for paged lists backed by a BaseQuickAdapter or a BaseProviderMultiAdapter, with a
 * SmartRefreshLayout for refresh and load-more. After the view is created it runs preInit,
 * initViews and initListeners in that order. On the first resume where needsLoad is true, it calls
 * loadFirstPage once. Subclasses assign items, an adapter and refreshLayout, then pass each loaded
 * page to updateItems, which merges the rows and sets the empty view and load-more state.
 */
package com.cybeto.common.lifecycle

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseListViewFrg<T : ViewBinding, D> : BaseViewBindingFrg<T>() {
    
    var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    var multiAdapter: BaseProviderMultiAdapter<D>? = null
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Must be assigned by the subclass: while it is null, updateItems has nothing to merge and
     * every call ends in the empty branch.
     */
    var items: MutableList<D>? = null
    var page: Int = 1
    val pageSize: Int = 20
    var hasMore: Boolean = true
    private var loaded = false
    /**
     * Bumped by each refresh in updateItems; a deferred append runs only if this count is
     * unchanged when it fires.
     */
    private var refreshCount = 0

    override fun onResume() {
        super.onResume()
        // loaded is set only after a load call, so while needsLoad returns false the check repeats
        // on every resume; once loaded, later resumes never reload.
        if (needsLoad() && !loaded) {
            loadFirstPage()
            loaded = true
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preInit()
        initViews()
        initListeners()
    }

    open fun preInit() = Unit

    open fun needsLoad(): Boolean = true
    
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun loadFirstPage()
    abstract fun getEmptyViewId(): Int
    
    fun updateItems(isRefresh: Boolean, newItems: List<D>?, hasMore: Boolean) {
        val currentItems = newItems ?: arrayListOf()
        // Row count before this page is merged, used as the insert position for an append; on a
        // refresh it is read before the clear.
        var listSize = 0
        items?.let { listSize = it.size }
        if (isRefresh) {
            refreshCount++
            items?.clear()
            refreshLayout?.setEnableLoadMore(true)
        }
        
        items?.addAll(currentItems)
        // Checked after the merge, so a refresh with an empty page, or a first page with no rows,
        // lands here. A getEmptyViewId of 0 means no empty view is set, but load-more is still
        // disabled.
        if (items.isNullOrEmpty()){
            if (getEmptyViewId() != 0) {
                adapter?.setEmptyView(getEmptyViewId())
                multiAdapter?.setEmptyView(getEmptyViewId())
            }
            refreshLayout?.setEnableLoadMore(false)
            finishLoading()
            return
        }
        
        finishLoading()
        // This hasMore is the parameter, which shadows the field; the field is not changed here.
        if (hasMore) {
            refreshLayout?.setEnableLoadMore(true)
        } else {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
        if (isRefresh) {
            // A refresh replaces each adapter's list at once with the merged items.
            adapter?.setList(items)
            multiAdapter?.setList(items)
        } else {
            // Appends are deferred by 100 ms and use the page and position captured now. With 20
            // rows shown and a page of 20, positions 20 to 39 are notified.
            // A refresh that comes within those 100 ms drops the pending page.
            val generation = refreshCount
            refreshLayout?.postDelayed({
                if (generation == refreshCount) appendItems(currentItems, listSize)
            }, 100)
        }
    }
    
    /**
     * Adds the page to each adapter's own data and notifies only the new range, so existing rows
     * are not rebound.
     */
    private fun appendItems(currentItems: List<D>, listSize: Int) {
        adapter?.let {
            it.data.addAll(currentItems)
            it.notifyItemRangeInserted(listSize, currentItems.size)
        }
        multiAdapter?.let {
            it.data.addAll(currentItems)
            it.notifyItemRangeInserted(listSize, currentItems.size)
        }
    }
    
    open fun finishLoading() {
        hideLoading()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }
}
