/*
 * Coupon item list whose row type is fixed in the constructor. All five providers are registered,
 * but every row is drawn by the provider whose itemViewType equals itemType. For example, itemType
 * 4 renders each item through CouponInfoProvider.
 */
package com.cybeto.shop.mall.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.shop.mall.adapter.coupon.EnabledCouponAdapter
import com.cybeto.shop.mall.adapter.coupon.ExchangeCouponAdapter
import com.cybeto.shop.mall.adapter.coupon.FreeExchangeCouponAdapter
import com.cybeto.shop.mall.adapter.coupon.InsufficientBalanceCouponAdapter

class CouponItemAdapter(private val itemType: Int) : BaseProviderMultiAdapter<CouponItemBean>() {

    /**
     * itemType must equal the view type of one of these five providers.
     */
    init {
        addItemProvider(FreeExchangeCouponAdapter())
        addItemProvider(ExchangeCouponAdapter())
        addItemProvider(EnabledCouponAdapter())
        addItemProvider(CouponInfoProvider())
        addItemProvider(InsufficientBalanceCouponAdapter())
    }

    // every item in this list uses the same view type
    override fun getItemType(data: List<CouponItemBean>, position: Int): Int {
        return itemType
    }
}
