package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

//订单创建通用后返回
data class OrderCommonBean(
    val hasAward: Boolean
) : BaseReqModel()
