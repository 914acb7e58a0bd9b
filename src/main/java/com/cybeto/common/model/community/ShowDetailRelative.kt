/*
 * Holds one related item for a show post: its image, title, post ID and numeric type.
 */
package com.cybeto.common.model.community

/**
 * 秀场相关内容，含帖子类型与 ID。
 */
data class ShowDetailRelative(
    val imageUrl: String,
    val postId: String,
    val postType: Int,
    val title: String
) {
    /**
     * Known values for postType.
     */
    companion object {
        /** 秀场帖子 */
        const val POST_TYPE_CUSTOM_SHOW = 1
        /** 作品 */
        const val POST_TYPE_WORK = 2
        /** 产品 */
        const val POST_TYPE_PRODUCT = 3
    }
}
