/*
 * Builds the product-description header for coupon-style pricing. showCouponDialog inflates the
 * binding and stores the product, sends clicks on the coupon area to the ViewCallback, and shows
 * or hides the struck-through original price. It then passes the coupon fields to
 * CouponTextFormatter through bindCoupon. getView, getContainer and bindCoupon all read the
 * binding, so showCouponDialog must run before any of them.
 */
package com.cybeto.shop.mall.impl

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.shop.mall.coupon.CouponDialogHost
import com.cybeto.shop.mall.coupon.ViewCallback
import com.cybeto.shop.mall.databinding.MallLayoutProductDescCouponBinding
import com.cybeto.shop.mall.util.CouponTextFormatter

/**
 * 优惠券的子类
 **/
class CouponPriceLayout :  CouponDialogHost {

    /**
     * Set only by showCouponDialog; reading it earlier through getView, getContainer or bindCoupon
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MallLayoutProductDescCouponBinding
    lateinit var productDetailBean: ProductDetailBean

    override fun getView(): View {
        return binding.root
    }

    override fun getContainer() : ViewGroup{
        return binding.titleLayout
    }

    override fun showCouponDialog(
        fragmentActivity: FragmentActivity,
        productDetailBean: ProductDetailBean,
        couponBase: CouponBaseBean, /* 默认值 */
        viewCallback: ViewCallback ) {
        this.productDetailBean = productDetailBean
        binding = MallLayoutProductDescCouponBinding.inflate(fragmentActivity.layoutInflater)
        //优惠券
        binding.couponContain.setDebouncedClickListener {
           viewCallback.onViewReady(it)
        }
        // Adds strike-through to the existing paint flags.
        binding.originPriceTv.paint.flags = binding.originPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        //原价
        if (productDetailBean.unitPrice == productDetailBean.originalPrice) {
            binding.originPriceTv.gone()
        } else {
            binding.originPriceTv.visible()
            binding.originPriceTv.text = "￥${productDetailBean.originalPrice / 100f}"
        }
        //処理优惠券
        bindCoupon(couponBase)
    }

    /**
     * Can be called again later to refresh the coupon text with another CouponBaseBean. It reuses
     * the product stored by showCouponDialog.
     */
    override fun bindCoupon(defaultCouponBase: CouponBaseBean) {
        CouponTextFormatter.bindCouponView(
            priceTv = binding.priceTv,
            discountTypeTv = binding.discountedTv,
            quantityTv = binding.quantityTv,
            couponTv = binding.couponTv,
            noMoneyTv = binding.noMoneyTv,
            getCouponTv = binding.getCouponTv,
            couponLayout = binding.couponLayout,
            /* top */
            quantityTopTv = binding.quantityTopTv,
            //data
            detail = productDetailBean,
            couponBase = defaultCouponBase
        )
    }
}
