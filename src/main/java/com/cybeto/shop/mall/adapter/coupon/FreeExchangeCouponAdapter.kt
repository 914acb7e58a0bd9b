/*
 * Money-style row under view type 1, hiding the tip and always labelled free.
 */
package com.cybeto.shop.mall.adapter.coupon

// 免费兑换券
class FreeExchangeCouponAdapter : MoneyCouponAdapter() {

    override val itemViewType: Int get() = 1
}
