/*
 * Coupon list with two row kinds. Each item's parentType picks either CouponGroupAdapter, which
 * receives the use-button listener, or EmptyCouponAdapter.
 */
package com.cybeto.shop.mall.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cybeto.common.model.product.CouponsAdapterData
import com.cybeto.shop.mall.adapter.coupon.CouponGroupAdapter
import com.cybeto.shop.mall.adapter.coupon.CouponUseListener
import com.cybeto.shop.mall.adapter.coupon.EmptyCouponAdapter

// 创建适配器类
class CouponAdapter(useBtnListener: CouponUseListener) : BaseProviderMultiAdapter<CouponsAdapterData>() {

    /**
     * Providers are matched by their own itemViewType, so every parentType must equal one of these
     * two types.
     */
    init {
        addItemProvider(CouponGroupAdapter(useBtnListener))
        addItemProvider(EmptyCouponAdapter())
    }

    override fun getItemType(data: List<CouponsAdapterData>, position: Int): Int {
        return data[position].parentType // 根据数据中的 type 字段确定 viewType
    }
}
