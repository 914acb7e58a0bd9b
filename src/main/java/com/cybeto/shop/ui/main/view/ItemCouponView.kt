/*
 * A custom FrameLayout that shows one coupon: setData loads the coupon's image, picks an icon by
 * coupon type and makes the whole view open the coupon's url when tapped.
 */
package com.cybeto.shop.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cybeto.common.model.main.HomePacketMo
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.StringUtils
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.databinding.ItemMyCouponBinding

class ItemCouponView : FrameLayout {
    lateinit var mBinding: ItemMyCouponBinding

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
        mBinding = ItemMyCouponBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** 展示角标 */
    fun showBadge() {
        // Nothing in this class hides the divider again, so a reused view keeps it.
        mBinding.divider.visibility = View.VISIBLE
    }

    fun setData(myCouponsListMo: HomePacketMo.MyCouponsListMo?) {
        // A null coupon returns early, keeping the previous image, icon and click listener.
        if (myCouponsListMo == null) return
        ImageLoadHelper.loadImageWithScheme(mBinding.couponImage, myCouponsListMo.imageUrl)
        // Types other than 1 and 2 leave the icon as it was.
        if (myCouponsListMo.couponType == 1) {
            mBinding.iconImage.setImageResource(R.drawable.coupon1)
        } else if (myCouponsListMo.couponType == 2) {
            mBinding.iconImage.setImageResource(R.drawable.coupon2)
        }
        // Each call replaces the previous listener, and the url passes through
        // StringUtils.filterHttpText before it is opened.
        setOnClickListener {
            UrlOpener.openWebPage(context, StringUtils.filterHttpText(myCouponsListMo.url))
        }
    }
}
