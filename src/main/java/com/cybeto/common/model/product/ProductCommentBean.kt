package com.cybeto.common.model.product

/**
 * Groups the comment total, the image-comment count, the comment list and the praise rate as a
 * Float.
 */
data class ProductCommentBean(
    //评论总数
    val allCommentsCount: Int,
    //评价列表
    val comments: List<Comment>,
    //有图评论数
    val imageCommentsCount: Int,
    //好评率
    val praiseRate: Float
)
