/*
 * Holds one page of publishable items, with a cursor and a flag saying whether more pages follow.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class PublishProductListMo(
    val cursor: String, val hasMore: Boolean, val items: List<PublishProductItemMo>
) : BaseReqModel()
