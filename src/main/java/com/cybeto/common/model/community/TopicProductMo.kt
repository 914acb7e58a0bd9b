package com.cybeto.common.model.community

/**
 * 话题关联产品条目：产品 ID、标题、图片及关联的作品数量。
 */
data class TopicProductMo(
    val productId: String?,
    val title: String?,
    val image: String?,
    val topicWorkNum: Int
)
