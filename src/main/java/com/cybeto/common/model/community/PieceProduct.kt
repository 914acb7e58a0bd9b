/*
 * Immutable product summary priced through a SkuPrice; every field is non-null.
 */
package com.cybeto.common.model.community

import com.cybeto.common.model.product.SkuPrice

data class PieceProduct(
    val productId: Int,
    val productName: String,
    val imageUrl: String,
    val status: Int,
    val skuPrice: SkuPrice
)
