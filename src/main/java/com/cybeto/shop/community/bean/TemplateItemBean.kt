package com.cybeto.shop.community.bean

import com.cybeto.common.model.mine.MinePostItemMo

// An item of type 98 is a blank template, not a published post.
data class TemplateItemBean(
    val type: Int,
    val workDetail: MinePostItemMo?,
    val blankTemplate: BlankTemplate?,
) {
    /**
     * Blank templates and items without workDetail both yield "0", never null.
     */
    fun getPostId(): String {
        return if (type == 98) {
            "0"
        } else {
            workDetail?.postId ?: "0"
        }
    }

    fun isTemplate(): Boolean {
        return type == 98
    }
}
