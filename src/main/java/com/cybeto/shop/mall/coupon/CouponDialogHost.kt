/*
 * Contract for a coupon view host. It supplies its container, which may be null, and its root
 * view, binds a coupon, and shows the coupon dialog with a ViewCallback.
 */
package com.cybeto.shop.mall.coupon

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean

interface CouponDialogHost {
    fun getContainer(): ViewGroup?
    fun getView(): View
    fun showCouponDialog(activity: FragmentActivity, productDetail: ProductDetailBean, coupon: CouponBaseBean, callback: ViewCallback)
    fun bindCoupon(productCoupon: CouponBaseBean)
}
