/*
 * Describes one ordered product by its thumbnail image and total count.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

data class OrderProductsBean(
    val thumbImage: String,
    val totalCount: Int
) : BaseReqModel()
