/*
 * Shows the shop home screen: a collapsing app bar with optional promotional banners, a product
 * list, and a tab strip of categories driving a ViewPager2, all inside a pull-to-refresh layout.
 * onViewCreated shows loading, requests home data from HomeViewModel and registers observers. Each
 * data result then fills the list, banners and categories, while an error switches to the error
 * state. Refresh, retry and expandAppBar call the view model again, so the same observers rebind
 * the screen on every load. Page views and the unread message count are refreshed on resume and
 * whenever the fragment is unhidden; the count is fetched only for logged-in users.
 */
package com.cybeto.shop.home.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.getContextColor
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible
import com.cybeto.common.lifecycle.BaseViewBindingFrg
import com.cybeto.common.model.main.HomeCategoriesMo
import com.cybeto.common.model.main.HomeNewBannerMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.ViewPager2Helper
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.home.R
import com.cybeto.shop.home.adapter.HomeAppbarBannerAdapter
import com.cybeto.shop.home.adapter.HomeCategoriesStatePagerAdapter
import com.cybeto.shop.home.databinding.FragmentHomeNewBinding
import com.cybeto.shop.home.vm.HomeViewModel
import com.youth.banner.listener.OnPageChangeListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeNewFragment : BaseViewBindingFrg<FragmentHomeNewBinding>() {

    /**
     * True while the tab strip has the white background, so the offset listener recolors it only
     * when the threshold is crossed, not on every scrolled pixel.
     */
    var titleBarWhite = false
    /**
     * Set when a home data result arrives and stays true after later refreshes.
     */
    var dataLoaded = false

    companion object {
        fun create(): HomeNewFragment {
            return HomeNewFragment()
        }
    }

    /**
     * Created on first access and then reused, so every load, observer and message count goes
     * through this one instance.
     */
    val viewModelLazy: HomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<HomeViewModel>()
    }
    /**
     * Page name passed to page-view reports and seed logging, both here and from
     * CategoryPagerAdapter.
     */
    val pageName = "home"
    /**
     * Lets the first selection of page 0, which comes from binding the pager rather than from a
     * swipe, go unlogged. It is cleared on that first skip and never set again.
     */
    var initialTabPending = true
    /**
     * Kept so the callback from an earlier load can be unregistered before a new one is added.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * A null or empty list shows v1 and hides v2 and the banner row; otherwise the reverse, and
     * the banner is rebuilt from the new list. The fragment must be attached to a
     * FragmentActivity, because the cast throws otherwise.
     */
    fun bindTopBanners(b: List<HomeNewBannerMo>?) {
        if (b == null || b.isEmpty()) {
            mBinding.v1.visible()
            mBinding.v2.gone()
            mBinding.llBarBanner.gone()
        } else {
            mBinding.v1.gone()
            mBinding.v2.visible()
            mBinding.llBarBanner.visible()
            val activity = context as FragmentActivity
            // 活动Banner
            val banner = mBinding.barBanner.setAdapter(HomeAppbarBannerAdapter(b, activity))
            // A single banner gets no page indicator. With two or more, the dot indicator is
            // attached, and its dots are 4dp in both states.
            if (b.size > 1) {
                mBinding.indicator.visible()
                banner.setIndicator(mBinding.indicator, false)
            }
            banner.setIndicatorWidth(dpToPx(banner.context, 4), dpToPx(banner.context, 4))
            banner.setIndicatorSelectedColor(banner.context.getContextColor(R.color.text_22))
            banner.setIndicatorNormalColor(Color.parseColor("#D8D8D8"))
            // Each page selection reports that banner's exposure, and reportBannerExposure keeps a
            // banner from being reported twice.
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    reportBannerExposure(position, b)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // 滚动不拦截
            banner.setIntercept(false)
            // 默认会报光第一个Banner
            reportBannerExposure(0, b)
        }
    }

    /**
     * A null or empty list rebinds nothing, so the previous tabs and pages stay.
     */
    private fun bindCategories(b: List<HomeCategoriesMo>?) {
        if (b == null || b.size == 0) {
            return
        }
        // 滑动tab 监听
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(CategoryPagerAdapter(b, this))
        // 监听页面切换 (the previous load's callback goes first, so a refresh does not add a second one)
        pageChangeCallback?.let { mBinding.vp.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: after binding, page 0 is selected and skipped. A later swipe to page 2
                // logs "value=" plus the third category's name.
                if (initialTabPending && position == 0) {
                    initialTabPending = false
                } else if (position < b.size) {
                    setPageSeed(this, pageName, "mid_slide", "value=" + b[position].name)
                }
            }
        }
        mBinding.vp.registerOnPageChangeCallback(pageChangeCallback!!)
        mBinding.albumTabs.setNavigator(commonNavigator)
        val adapter = HomeCategoriesStatePagerAdapter(this, b)
        mBinding.vp.adapter = adapter
        ViewPager2Helper.bind(mBinding.albumTabs, mBinding.vp)
        // Keeps about half the pages alive on each side, and never fewer than 1, which ViewPager2
        // requires. For example, 7 categories give 3 and 1 category gives 1.
        mBinding.vp.offscreenPageLimit = maxOf(1, b.size / 2)
        mBinding.vp.currentItem = 0
    }

    /**
     * Reports only when the banner's show flag is exactly false, then sets it to true, so each
     * banner object is reported once. A null flag or null item is skipped. The position must be
     * inside the list, because it is indexed before any check.
     */
    fun reportBannerExposure(position: Int, list: List<HomeNewBannerMo>?) {
        if (list == null || list[position]?.show != false) {
            return
        }
        setPageExtra("home", "activity_banner")
        list[position]?.show = true
    }

    /**
     * Expands the app bar and triggers a refresh.
     */
    fun expandAppBar() {
        mBinding.appBar.setExpanded(true)
        mBinding.srf.autoRefresh()
    }

    /**
     * Hiding and showing the fragment does not call onResume, so the page view and message count
     * are repeated here when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reportPageView(this, pageName)
            if (activity == null) return

            val activity = requireActivity()
            // The unread count is fetched only when the login cookie is present, and its result
            // reaches the header badge through readMessageCount.
            if (LoginStateChecker.hasEnggoCookie(activity)) {
                viewModelLazy.loadReadMessage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reportPageView(this, pageName)
        if (activity == null) return

        val activity = requireActivity()
        if (LoginStateChecker.hasEnggoCookie(activity)) {
            viewModelLazy.loadReadMessage()
        }
    }

    fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // added again in the next onViewCreated without duplicates.
        viewModelLazy.getHomeBaseInfo().observe(viewLifecycleOwner) {
            // Every successful load, including pull-to-refresh, rebinds the list, banners and
            // categories from the new data.
            showContent()
            dataLoaded = true
            mBinding.srf.finishRefresh()
            mBinding.applyList.setData(it.shelves)
            bindTopBanners(it.topicBanners)
            bindCategories(it.categories)
        }
        viewModelLazy.errorLiveData.observe(viewLifecycleOwner) {
            showError()
            mBinding.srf.finishRefresh()
        }
        viewModelLazy.readMessageCount.observe(viewLifecycleOwner) {
            mBinding.header.setBadgeCount(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading2()
        // The load starts before the observers are added; LiveData still delivers the latest value
        // to a new observer.
        viewModelLazy.loadHomeBaseInfo()
        observeViewModel()
        mBinding.srf.setEnableLoadMore(false)
        // Load-more is off, so pulling down only reloads the whole home data.
        mBinding.srf.setOnRefreshListener { viewModelLazy.loadHomeBaseInfo() }

        val barHeight = DisplayUtils.dpToPx(requireActivity(), 58)
        // Disable nested scrolling of the pager's inner RecyclerView and double its touch slop
        val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        field.setAccessible(true)
        val recyclerView = field.get(mBinding.vp) as RecyclerView
        recyclerView.isNestedScrollingEnabled = false
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.setAccessible(true)
        val slop = touchSlop.get(recyclerView) as Int
        touchSlop.set(recyclerView, slop * 2)
        mBinding.appBar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The tabs turn white once the bar has collapsed to within barHeight of its full
                // height. Example: a 300px bar with a 174px barHeight gives a 126px threshold, so
                // an offset of -100 stays gray and -130 turns white.
                if (mBinding.appBar.height - barHeight > -verticalOffset) {
                    if (titleBarWhite) {
                        titleBarWhite = false
                        mBinding.albumTabs.setBackgroundColor(context.getContextColor(R.color.gray_f7))
                    }
                } else {
                    if (!titleBarWhite) {
                        titleBarWhite = true
                        mBinding.albumTabs.setBackgroundColor(
                            context.getContextColor(
                                R.color.white
                            )
                        )
                    }
                }
            }

        })
    }

    override fun getStateTargetView(): View {
        return mBinding.srf
    }

    override fun onRetry() {
        showLoading2()
        viewModelLazy.loadHomeBaseInfo()
    }

    /**
     * Builds the category tab titles from the same list as the pager, so each tab index matches
     * its page index.
     */
    private class CategoryPagerAdapter(
        private val categories: List<HomeCategoriesMo>,
        private val fragment: HomeNewFragment
    ) :
        CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return categories.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            // The line has zero height and zero width, so no underline is drawn; selection shows
            // through the title color and icon instead.
            val indicator = LinePagerIndicator(context)
            indicator.setMode(2)
            indicator.setLineHeight(0f)
            indicator.setLineWidth(0f)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = CommonPagerTitleView(context)
            val titleView =
                LayoutInflater.from(context).inflate(R.layout.tab_categories, null)
            val name = titleView.findViewById<TextView>(R.id.tv_name)
            val title = titleView.findViewById<TextView>(R.id.tv_title)
            val tag = titleView.findViewById<ImageView>(R.id.iv_flag)
            name.text = categories[index].name
            title.text = categories[index].subtitle
            simplePagerTitleView.setContentView(titleView)
            simplePagerTitleView.setPadding(0, 0, DisplayUtils.dpToPx(context, 6), 0)
            // 处理标题的作用
            simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A tap logs the category as a seed, then moves the pager to that page.
                    val seed = "value=" + categories[index].name
                    setPageSeed(this, fragment.pageName, "mid_slide", seed)
                    fragment.mBinding.vp.setCurrentItem(index)
                }
            })
            // A selected title turns red and shows the category's selected icon; a deselected one
            // turns gray and shows the unselected icon. A null icons object passes a null url to
            // the loader.
            simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onDeselected(index: Int, totalCount: Int) {
                    name.setTextColor(Color.parseColor("#444444"))
                    val icons = categories[index].icons
                    ImageLoadHelper.loadImageWithScheme(tag, icons?.unselectedUrl)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                }

                override fun onSelected(index: Int, totalCount: Int) {
                    name.setTextColor(Color.parseColor("#FF3636"))
                    val icons = categories[index].icons
                    ImageLoadHelper.loadImageWithScheme(tag, icons?.selectedUrl)
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                }
            })
            return simplePagerTitleView
        }
    }
}
