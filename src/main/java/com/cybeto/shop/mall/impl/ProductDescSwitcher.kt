/*
 * Picks a price header for a product by its discount type and fills it through showCouponDialog.
 * It then places a newly built title and subtitle view into the header's container and returns the
 * header's root view. The chosen host is kept so that updateCoupon can rebind the coupon text
 * later.
 */
package com.cybeto.shop.mall.impl

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.view2.gone
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.shop.mall.coupon.CouponDialogHost
import com.cybeto.shop.mall.coupon.ViewCallback
import com.cybeto.shop.mall.databinding.MallLayoutProductDescTitleBinding

/**
 * 快速切换布局
 **/
class ProductDescSwitcher  {

     private var layout: CouponDialogHost? = null

    fun bindDescription(
        fragmentActivity: FragmentActivity,
        productDetailBean: ProductDetailBean,
        couponBase: CouponBaseBean,
        viewCallback: ViewCallback
    ): View? {
        // Only "LimitDiscount" gets the countdown layout; "DailySales" and any other type fall
        // back to CouponPriceLayout.
        layout = when(productDetailBean.discounts.discountType){
            "DailySales" -> CouponPriceLayout()
            "LimitDiscount" -> TimePriceLayout()
            else ->CouponPriceLayout()
        }
        layout?.showCouponDialog(fragmentActivity,productDetailBean,couponBase,viewCallback)
        // Must run after showCouponDialog, because the container comes from the binding that call
        // inflates. Clearing the container first leaves exactly one title view in it.
        layout?.getContainer()?.removeAllViews()
        layout?.getContainer()?.addView(createTitleView(fragmentActivity, productDetailBean.productName, productDetailBean.productDesc))
        return layout?.getView()
    }

    /**
     * Does nothing until bindDescription has set a layout.
     */
    fun updateCoupon(couponBase: CouponBaseBean) {
        layout?.bindCoupon(couponBase)
    }

    /**
     * 描述
     */
    private fun createTitleView(activity: FragmentActivity, title: String, subTitle: String):View {
        val binding = MallLayoutProductDescTitleBinding.inflate(activity.layoutInflater)
        binding.titleTv.text = title
        // An empty title or subtitle hides its TextView instead of leaving a blank line.
        if (title.isEmpty()){
            binding.titleTv.gone()
        }
        binding.subTitleTv.text = subTitle
        if (subTitle.isEmpty()){
            binding.subTitleTv.gone()
        }
        return binding.root
    }
}
