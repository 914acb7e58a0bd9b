/*
 * Header bar with a search entry and a notice entry, each with a debounced click. The search click
 * records an analytics seed and then routes to the product search page.
 */
package com.cybeto.shop.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.blankj.utilcode.util.ActivityUtils
import com.sankuai.waimai.router.Router
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.home.databinding.LayoutHomeHeaderBinding
import com.cybeto.shop.home.ui.StationLetterActivity

class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: LayoutHomeHeaderBinding

    init {
        initView()
    }

    private fun initView() {
        mBinding =
            LayoutHomeHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.searchLayout.setDebouncedClickListener {
            this.setPageSeed("home", "search_box")
            Router.startUri(context, "/search_product")
        }
        mBinding.noticeLayout.setDebouncedClickListener {
            // Nothing happens if no activity can be found from the context or if the login check
            // returns false. Otherwise the station letter screen opens.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                if (LoginStateChecker.checkLoginStatus(activity)) {
                    context.startActivity(Intent(context, StationLetterActivity::class.java))
                }
            }
        }
    }

    fun setBadgeCount(count: Int) {
        // A count of 0 gives a transparent badge. If the image is not yet laid out, the badge is
        // drawn on a posted pass.
        BadgeHelper.showBadge(mBinding.noticeImage, count)
    }
}
