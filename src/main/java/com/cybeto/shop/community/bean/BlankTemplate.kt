/*
 * Holds a blank template's cover image, title and product id.
 */
package com.cybeto.shop.community.bean

import com.cybeto.common.model.mine.MinePostCoverMo

data class BlankTemplate(
    val cover: MinePostCoverMo,
    val title: String,
    val productId: String
)
