/*
 * Shows a topic's templates and posts in a paged staggered grid, with pull-to-refresh. Pages come
 * from CommunityViewModel's template LiveData and are appended to the adapter's own data list. A
 * tap on a blank template, or on an item's doneTv, starts a chain. loadDiyTemplate fetches the
 * product detail once and caches it. The custom URL is then requested for selectedPostId, and its
 * result launches the SKU selector, whose choice opens that URL with sku_id appended. A tap on any
 * other item opens that post instead. refreshCount lets delayed appends from a page that arrived
 * before a refresh drop out.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import android.view.View
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.model.ViewPostMo
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuParams
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.waterfalls.StaggeredExposureHelper
import com.cybeto.common.waterfalls.ViewPostCache
import com.cybeto.common.waterfalls.initStaggeredGridLayoutManager
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.PostNavigator
import com.cybeto.shop.community.R
import com.cybeto.shop.community.SkuLaunch
import com.cybeto.shop.community.adapter.TemplateAdapter
import com.cybeto.shop.community.bean.TemplateItemBean
import com.cybeto.shop.community.databinding.CommunityActivityChooseTemplateBinding
import com.cybeto.shop.community.vm.CommunityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseTemplateActivity : BaseViewBindingAct<CommunityActivityChooseTemplateBinding>() {

    /**
     * This adapter is shared with exposureHelper, and its data list is changed directly by the
     * refresh listener and the template observer.
     */
    val adapter = TemplateAdapter()

    val viewModel: CommunityViewModel by viewModel()
    private val skuLauncher = SkuLaunch(this)
    /**
     * Click handlers set this before calling loadDiyTemplate, and requestProductDetail reads it
     * later. For a blank template it holds "0".
     */
    var selectedPostId = ""
    /**
     * This goes up on each pull-to-refresh. Delayed page appends capture it and are skipped if it
     * has changed since.
     */
    private var refreshCount = 0
    /**
     * This stays null until the first productDetail emission. After that, later DIY taps go
     * straight to the custom URL request.
     */
    private var productDetailPair: Pair<ProductDetailBean, List<SkuPrice>>? = null
    val topicId by lazy {
        intent.getStringExtra("topic_id").orEmpty()
    }
    val productId by lazy {
        intent.getStringExtra("product_id").orEmpty()
    }
    /**
     * This is lazy because it needs the binding's views. It is first used in setupViews, after
     * setContentView.
     */
    val exposureHelper by lazy {
        StaggeredExposureHelper(
            binding.templateRecycler,
            adapter,
            binding.smartRefreshLayout,
            this,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setupViews()
        observeViewModel()

        showLoading2()
        viewModel.loadTemplateList(topicId, productId)
    }

    private fun setupViews() {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            // This is bumped before clearing, so a 100 ms append still pending from the old list
            // sees a changed count and does nothing.
            refreshCount++
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            viewModel.loadTemplateList(topicId, productId, refresh = true)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadTemplateList(topicId, productId)
        }
        initStaggeredGridLayoutManager(binding.templateRecycler, this)
        binding.templateRecycler.adapter = adapter
        // doneTv must be registered here, or the child click listener below never fires.
        adapter.addChildClickViewIds(R.id.doneTv)
        adapter.setOnItemClickListener { adapter, view, position ->
            selectedPostId = (this.adapter.data[position] as TemplateItemBean).getPostId()
            if ((this.adapter.data[position] as TemplateItemBean).isTemplate()) {
                setPageSeed("LyricsTemplate", "blank_diy")
                loadDiyTemplate()
            } else {
                setPageSeed("LyricsTemplate", "on_pic_click", "production=" + selectedPostId)
                PostNavigator.openPost(this@ChooseTemplateActivity, selectedPostId, 2)
                ViewPostCache.addPost(ViewPostMo(selectedPostId, 2))
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.doneTv -> {
                    selectedPostId = (this.adapter.data[position] as TemplateItemBean).getPostId()
                    setPageSeed("LyricsTemplate", "on_diy_button", "production=" + selectedPostId)
                    ViewPostCache.addPost(ViewPostMo(selectedPostId, 2))
                    loadDiyTemplate()
                }
            }
        }
        // This runs for each exposed item. Blank templates are kept out of ViewPostCache but still
        // reported as page slides.
        exposureHelper.listener = object : StaggeredExposureHelper.ItemListener<TemplateItemBean> {
            override fun onExposed(bean: TemplateItemBean) {
                if (bean != null && !bean.isTemplate()) {
                    ViewPostCache.addPost(ViewPostMo(bean.getPostId(), 1))
                }
                setPageExtra("LyricsTemplate", "pageSlide", "production=" + bean?.getPostId())
            }
        }
    }

    private fun observeViewModel() {
        // Caching the detail and requesting the custom URL right away continues the chain started
        // by loadDiyTemplate.
        viewModel.productDetail.observe(this@ChooseTemplateActivity) {
            productDetailPair = it
            requestProductDetail()
        }
        // This hides the loading that loadDiyTemplate showed, then opens the SKU selector.
        viewModel.customUrl.observe(this@ChooseTemplateActivity) {
            hideLoading()
            showSkuSelector(it)
        }
        // Both refresh and load-more are finished, because either one may have started this
        // request.
        viewModel.template.observe(this@ChooseTemplateActivity) {
            showContent()
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // Once a page reports no more data, load-more stops asking for pages.
            if (!it.hasMore) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            // The empty state appears only if nothing is shown yet. An empty later page goes to
            // the append path and inserts zero items.
            if (it.items.isEmpty() && adapter.data.isEmpty()) {
                showEmpty()
            } else {
                val pos = adapter.data.size
                if (pos == 0) {
                    adapter.data.addAll(it.items)
                    adapter.setList(adapter.data)
                } else {
                    // For example, generation 0 is captured, a refresh then sets refreshCount to 1
                    // within 100 ms, and the delayed block returns without adding stale items.
                    val generation = refreshCount
                    binding.smartRefreshLayout.postDelayed({
                        if (generation != refreshCount) return@postDelayed
                        adapter.data.addAll(it.items)
                        // With 20 items shown and 10 new ones, this notifies positions 20 to 29.
                        adapter.notifyItemRangeInserted(pos, it.items.size)
                    }, 100)
                }

            }
        }
    }

    /**
     * Despite its name, this requests the custom URL for the selected post. The result arrives
     * through the customUrl observer.
     */
    private fun requestProductDetail() {
        viewModel.loadCustomUrl(selectedPostId, topicId, productId)
    }

    fun showSkuSelector(oneClickCustomUrl: String?) {
        // Without product detail the selector does not launch, though the loading has already been
        // hidden.
        if (productDetailPair == null) return
        skuLauncher.setCallback {
            val url = oneClickCustomUrl + "&sku_id=" + it?.skuId
            ProductRouter.instance.open(this, url)
        }.launch(
            SkuParams(
                productDetailPair!!.first.skus,
                productDetailPair!!.first.attrList,
                productDetailPair!!.second,
                productDetailPair!!.first.customType == "108",
                productDetailPair!!.first.showSelectSkuPage || productDetailPair!!.first.showSelectSkuPageV2,
                productDetailPair!!.first.labels
            )
        )
    }

    /**
     * This shows loading, then either loads the product detail, whose observer continues the
     * chain, or requests the custom URL directly.
     */
    fun loadDiyTemplate() {
        showLoading()
        if (productDetailPair == null) {
            viewModel.loadProductDetail(productId.toInt())
        } else {
            requestProductDetail()
        }
    }

    /**
     * Loading, empty and content states are drawn over smartRefreshLayout.
     */
    override fun getStateTargetView(): View {
        return binding.smartRefreshLayout
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back from an opened post reports the page view
        // again.
        reportPageView("LyricsTemplate")
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun getUploadUrl() = "LyricsTemplate"
}
