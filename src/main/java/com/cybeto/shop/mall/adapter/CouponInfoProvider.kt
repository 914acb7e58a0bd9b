/*
 * Reuses DefaultCouponAdapter, built with false, as view type 4.
 */
package com.cybeto.shop.mall.adapter

import com.cybeto.shop.mall.adapter.coupon.DefaultCouponAdapter

class CouponInfoProvider : DefaultCouponAdapter(false) {

    override val itemViewType: Int get() = 4
}
