package com.cybeto.common.model.community

/**
 * 秀场帖子图片（url、详情 url 及宽高）。
 */
data class ShowDetailImage(
    val height: Int,
    val url: String,
    val width: Int,
    val detailUrl: String
)
