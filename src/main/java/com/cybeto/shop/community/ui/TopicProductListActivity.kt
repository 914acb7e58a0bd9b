/*
 * Lists the products of one topic in a two-column grid with paging and analytics. The topic id
 * comes from the launching URI, and `onFirstResume` (also used for retry) resets paging and asks
 * `CommunityViewModel` for page 1. Results and errors arrive through two LiveData observers, which
 * feed the base class's `updateData` with the current `hasMore` flag. Clicks open the product
 * page, and the grid exposure helper logs each product that becomes visible.
 */
package com.cybeto.shop.community.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cybeto.common.lifecycle.BaseListViewAct
import com.cybeto.common.model.community.TopicProductListMo
import com.cybeto.common.model.community.TopicProductMo
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.waterfalls.GridLayoutExposureHelper
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.adapter.TopicProductListAdapter
import com.cybeto.shop.community.databinding.CommunityTopicProductListBinding
import com.cybeto.shop.community.vm.CommunityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 商品列表页
 */
class TopicProductListActivity : BaseListViewAct<CommunityTopicProductListBinding, TopicProductMo>() {

    override fun getStateTargetView(): View = requireBinding().recyclerView

    override fun onRetry() = onFirstResume()

    override fun getHeaderViewCount(): Int = 0

    /**
     * Page name that also tags every analytics call in this screen.
     */
    override fun getUploadUrl(): String {
        return "LyricsProduct"
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * The backing list handed both to the adapter and to `setDataList`, and read by index in the
     * exposure callback.
     */
    var topicProducts: MutableList<TopicProductMo> = arrayListOf()

    val viewModel: CommunityViewModel by viewModel()

    val topicId: String by lazy {
        // Empty when the URI or its `topicId` query is missing; the request then goes out with an
        // empty id.
        intent.data?.getQueryParameter("topicId").orEmpty()
    }


    val exposureHelper: GridLayoutExposureHelper by lazy {
        GridLayoutExposureHelper(requireBinding().recyclerView,this)
    }
    override fun loadData() {
        // Both observers use the activity as owner, so results delivered later still reach it
        // while it is alive.
        viewModel.topicProducts.observe(this, { onProductsLoaded(it) })
        viewModel.errorLiveData.observe(this, { onProductsError(it) })
    }

    private fun onProductsLoaded(mo: TopicProductListMo) {
        finishLoading()
        showContent()
        // The previous `hasMore` is passed alongside the page's own flag, letting the base class
        // tell a first page from a next one.
        updateData(hasMore, mo.items, mo.hasMore)
    }

    private fun onProductsError(e: Throwable) {
        showError()
        // A failed load passes no items and `false`, so no further page is requested.
        updateData(hasMore, null, false)
    }

    private fun onProductClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions past the adapter data are ignored, for example a stale click during a refresh.
        if (position < adapter.data.size) {
            val mo = adapter.data[position] as TopicProductMo
            // 上报商品点击事件
            setPageSeed(this, "LyricsProduct", "on_product_slide", "product_id=${mo.productId}")
            // Passes the topic id along with the product id to the product page.
            ProductRouter.instance.openProduct(this, topicId, mo.productId)
        }
    }


    override fun onFirstResume() {
        hasMore = true
        // Starts again from page 1 and re-enables paging before the request.
        pageIndex = 1
        viewModel.loadTopicProducts(topicId, pageIndex, pageSize)
    }


    override fun initView() {
        setAdapter(TopicProductListAdapter(this, topicProducts))
        val layoutManager = GridLayoutManager(this, 2)
        requireBinding().recyclerView.layoutManager = layoutManager
        requireBinding().recyclerView.adapter = getAdapter()
        setDataList(topicProducts)
        getAdapter()?.setOnItemClickListener { adapter, view, position -> onProductClick(adapter, view, position) }
        // Touching the lazy helper here creates it with the grid's RecyclerView.
        exposureHelper.listener = object :GridLayoutExposureHelper.PositionListener{
            override fun onExposed(position: Int) {
                // Bounds are checked against the adapter data but the id is read from
                // `topicProducts`, the list given to the adapter above.
                if (position < (getAdapter()?.data?.size?:0)) {
                    setPageExtra(
                        this,
                        "LyricsProduct",
                        "product_slide",
                        "product_id=${topicProducts[position].productId}")
                }
            }
        }
        // The loading state shows until the first page arrives.
        showLoading2()
    }



    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, not only the first.
        reportPageView(this, "LyricsProduct")
    }


}
