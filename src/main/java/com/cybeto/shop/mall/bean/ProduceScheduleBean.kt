/*
 * Holds production-progress figures: a rank percentage, the user's rank and an order-count
 * description.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

data class ProduceScheduleBean(
    val rankPercent: Int,
    val userRank: Int,
    val orderCountDesc: String
) : BaseReqModel()
