package com.cybeto.shop.home.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.r.a
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.ext.view2.dpToPx
import com.cybeto.common.ext.view2.getContextColor
import com.cybeto.common.model.main.HomeBannerListMo
import com.cybeto.common.model.main.HomeNewBannerMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.home.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class HomeBannerProvider(context: Context) : a<WaterMultiMo>() {
    /**
     * Holds only the most recently bound banner; o and p start and stop that one, whichever holder
     * they receive.
     */
    private var banner: Banner<HomeNewBannerMo, HomeDesignBannerAdapter>? = null

    init {
        s(context)
    }

    override fun g(): Int {
        return 0
    }

    override fun h(): Int {
        return R.layout.item_water_banner
    }

    override fun o(holder: BaseViewHolder) {
        super.o(holder)
        banner?.start()
    }

    override fun p(holder: BaseViewHolder) {
        super.p(holder)
        banner?.stop()
    }

    //轮播图改变监听
    fun onBannerPageChanged(position: Int, data: List<HomeNewBannerMo?>?) {
        // show works as a reported flag, so each banner object is logged at most once and then
        // marked true. A null item or a null show is never logged. A position outside data throws.
        if (data?.get(position)?.show == false) {
            setPageExtra("home", "banner_slide", "product_id=${data[position]?.redirectUrl}")
            data[position]?.show = true
        }
    }

    //填充布局
    override fun a(holder: BaseViewHolder, item: WaterMultiMo) {
        // Throws ClassCastException for any other type; getItemType sends only HomeBannerListMo to
        // type 0.
        item as HomeBannerListMo
        // A null or empty list returns before the banner field is reassigned, so it keeps the
        // previous bind's banner.
        if (item.banners == null) return
        if (item.banners?.size == 0) return
        banner = holder.getView(R.id.banner)
        banner?.setNestedScrollingEnabled(false)
        banner?.setBannerRound(DisplayUtils.dpToPx(f(), 8))
        banner?.setAdapter(
            HomeDesignBannerAdapter(
                item.banners, f() as FragmentActivity
            )
        )?.setIndicator(CircleIndicator(banner?.context))?.setIndicatorWidth(
            dpToPx(
                banner?.context, 6
            ), dpToPx(banner?.context, 6)
        )
            ?.setIndicatorSelectedColor(getContextColor(banner?.context, R.color.text_36))
            ?.setIndicatorNormalColor(getContextColor(banner?.context, R.color.white))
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
        // Page 0 is reported here as well; the show flag stops a second log if onPageSelected also
        // fires for it.
        onBannerPageChanged(0, item.banners)
        banner?.viewPager2?.getChildAt(0)?.setNestedScrollingEnabled(false);
    }
}
