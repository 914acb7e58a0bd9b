/*
 * Pairs a coupon list with a styled SpannableString title and integer type codes that group the
 * coupons into sections.
 */
package com.cybeto.common.model.product

import android.text.SpannableString

data class CouponsAdapterData(
    val couponList: List<CouponItemBean>? = emptyList(),
    val title: SpannableString,
    val type: Int,
    val parentType: Int = COUPON_DEFAULT,
) {
    /**
     * Codes for type and parentType are distinct integers from 1 to 7; parentType defaults to
     * COUPON_DEFAULT (6).
     */
    companion object {
        const val MONEY_CHARGE_NEW_PERSON = 1

        const val MONEY_CHARGE_AVAILABLE = 2

        const val NORMAL_COUPON_AVAILABLE = 3

        const val NORMAL_COUPON_UNAVAILABLE = 4

        const val COUPON_EMPTY = 5

        const val COUPON_DEFAULT = 6

        const val MONEY_CHARGE_UNAVAILABLE = 7
    }
}
