/*
 * Callback receiving the tapped coupon, possibly null, plus a confirmation message.
 */
package com.cybeto.shop.mall.adapter.coupon

import com.cybeto.common.model.product.CouponItemBean

interface CouponUseListener {
    fun onUseClick(bean: CouponItemBean?, msg: String)
}
