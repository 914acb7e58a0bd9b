/*
 * Builds the styled text for coupon displays. createCouponSpan picks a layout by coupon type: 1
 * renders a yuan amount, 5 a fixed label, 2 a whole number with a fixed suffix, and any other type
 * either a yuan amount or the value with the item's own unit. Numeric parts get the DINCond-Bold
 * typeface loaded from assets. bindCouponView fills the product-detail coupon row, deciding from
 * the CouponBaseBean and ProductDetailBean which labels are visible, the after-coupon price text,
 * and the tip text and colours.
 */
package com.cybeto.shop.mall.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.view2.buildPriceSpan
import com.cybeto.common.view2.buildTextSpan
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible

object CouponTextFormatter {

    /**
     * Types 1 and 5 always return a span; types 2 and other can return null only when
     * buildTextSpan does.
     */
    fun createCouponSpan(item: CouponItemBean): SpannableString? {
        return when {
            item.type == 1 -> {
                // A zero value falls back to couponValue.
                val price = if (item.value == 0f) {
                    item.couponValue
                } else item.value
                SpannableString("￥$price").apply {
                    // Enlarges from just after the "￥" at index 0 up to the decimal point, e.g.
                    // "￥12.5" enlarges "12" at indices 1 to 2.
                    setSpan(
                        AbsoluteSizeSpan(dpToPx(24)),
                        1, this.indexOf(".", 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.apply {
                    // The typeface covers everything after the symbol, decimals included.
                    setSpan(
                        CustomTypefaceSpan(
                            Typeface.createFromAsset(
                                Utils.getApp().assets,
                                "DINCond-Bold.otf"
                            )
                        ),
                        1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
            item.type == 5 -> {
                SpannableString("包邮券")
            }
            item.type == 2 -> {
                // The value is truncated to Int, so 3.0 shows as 3.
                buildTextSpan(
                    item.value.toInt().toString(), "", "张", 24, 0, 12
                )?.apply {
                    // The typeface covers only the digits, leaving the suffix in the default font.
                    setSpan(
                        CustomTypefaceSpan(
                            Typeface.createFromAsset(
                                Utils.getApp().assets,
                                "DINCond-Bold.otf"
                            )
                        ),
                        0, item.value.toInt().toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
            else -> {
                // A zero value means the amount comes from couponValue, drawn with a "￥" prefix.
                if (item.value == 0f) {
                    buildTextSpan(
                        item.couponValue.toString(), "￥", "", 24, 12, 0
                    )?.apply {
                        // Splits sizes at the decimal point: for "￥8.5", "8" gets 24dp and ".5"
                        // gets 12dp.
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(24)),
                            1, this.indexOf(".", 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }?.apply {
                        setSpan(
                            AbsoluteSizeSpan(dpToPx(12)),
                            this.indexOf(".", 0), this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }?.apply {
                        setSpan(
                            CustomTypefaceSpan(
                                Typeface.createFromAsset(
                                    Utils.getApp().assets,
                                    "DINCond-Bold.otf"
                                )
                            ),
                            1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // The Float is printed as is, e.g. 9.5f gives "9.5"; a null unit becomes an
                    // empty suffix.
                    buildTextSpan(
                        item.value.toString(), "", item.unit ?: "", 24, 0, 12
                    )?.apply {
                        // The typeface span length comes from the same string, so it ends where
                        // the unit begins.
                        setSpan(
                            CustomTypefaceSpan(
                                Typeface.createFromAsset(
                                    Utils.getApp().assets,
                                    "DINCond-Bold.otf"
                                )
                            ),
                            0, item.value.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    //加载商品详情中的优惠劵tv
    fun bindCouponView(
        priceTv: TextView,
        discountTypeTv: TextView,
        quantityTv: TextView,
        couponTv: TextView,
        noMoneyTv: TextView,
        getCouponTv: TextView,
        couponLayout: VoucherView,
        quantityTopTv: TextView,
        detail: ProductDetailBean,
        couponBase: CouponBaseBean
    ) {
        // All optional labels are hidden first; the checks below only turn on the ones that apply.
        quantityTv.gone()
        discountTypeTv.gone()
        quantityTopTv.gone()
        val discountTypeStr = StringBuilder()
        // A positive currentCouponValue means a coupon applies and an after-coupon line is shown.
        if (couponBase.currentCouponValue > 0) {
            discountTypeTv.visible()
            discountTypeStr.append("券后")
            // Type 2 shows a price of 0, type 5 gives -1 so no price is printed, and other types
            // subtract in minor units and divide by 100, e.g. 5000 - 1000 gives "40.00".
            val discountPrice = when (couponBase.currentCouponType) {
                2 -> {
                    0f
                }
                5 -> {
                    -1f
                }
                else -> {
                    (detail.originalPrice - couponBase.currentCouponValue) / 100f
                }
            }
            // Excludes only the -1 from type 5; a type 5 line can still read just the postage
            // text.
            if (discountPrice > -1) {
                val discountPriceStr = String.format("%.2f", discountPrice)
                discountTypeStr.append(" ￥$discountPriceStr ")
            }
            if (couponBase.isFreePostage) {
                discountTypeStr.append("包邮")
            }
            discountTypeTv.text = discountTypeStr.toString()
        } else {
            discountTypeTv.gone()
            // With no coupon and an unchanged price, the minimum quantity goes in the top label.
            if (detail.quantityMin > 0 && detail.originalPrice == detail.unitPrice) {
                quantityTopTv.visible()
                quantityTopTv.text = "${detail.quantityMin}件起售"
            }
        }

        // When the prices differ, the minimum quantity goes in the second label instead; equality
        // decides which of the two labels is used.
        if (detail.quantityMin > 0 && detail.originalPrice != detail.unitPrice) {
            quantityTv.visible()
            quantityTv.text = "${detail.quantityMin}件起售"
        }

        priceTv.text = buildPriceSpan(detail.unitPrice, "￥")

        // With auto-exchange, the collect label appears for a positive coupon value and the
        // no-money label appears for zero.
        if (couponBase.autoExchange && couponBase.currentCouponValue > 0) {
            getCouponTv.visible()
        } else {
            getCouponTv.gone()
        }

        if (couponBase.autoExchange && couponBase.currentCouponValue == 0f) {
            noMoneyTv.visible()
        } else {
            noMoneyTv.gone()
        }
        var couponTipsTv = ""
        var textColor = "#ff3636"
        // Auto-exchange gets its own text and background colours; otherwise the colour depends on
        // whether a coupon value exists, with "我的优惠券" as the fallback tip.
        if (couponBase.autoExchange) {
            couponTipsTv = couponBase.currentCouponTips
            textColor = "#5f2100"
            couponLayout.paintColor = Color.parseColor("#F7EDD7")
        } else {
            if (couponBase.currentCouponValue > 0) {
                couponTipsTv = couponBase.currentCouponTips
                couponLayout.paintColor = Color.parseColor("#FFEDEF")
            } else {
                couponTipsTv = "我的优惠券"
                couponLayout.paintColor = Color.parseColor("#F2F2F2")
            }
        }
        couponTv.text = couponTipsTv
        couponTv.setTextColor(Color.parseColor(textColor))
    }
}
