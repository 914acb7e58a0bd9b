package com.cybeto.common.model.product

/**
 * 评论信息
 */
data class Comment(
    val avgScore: Float,
    val content: String,
    val images: List<String>,
    val user: User
)
