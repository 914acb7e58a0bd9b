/*
 * A custom FrameLayout that inflates its binding in every constructor and holds up to three coupon
 * slots, each an ItemCouponView. setCouponList fills the slots from the front of the list and
 * hides the unused ones. It adds a badge only to the third slot and sets the left margin of the
 * no-data block according to how many slots are shown.
 */
package com.cybeto.shop.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.cybeto.common.model.main.HomePacketMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.databinding.HomeCouponViewBinding
import java.util.Date

/**
 * 首页优惠券view
 */
class HomeCouponView : FrameLayout {
    lateinit var mBinding: HomeCouponViewBinding
    var before: Date? = null
    var now: Date? = null

    /**
     * The shorter constructors chain to the three-argument one, so initBinding runs exactly once
     * whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    private fun initBinding() {
        mBinding = HomeCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 优惠券数组,目前展示最多3个，取前三个
     */
    private fun setCouponList(myCouponsList: List<HomePacketMo.MyCouponsListMo>?) {
        // Null or empty input returns before any view is touched, which leaves whatever the
        // previous call showed.
        if (myCouponsList == null || myCouponsList.isEmpty()) {
            return
        }
        mBinding.rlCoupon.visibility = View.VISIBLE
        val relativeParams =
            mBinding.llNodata.layoutParams as RelativeLayout.LayoutParams
        // Margins grow with the slot count: 106dp for one, 188dp for two and 245dp for three or
        // more. Lists longer than three show only their first three items.
        when (myCouponsList.size) {
            0 -> {
                mBinding.viewAd1.visibility = View.GONE
                mBinding.viewAd2.visibility = View.GONE
                mBinding.viewAd3.visibility = View.GONE
            }

            1 -> {
                mBinding.viewAd1.visibility = View.VISIBLE
                mBinding.viewAd1.setData(myCouponsList[0])
                mBinding.viewAd2.visibility = View.GONE
                mBinding.viewAd3.visibility = View.GONE
                relativeParams.leftMargin = DisplayUtils.dpToPx(context, 106)
            }

            2 -> {
                mBinding.viewAd1.setData(myCouponsList[0])
                mBinding.viewAd2.setData(myCouponsList[1])
                mBinding.viewAd1.visibility = View.VISIBLE
                mBinding.viewAd2.visibility = View.VISIBLE
                mBinding.viewAd3.visibility = View.GONE
                relativeParams.leftMargin = DisplayUtils.dpToPx(context, 188)
            }

            else -> {
                mBinding.viewAd1.setData(myCouponsList[0])
                mBinding.viewAd2.setData(myCouponsList[1])
                mBinding.viewAd3.setData(myCouponsList[2])
                //设置第三个优惠的视图的角标展示
                mBinding.viewAd3.showBadge()
                mBinding.viewAd1.visibility = View.VISIBLE
                mBinding.viewAd2.visibility = View.VISIBLE
                mBinding.viewAd3.visibility = View.VISIBLE
                relativeParams.leftMargin = DisplayUtils.dpToPx(context, 245)
            }
        }
        // Assigning the params back, rather than only changing the object, makes the new margin
        // apply on the next layout pass.
        mBinding.llNodata.layoutParams = relativeParams
    }
}
