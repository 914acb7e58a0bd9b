/*
 * Supplies the views of a banner carousel over HomeNewBannerMo items for a FragmentActivity.
 * onCreateHolder inflates a full-size item, and onBindView hands each item to its holder. The
 * holder sizes the image from the screen width, loads the item's url, and opens its redirectUrl on
 * a click when the login check passes.
 */
package com.cybeto.shop.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.model.main.HomeNewBannerMo
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.home.R
import com.youth.banner.adapter.BannerAdapter

class HomeAppbarBannerAdapter(mDatas: List<HomeNewBannerMo>, val activity: FragmentActivity) :
    BannerAdapter<HomeNewBannerMo, HomeAppbarBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onBindView(
        holder: BannerViewHolder,
        data: HomeNewBannerMo,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_appbar_banner, parent, false)
                .apply {
                    // Replaces the inflated params so the item fills the carousel in both
                    // dimensions.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
        private val bannerImage: ImageView = view.findViewById(R.id.iv_banner)

        fun bind(data: HomeNewBannerMo) {
            // The cast requires the image's parent to be a RelativeLayout.
            bannerImage.layoutParams = (bannerImage.layoutParams as RelativeLayout.LayoutParams).also {
                val screenWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity,24)
                it.width = screenWidth.toInt()
                // Keeps a 351:90 ratio; for example, a 1080 px screen at 3x density gives 1080 -
                // 72 = 1008 px wide and 1008 / 351 * 90 = 258 px high.
                it.height = (screenWidth / 351.toFloat() * 90).toInt()
            }
            ImageLoadHelper.loadImageWithScheme(bannerImage, data.url)

            bannerImage.setOnClickListener {
                if (LoginStateChecker.checkLoginStatus(activity)) {
                    // Records the seed with an empty value before navigating; nothing happens when
                    // the login check fails.
                    setPageSeed("home", "activity_banner")
                    ProductRouter.instance.open(activity, data.redirectUrl)
                }
            }
        }
    }
}
