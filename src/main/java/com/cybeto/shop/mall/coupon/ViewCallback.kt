/*
 * Single-method callback that hands over a content view; showCouponDialog takes one.
 */
package com.cybeto.shop.mall.coupon

import android.view.View

interface ViewCallback {
    fun onViewReady(contentView: View)
}
