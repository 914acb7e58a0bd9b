/*
 * Money-style coupon row under view type 2; its button label depends on price.
 */
package com.cybeto.shop.mall.adapter.coupon

// 兑换券
class ExchangeCouponAdapter : MoneyCouponAdapter() {

    override val itemViewType: Int get() = 2
}
