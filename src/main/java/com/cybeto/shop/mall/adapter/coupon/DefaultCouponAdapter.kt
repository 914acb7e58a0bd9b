/*
 * Binds the standard coupon row on top of the base binding. It dims the whole row to half opacity
 * when constructed disabled and sets full opacity otherwise, because recycled rows keep their
 * alpha.
 */
package com.cybeto.shop.mall.adapter.coupon

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.common.view2.getContextColor
import com.cybeto.shop.mall.R

abstract class DefaultCouponAdapter(private val enabled: Boolean) : BaseCouponAdapter() {

    override val layoutId: Int get() = R.layout.mall_item_coupon_sub_default

    override fun convert(helper: BaseViewHolder, item: CouponItemBean) {
        super.convert(helper, item)

        if (!enabled) {
            helper.itemView.alpha = 0.5f
        } else {
            helper.itemView.alpha = 1f
        }

        // The tips line hides when remainText is null or empty; new coupons get a different
        // background image.
        helper.setGone(R.id.tipsTv, item.remainText.isNullOrEmpty())
            .setText(R.id.tipsTv, item.remainText)
            // 错误文本颜色
            .setTextColor(R.id.errorTv, if (item.sharedDiscount == 1) context.getContextColor(R.color.text_bb) else Color.parseColor("#4dfe6f6f"))
            // 背景图片
            .setImageResource(R.id.couponBg, if (item.isNew) R.drawable.mall_bg_coupon_default_new else R.drawable.mall_bg_coupon_default)
    }
}
