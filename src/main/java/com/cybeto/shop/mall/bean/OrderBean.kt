package com.cybeto.shop.mall.bean

import com.cybeto.common.model.product.CouponItemBean

//订单
data class OrderBean(
    val orderList:List<OrderDetailBean>,
    val phoneVerified:Boolean,
    var coupons: List<CouponItemBean>? = emptyList(),//可用的优惠券
    var type:Int
)
