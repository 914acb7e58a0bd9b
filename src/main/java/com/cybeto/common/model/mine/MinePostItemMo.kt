/*
 * One post entry whose nested parts may be null; only type can be reassigned.
 */
package com.cybeto.common.model.mine

data class MinePostItemMo(
        val postId: String?,
        var type: Int,
        val title: String?,
        val cover: MinePostCoverMo?,
        val itemId: String?,
        val hasMore: Boolean,
        val like: MinePostLikeMo?,
        val user: UserInfoMo?,
        val icon: MinePostIconMo?
) : WaterMultiMo() {
    /**
     * cover是否有正确的宽高
     */
    fun hasCoverWH(): Boolean {
        // A missing cover, or a zero width or height such as 100 by 0, gives false.
        return cover != null && cover.width != 0 && cover.height != 0
    }
}
