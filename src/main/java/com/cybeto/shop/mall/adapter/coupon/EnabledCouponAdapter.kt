/*
 * Standard coupon row at full opacity, registered under view type 3.
 */
package com.cybeto.shop.mall.adapter.coupon

class EnabledCouponAdapter : DefaultCouponAdapter(true) {

    override val itemViewType: Int get() =  3
}
