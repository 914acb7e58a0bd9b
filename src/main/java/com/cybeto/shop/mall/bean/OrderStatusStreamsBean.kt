/*
 * Groups a status flow's title, final status text, phone and stream entries, all nullable.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

data class OrderStatusStreamsBean(
    val title: String?,
    val finalStatusText: String?,
    val streams: List<OrderStreamsBean>?,
    val phone: String?
) : BaseReqModel()
