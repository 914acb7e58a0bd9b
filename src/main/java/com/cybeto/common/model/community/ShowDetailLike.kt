package com.cybeto.common.model.community

/**
 * 秀场帖子点赞状态（是否已赞与点赞数量）。
 */
data class ShowDetailLike(
    val isLike: Boolean,
    val num: Int
)
