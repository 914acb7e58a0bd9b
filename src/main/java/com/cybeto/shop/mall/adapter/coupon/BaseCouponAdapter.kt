/*
 * Base binder for a single coupon row; subclasses supply the layout and view type, call this
 * convert first, then add their own styling on top.
 */
package com.cybeto.shop.mall.adapter.coupon

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.util.CouponTextFormatter

abstract class BaseCouponAdapter : BaseItemProvider<CouponItemBean>() {

    override fun convert(helper: BaseViewHolder, item: CouponItemBean) {
        helper.setVisible(R.id.useNowBtn, !item.btnInvisible)
        helper.setText(R.id.titleTv, item.title)
                .setText(R.id.timeTv, "${item.expireText}\n${item.useCondText}")
                .setText(R.id.errorTv, if (item.sharedDiscount == 1) item.scopeText else "${if (item.isFreePostage) "新疆、西藏不包邮，" else ""}该券与商品折扣优惠不同享")
                .setGone(R.id.errorIv, item.sharedDiscount == 1) // 错误图标可见性
                .setText(R.id.numTv, CouponTextFormatter.createCouponSpan(item))
    }
}
