/*
 * Extends the base coupon binding for rows priced in balance by showing the price tip and choosing
 * colors and a background. It then derives the button label and style from this provider's own
 * itemViewType, so subclasses pick their behaviour just by overriding the view type.
 */
package com.cybeto.shop.mall.adapter.coupon

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.shop.mall.R

abstract class MoneyCouponAdapter : BaseCouponAdapter() {

    override val layoutId: Int
        get() =  R.layout.mall_item_coupon_sub_default_money

    override fun convert(helper: BaseViewHolder, item: CouponItemBean) {
        super.convert(helper, item)

        // 零钱为0或新人免费兑换券时隐藏零钱提示
        helper.setGone(R.id.tipsTv, item.price == 0f || itemViewType == 1).setText(R.id.tipsTv, "￥${item.price / 100}零钱")
            // 错误文本颜色
            .setTextColor(R.id.errorTv, Color.parseColor(if (item.sharedDiscount == 1) "#978E76" else "#D4BB7F"))
            // 背景图片
            .setImageResource(R.id.couponBg, if (item.isNew) R.drawable.mall_bg_coupon_default_money_new else R.drawable.mall_bg_coupon_default_money)

        var btnDisable = false
        // Types 1 and 2 read free exchange when the price is 0 or the type is 1, and redeem now
        // otherwise. Type 7 also flags the disabled style, and any other type reads use now.
        val actionStr = when (itemViewType) {
            2, 1 -> if (item.price == 0f || itemViewType == 1) "免费兑换" else "立即兑换"
            7 -> {
                btnDisable = true;"零钱不足"
            }
            else -> "立即使用"
        }

        // Both branches set background and text color, so a recycled button never keeps the other
        // state's look.
        helper.getView<TextView>(R.id.useNowBtn).apply {
            if (btnDisable) {
                background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#EADCBF"))
                    .setCornersRadius(dpToPxFloat(18f))
                    .build()
                setTextColor(Color.parseColor("#988F78"))

            }else {
                background = DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#30240F"), Color.parseColor("#655538"))
                    .setGradientAngle(360)
                    .setCornersRadius(dpToPxFloat(18f))
                    .build()
                setTextColor(Color.WHITE)
            }
            text= actionStr
        }
    }
}
