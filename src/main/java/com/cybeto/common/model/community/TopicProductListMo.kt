/*
 * Holds topic product items with a total count and a flag for more items.
 */
package com.cybeto.common.model.community

data class TopicProductListMo(
    val total: Int,
    val hasMore: Boolean,
    val items: List<TopicProductMo>,
)
