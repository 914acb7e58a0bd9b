/*
 * Money-style row under view type 7, whose button gets the disabled look.
 */
package com.cybeto.shop.mall.adapter.coupon

// 零钱不足券
class InsufficientBalanceCouponAdapter : MoneyCouponAdapter() {

    override val itemViewType: Int get() = 7
}
