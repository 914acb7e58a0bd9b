/*
 * Base activity for paged lists. Subclasses hand over the data list, a single or multi-type
 * adapter and a SmartRefreshLayout through setters, then pass each page of results to updateData.
 * updateData merges the page into the shared dataList, refreshes the adapters, shows an empty
 * layout when there is nothing to display, and resets the refresh and load-more state through
 * finishLoading. onCreate calls initView before loadData, so whatever initView sets is in place
 * when data arrives. onFirstResume runs once, on the first onResume.
 */
package com.cybeto.common.lifecycle

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseListViewAct<T : ViewBinding, D> : BaseViewBindingAct<T>() {

    /**
     * 数据列表
     */
    private var dataList: MutableList<D>? = null


    /**
     * 数据列表适配器
     */
    private var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null

    /**
     * 数据列表多条目适配器
     */
    private var multiAdapter: BaseProviderMultiAdapter<D>? = null

    /**
     * 下拉刷新容器
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * 是否加载过数据
     */
    private var loaded: Boolean = false
    /**
     * 是否还有更多设置
     */
    var hasMore: Boolean = true
    /**
     * 当前页面
     */
    var pageIndex: Int = 1
    /**
     * 页面大小
     */
    var pageSize: Int = 20
        /**
         * Only this class can change the page size; subclasses can read it.
         */
        private set


    /**
     * 获取适配器
     */
    fun getAdapter(): BaseQuickAdapter<D, BaseViewHolder>? = adapter

    /**
     * 获取多样式适配器
     */
    fun getMultiAdapter(): BaseProviderMultiAdapter<D>? = multiAdapter


    /**
     * 设置适配器
     */
    fun setAdapter(adapter: BaseQuickAdapter<D, BaseViewHolder>?) {
        this.adapter = adapter
    }

    /**
     * 设置多样式适配器
     */
    fun setMultiAdapter(multiAdapter: BaseProviderMultiAdapter<D>?) {
        this.multiAdapter = multiAdapter
    }

    /**
     * 设置下拉刷新容器
     */
    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    /**
     * 设置数据列表
     */
    fun setDataList(dataList: MutableList<D>?) {
        // The caller's list is kept by reference, and updateData clears it and appends to it
        // directly.
        this.dataList = dataList
    }

    /**
     * 更新数据
     */
    fun updateData(isLoadMore: Boolean, list: List<D>?, hasMoreArg: Boolean) {

        // A null page is treated as an empty one.
        val resultList = list ?: mutableListOf()

        // When isLoadMore is true, the existing list is cleared and this page replaces it. When it
        // is false, the page is appended to what is already there.
        if (isLoadMore) {
            dataList?.clear()
            refreshLayout?.setEnableLoadMore(true)
        }

        // count is the list size before this page is appended, and it becomes the insertion start
        // for the multi adapter. It is 0 when dataList is null or empty.
        val count = if (dataList?.isNotEmpty() == true) {
            dataList?.size ?: 0
        } else {
            0
        }

        // If no dataList was ever set, nothing is stored and the method ends in the empty branch
        // below.
        dataList?.addAll(resultList)

        // Nothing to show: when an empty layout is given, both adapters show it before loading
        // finishes.
        if (dataList.isNullOrEmpty()) {
            if (getEmptyViewId() != 0) {
                adapter?.setEmptyView(getEmptyViewId())
                multiAdapter?.setEmptyView(getEmptyViewId())
            }

            // Load-more is turned off so an empty list cannot ask for another page.
            refreshLayout?.setEnableLoadMore(false)
            finishLoading()
            return
        }

        // The single adapter is given the whole dataList each time, not just the new page.
        adapter?.setList(dataList)
        finishLoading()

        // When hasMoreArg is false, the no-more-data footer is shown. When it is true, load-more
        // is turned on again.
        if (!hasMoreArg) {
            refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout?.setEnableLoadMore(true)
        }

        // Only when isLoadMore is false, the multi adapter is updated after 100 ms. resultList is
        // appended to its own data and that range is reported as inserted. For example, 20
        // existing and 20 new items insert positions 20 to 39.
        if (isLoadMore) {
            multiAdapter?.setList(dataList)
        } else {
            //局部刷新
            refreshLayout?.postDelayed({
                getMultiAdapter()?.data?.addAll(resultList)
                getMultiAdapter()?.notifyItemRangeInserted(
                    count,
                    resultList.size
                )
            }, 100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        loadData()
    }


    override fun onResume() {
        super.onResume()
        // The loaded flag makes onFirstResume run once per activity instance. Later resumes skip
        // it.
        if (!loaded) {
            onFirstResume()
            loaded = true
        }
    }

    /**
     * 获取头布局个数
     */
    abstract fun getHeaderViewCount(): Int

    /**
     * 空数据布局，0 表示不设置
     */
    open fun getEmptyViewId(): Int = 0

    /**
     * 初始化View
     */
    abstract fun initView()


    /**
     * 第一次Resume时候调用
     */
    abstract fun onFirstResume()


    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 下拉加载更多与下拉刷新完成复位
     */
    open fun finishLoading() {
        // Both refresh and load-more are finished, since either one may be running when a page
        // completes.
        hideLoading()
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

}
