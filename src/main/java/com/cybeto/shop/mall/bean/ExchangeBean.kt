/*
 * Wraps a single non-null coupon id string as an immutable value.
 */
package com.cybeto.shop.mall.bean

data class ExchangeBean(
    val couponId: String
)
