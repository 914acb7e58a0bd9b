/*
 * Provides an empty-state row under view type 5 with a fixed layout; convert binds no data, so the
 * row shows only what the layout defines.
 */
package com.cybeto.shop.mall.adapter.coupon

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.product.CouponsAdapterData
import com.cybeto.shop.mall.R

class EmptyCouponAdapter : BaseItemProvider<CouponsAdapterData>() {

    override val layoutId: Int
        get() = R.layout.mall_item_coupon_sub_empty

    override val itemViewType: Int get() = 5

    override fun convert(helper: BaseViewHolder, item: CouponsAdapterData) {
        helper.itemView.apply {
        }
    }
}
