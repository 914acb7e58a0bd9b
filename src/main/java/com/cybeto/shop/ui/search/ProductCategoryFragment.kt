/*
 * Shows a product category page that loads shelves from the API. Collection names become a tab
 * strip bound to a ViewPager, and a two-column grid lists each collection as a title row followed
 * by its products. sectionPositions links the two views: populateAdapter records where each title
 * sits, a tab click scrolls the grid to that position, and scrolling the grid moves the ViewPager
 * back to the matching tab. fetchCategories runs when the view is created, on retry and whenever a
 * FlagHolder event arrives. setupTabs must run before populateAdapter, because populateAdapter
 * reads categoryNames to pick the starting tab.
 */
package com.cybeto.shop.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.lifecycle.BaseViewBindingFrg
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.main.HomeCollectionsMo
import com.cybeto.common.model.main.HomeListMo
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.waterfalls.GridLayoutExposureHelper
import com.cybeto.shop.R
import com.cybeto.shop.adapter.HomeListAdapter
import com.cybeto.shop.adapter.HomeTabPagerAdapter
import com.cybeto.shop.adapter.home.ProductItemEntry
import com.cybeto.shop.adapter.home.TitleItem
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.databinding.FragmentProductCategoryBinding
import com.cybeto.shop.ui.login.ThirdLoginHelper
import com.cybeto.shop.ui.search.view.SearchEmptyView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductCategoryFragment : BaseViewBindingFrg<FragmentProductCategoryBinding>() {
    private var magicIndicator: MagicIndicator? = null
    var hotProductText: TextView? = null
    private var navigator: CommonNavigator? = null
    var recyclerView: RecyclerView? = null
    var viewPager: ViewPager? = null
    var adapter: HomeListAdapter? = null
    private var emptyView: SearchEmptyView? = null
    var homeList: HomeListMo? = null
    private var exposureHelper: GridLayoutExposureHelper? = null
    /**
     * Adapter positions of each collection's title row, indexed like categoryNames; for example,
     * collections of 3 and 4 products give [0, 4].
     */
    private val sectionPositions = mutableListOf<Int>()
    /**
     * Section index last synced by the scroll listener. It starts at -1, so the first scroll
     * always sets the ViewPager.
     */
    private var selectedIndex = -1

    /**
     * Read once from the arguments written by newInstance. When it is null or absent, no tab name
     * matches and the first tab is used.
     */
    val textArgument by lazy { arguments?.getString(ARG_TEXT) }

    val categoryNames = mutableListOf<String>()

    val pageName = "product_category"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered with the first view and unregistered in onDestroy, so events keep arriving
        // while the fragment exists, even after its view is gone.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the exposure callback, which refers to the adapter and the fragment, before
        // unregistering from the bus.
        exposureHelper?.listener = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any FlagHolder posted on the bus reloads the whole page on the main thread; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FlagHolder) {
        fetchCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        magicIndicator = requireBinding().tabLayout
        hotProductText = requireBinding().title
        recyclerView = requireBinding().recyclerView
        viewPager = requireBinding().viewPager
        emptyView = requireBinding().btn
        AnalyticsTracker.getInstance().trackPage(pageName)

        // The empty view's button reloads the same way onRetry does.
        emptyView?.setActionButton("重新加载") { refresh() }
        view.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener { onSearchClick() }
        adapter = HomeListAdapter(context as FragmentActivity)
        adapter?.setProductClickListener { showToast(it) }
        val manager = GridLayoutManager(activity, 2)
        // Header rows and TitleItem rows span both columns, so each collection starts on its own
        // full-width row. Every other position takes one column, giving two products per row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter != null && adapter!!.isHeaderPosition(position)) {
                    manager.spanCount
                } else {
                    if (adapter != null && adapter!!.isDataPosition(position)) {
                        if (adapter!!.getItem(position) is TitleItem) {
                            manager.spanCount
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                }
            }
        }

        recyclerView?.layoutManager = manager
        // Walks sectionPositions from last to first and picks the last title at or above the first
        // visible row. With [0, 4] and first visible position 5, i = 1 is chosen.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                for (i in sectionPositions.indices.reversed()) {
                    if (firstVisiblePosition >= sectionPositions[i]) {
                        // Changes the page only when the section differs, so repeated scroll
                        // frames within one section do not reset the ViewPager.
                        if (selectedIndex != i) {
                            viewPager?.currentItem = i
                        }
                        selectedIndex = i
                        break
                    }
                }
            }
        })

        requireBinding().image.setOnClickListener { onBackClick() }

        recyclerView?.adapter = adapter

        exposureHelper = GridLayoutExposureHelper(recyclerView, this)
        exposureHelper?.listener = object : GridLayoutExposureHelper.PositionListener {
            override fun onExposed(position: Int) {
                // The bounds check skips exposed positions beyond the adapter's item list.
                val count = adapter?.items?.size ?: 0
                if (position < count) {
                    val item = adapter?.items?.get(position)
                    // Only product rows with a non-null mProductItems are reported, each with its
                    // product id; title rows are ignored.
                    if (item is ProductItemEntry && item.mProductItems != null) {
                        setPageExtra(this, pageName, "classify_product", "product_id=${item.mProductItems.productId}")
                    }
                }
            }
        }
        // The request callbacks below replace this loading state with content or an error.
        showLoading2()
        fetchCategories()
    }

    /**
     * The recycler view is the view the base class uses for its loading, error and content states.
     */
    override fun getStateTargetView(): View = requireBinding().recyclerView

    override fun onRetry() {
        super.onRetry()
        refresh()
    }

    private fun refresh() {
        fetchCategories()
    }

    private fun fetchCategories() {
        // A network failure and a response without a model both show the error state. Only a
        // non-null model updates the header, tabs and grid.
        onLifecycle(RetrofitHolder.retrofit.create(ApiService::class.java)
                .homeShelves
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResult<HomeListMo>>() {
                    override fun handleError(e: Throwable) {
                        showError()
                    }

                    override fun handleData(data: CommonResult<HomeListMo>) {
                        if (data.model != null) {
                            showContent()
                            homeList = data.model
                            // An empty or null hotProduct falls back to a fixed label. This text
                            // also becomes the search keyword in onSearchClick.
                            if (TextUtils.isEmpty(data?.model?.hotProduct)) {
                                hotProductText?.text = "手机壳"
                            } else {
                                hotProductText?.text = data?.model?.hotProduct
                            }
                            // populateAdapter only appends to sectionPositions, so clearing it
                            // here stops a reload from keeping positions from the previous
                            // response.
                            sectionPositions.clear()
                            setupTabs(data.model!!.collections)
                            populateAdapter(data.model!!.collections.orEmpty())
                        } else {
                            showError()
                        }
                    }
                }))
    }

    /**
     * A null list returns early and leaves the previous tabs and names in place. Otherwise a new
     * navigator and pager adapter replace the old ones.
     */
    private fun setupTabs(list: List<HomeCollectionsMo>?) {
        if (list == null) return
        categoryNames.clear()
        for (mo in list) {
            categoryNames.add(mo.name)
        }

        // 创建 CommonNavigator 实例
        navigator = CommonNavigator(context)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = categoryNames.size

            override fun getIndicator(context: Context): IPagerIndicator {
                // The line indicator has zero size, so the title view's icon and text size are the
                // only signs of which tab is selected.
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 0f
                    lineWidth = 0f
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                val itemView = LayoutInflater.from(context).inflate(R.layout.tab_main_home_magic, null)
                val titleTv = itemView.findViewById<TextView>(R.id.tab_label)
                val indicatorImg = itemView.findViewById<ImageView>(R.id.tab_icon)
                titleTv.text = categoryNames[index]
                simplePagerTitleView.setContentView(itemView)
                simplePagerTitleView.setPadding(0, 0, DisplayUtils.dpToPx(context, 5), 0)
                // A tab click logs the category, moves the pager and scrolls the grid so that
                // section's title sits at the top. The index check covers tabs that have no
                // recorded section.
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        setPageSeed(this, pageName, "classify_tap", "type=${categoryNames[index]}")
                        viewPager?.currentItem = index
                        if (index < sectionPositions.size) {
                            val layoutManager = recyclerView?.layoutManager as GridLayoutManager
                            layoutManager.scrollToPositionWithOffset(sectionPositions[index], 0)
                        }
                    }
                })
                // The selected tab uses 18sp text and a visible icon. Deselected tabs use 15sp and
                // an INVISIBLE icon, which still takes layout space, so tab widths stay the same
                // when selection changes.
                simplePagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        indicatorImg.visibility = View.VISIBLE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        indicatorImg.visibility = View.INVISIBLE
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        // No-op
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        // No-op
                    }
                }
                return simplePagerTitleView
            }
        }
        magicIndicator?.navigator = navigator
        val pageAdapter = HomeTabPagerAdapter(categoryNames)
        viewPager?.adapter = pageAdapter
        // Binding lets ViewPager page changes drive the indicator, so the scroll listener's
        // currentItem updates also move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Clears the grid and rebuilds it from the collections. totalIndex counts one position per
     * title and one per product, which gives the value stored for each section.
     */
    private fun populateAdapter(list: List<HomeCollectionsMo>) {
        adapter?.clear()
        var totalIndex = 0
        for (homeCollectionsMo in list) {
            // add title
            adapter?.addItem(TitleItem(homeCollectionsMo.name, totalIndex))
            sectionPositions.add(totalIndex)
            totalIndex += 1 // title occupies one position
            // add product items
            if (homeCollectionsMo.items != null) {
                for (productItems in homeCollectionsMo.items!!) {
                    // indexOf gives the position of the first equal item in the collection. Even
                    // positions mark a left-column entry and odd positions a right-column entry.
                    val isLeft = (homeCollectionsMo.items!!.indexOf(productItems) % 2 == 0)
                    adapter?.addItem(ProductItemEntry(productItems, isLeft))
                    totalIndex += 1 // product item occupies one position
                }
            }
        }
        // scroll to the target category position through textArgument
        val targetIndex = categoryNames.indexOf(textArgument)
        val tIndex = if (targetIndex >= 0) targetIndex else 0
        viewPager?.currentItem = tIndex
        if (tIndex < sectionPositions.size) {
            val layoutManager = recyclerView?.layoutManager as GridLayoutManager
            layoutManager.scrollToPositionWithOffset(sectionPositions[tIndex], 0)
        }
    }

    private fun onSearchClick() {
        // Only logged-in users reach the search screen; otherwise the click does nothing here.
        if (ThirdLoginHelper.isLoggedIn(context as FragmentActivity)) {
            AnalyticsTracker.getInstance().trackClick(pageName, "top_search")
            val intent = Intent(context, SearchAct::class.java)
            // Passes the header text currently shown, the hot product or its fallback, as the
            // KEYWORD extra.
            intent.putExtra("KEYWORD", hotProductText?.text)
            startActivity(intent)
        }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    /**
     * Called by the adapter's product click listener; it passes the clicked value to
     * ProductRouter.openProduct.
     */
    private fun showToast(text: String?) {
        ProductRouter.instance.openProduct(context, text)
    }

    companion object {
        private const val ARG_TEXT = "text"
        /**
         * Stores text under ARG_TEXT, which textArgument reads lazily to choose the first tab
         * shown.
         */
        fun newInstance(text: String?): ProductCategoryFragment {
            val args = Bundle()
            args.putString(ARG_TEXT, text)
            val fragment = ProductCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
