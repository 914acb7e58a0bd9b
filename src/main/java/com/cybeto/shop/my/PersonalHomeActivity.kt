/*
 * Shows a user's personal page: the avatar and name above two tabs, one for works and one for
 * custom shows, each titled with its count. onCreate takes the userId from the intent extras, lets
 * a deep-link query parameter override it, then asks the view model for the user's info. The first
 * mineInfo emission builds the tab navigator and pager. Later emissions, such as reloads caused by
 * the "publishDesign" bus event, only rewrite the two tab titles through titleViews, which
 * TabAdapter fills as the navigator creates its title views. Errors switch the screen to its error
 * state, and onRetry reloads the same user.
 */
package com.cybeto.shop.my

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.cybeto.common.view2.getActivityColor
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.lifecycle.LiveDataBus
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.ViewPager2Helper
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.adapter.PersonalFragmentStatePagerAdapter
import com.cybeto.shop.my.databinding.ActivityPersonalHomeBinding
import com.cybeto.shop.my.view.CustomPagerTitleView
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人主页
 */
class PersonalHomeActivity :  BaseViewBindingAct<ActivityPersonalHomeBinding>() {

    /**
     * Resolved lazily through Koin the first time it is accessed.
     */
    val viewModel: MineCustomDesignViewModel by viewModel()

    private lateinit var tabNavigator:CommonNavigator

    /**
     * 他人的主页id
     */
    var userId:String? = null

    /**
     * Starts from the "index" extra and is kept in step with the selected page by the page-change
     * callback.
     */
    var currentTab: Int = 0

    /**
     * Guards initTabs so the navigator and pager adapter are created only once per activity.
     */
    var isTabsReady = false

    /**
     * One name serves as the upload URL, the page-view report and the analytics seed.
     */
    val pageName = "personal_custom_design"

    override fun getUploadUrl(): String = pageName


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vBack.setOnClickListener { onBackPressed() }
        userId = intent.getStringExtra("userId")
        currentTab = intent.getIntExtra("index", 0)
        // Must run after the extra is read, so that a deep-link userId takes priority and the
        // extra stays as the fallback.
        readUserIdFromIntent()
        // The empty state remains until the first user info arrives or an error is reported.
        showEmpty()
        viewModel.mineInfo.observe(this) {
            val path = it?.user?.avatar ?: ""
            ImageLoadHelper.loadCircleImage(this,binding.ivAvatar,path)
            val nick = it?.user?.name ?: ""
            binding.tvName.text = nick
            if (!isTabsReady) {
                initTabs(it?.workNum ?: 0, it?.customShowNum ?: 0)
                isTabsReady = true
            }else {
                val workNum = it?.workNum ?: 0
                val customNum = it?.customShowNum ?: 0
                // Indexes 0 and 1 follow the order TabAdapter received the titles in: works first,
                // then custom shows.
                titleViews[0].text = "作品($workNum)"
                titleViews[1].text = "定制秀($customNum)"
            }
            showContent()
        }

        viewModel.errorLiveData.observe(this){
            showError()
        }

        viewModel.getUserInfo(userId)

        // Reloads the counts whenever a design is published elsewhere in the app.
        LiveDataBus.getChannel<Boolean>("publishDesign").observe(this){
            viewModel.getUserInfo(userId)
        }
    }

    /**
     * TabAdapter fills this with one view per tab so later data can retitle the tabs; it is
     * cleared in onDestroy.
     */
    val titleViews:MutableList<CustomPagerTitleView> = ArrayList()

    private fun initTabs(worksNumber:Int,designNumber:Int){
        isTabsReady = true
        val title = ArrayList<String>()
        title.add("作品($worksNumber)")
        title.add("定制秀($designNumber)")
        val commonNavigator = CommonNavigator(this)
        tabNavigator = commonNavigator
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabAdapter(title,this)
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Position 0 is reported as "production" and any other position as "custom".
                val financeEvent = if (position == 0) "production" else "custom"
                setPageSeed(this,pageName,"product_custom_tap",financeEvent)
                currentTab = position
            }
        })
        binding.tabs.navigator = tabNavigator
        binding.viewPager.adapter = PersonalFragmentStatePagerAdapter(this,userId)
        // Ties the indicator to pager scrolling and selection, so tabs and pages stay in step.
        ViewPager2Helper.bind(binding.tabs, binding.viewPager)
        // A limit of 2 keeps both tab pages alive instead of recreating them on swipe.
        binding.viewPager.offscreenPageLimit = 2
        // Opens on the tab requested through the "index" extra; the default is 0.
        binding.viewPager.setCurrentItem(currentTab)
    }

    override fun onDestroy() {
        super.onDestroy()
        titleViews.clear()
    }

    override fun onResume() {
        super.onResume()
        reportPageView(this, pageName)
    }

    private fun readUserIdFromIntent() {
        val uri = intent?.data
        if (uri != null){
            // The Elvis operator keeps the extra's userId when the URI has no userId query
            // parameter.
            userId = uri.getQueryParameter("userId") ?: userId
        }
    }

    private class TabAdapter(private val list: List<String>, val activity: PersonalHomeActivity) : CommonNavigatorAdapter() {

        override fun getCount(): Int = list.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Exact mode uses the fixed 15dp width instead of the title width. The 1.5dp radius is
            // half of the 3dp height, which gives the line rounded ends.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
            indicator.setLineWidth(UIUtil.dip2px(context, 15.0).toFloat())
            indicator.setRoundRadius(UIUtil.dip2px(context, 1.5).toFloat())
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(2.0f)
            indicator.setColors(activity.getActivityColor(R.color.text_36))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val commonPagerTitleView = CustomPagerTitleView(context)
            // Registers each created title view so the mineInfo observer can update its count text
            // later.
            activity.titleViews.add(commonPagerTitleView)
            commonPagerTitleView.setNormalColor(activity.getActivityColor(R.color.text_99))
            commonPagerTitleView.setSelectedColor(activity.getActivityColor(R.color.text_22))
            commonPagerTitleView.text = list[index]
            commonPagerTitleView.setNormalTextType(Typeface.BOLD)
            commonPagerTitleView.setSelectedTextType(Typeface.BOLD)
            commonPagerTitleView.setTextSize(16f)
            commonPagerTitleView.setOnClickListener {
                // A tap switches the pager, and the binding made in initTabs then moves the
                // indicator.
                activity.binding.viewPager.setCurrentItem(index)
            }
            return commonPagerTitleView
        }

    }

    /**
     * 获取这个布局中真实的显示区域
     */
    override fun getStateTargetView(): View = binding.viewPager

    /**
     * Repeats the initial request with the same resolved userId.
     */
    override fun onRetry() {
        viewModel.getUserInfo(userId)
    }

    override fun isTransparentStatusBar(): Boolean = true

}
