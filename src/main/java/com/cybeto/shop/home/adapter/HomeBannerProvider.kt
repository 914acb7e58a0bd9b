/*
 * Renders the banner row of the home waterfall list. convert casts the item to HomeBannerListMo
 * and configures the row's Banner with an adapter, rounded corners, an indicator and a page
 * listener. It also stores the Banner for the attach and detach callbacks. Each banner is reported
 * once, when its show flag is still false, through onBannerPageChanged.
 */
package com.cybeto.shop.home.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.getContextColor
import com.cybeto.common.model.main.HomeBannerListMo
import com.cybeto.common.model.main.HomeNewBannerMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.home.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class HomeBannerProvider(context: Context) : BaseItemProvider<WaterMultiMo>() {
    /**
     * Holds only the most recently bound banner; the attach and detach callbacks start and stop that one, whichever holder
     * they receive.
     */
    private var banner: Banner<HomeNewBannerMo, HomeDesignBannerAdapter>? = null

    init {
        // convert uses this context for dp conversion and casts it to FragmentActivity, so it must
        // be one.
        this.context = context
    }

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_water_banner

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        banner?.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        banner?.stop()
    }

    //轮播图改变监听
    fun onBannerPageChanged(position: Int, data: List<HomeNewBannerMo?>?) {
        // Reports only when show is exactly false and then sets it true, so revisiting position 2
        // later sends nothing. A null list or a null element skips the report.
        if (data?.get(position)?.show == false) {
            setPageExtra("home", "banner_slide", "product_id=${data[position]?.redirectUrl}")
            data[position]?.show = true
        }
    }

    //填充布局
    override fun convert(holder: BaseViewHolder, item: WaterMultiMo) {
        // Throws if the item is not a HomeBannerListMo; the waterfall adapter maps only
        // HomeBannerListMo to type 0.
        item as HomeBannerListMo
        // A null or empty banner list leaves the row unconfigured and keeps the previously stored
        // banner.
        if (item.banners == null) return
        if (item.banners?.size == 0) return
        banner = holder.getView(R.id.banner)
        banner?.setNestedScrollingEnabled(false)
        banner?.setBannerRound(DisplayUtils.dpToPx(context, 8).toFloat())
        banner?.setAdapter(
            HomeDesignBannerAdapter(
                item.banners, context as FragmentActivity
            )
        )?.setIndicator(CircleIndicator(banner?.context))?.setIndicatorWidth(
            dpToPx(
                banner?.context, 6
            ), dpToPx(banner?.context, 6)
        )
            ?.setIndicatorSelectedColor(banner?.context.getContextColor(R.color.text_36))
            ?.setIndicatorNormalColor(banner?.context.getContextColor(R.color.white))
            ?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    onBannerPageChanged(position, item.banners)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // Reports page 0 directly here rather than waiting for a page-selected event.
        onBannerPageChanged(0, item.banners)
        // Also disables nested scrolling on the ViewPager2's first child, not only on the Banner
        // itself.
        banner?.viewPager2?.getChildAt(0)?.setNestedScrollingEnabled(false);
    }
}
