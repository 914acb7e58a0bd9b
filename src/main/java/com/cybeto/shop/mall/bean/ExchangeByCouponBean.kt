/*
 * Pairs a coupon item, which may be null, with a non-null message string.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.product.CouponItemBean

data class ExchangeByCouponBean(
    val coupon: CouponItemBean?,
    val msg: String
)
