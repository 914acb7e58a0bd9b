/*
 * Detail payload shared by CommunityContentBean's customShowDetail and workDetail. Only privacy is
 * a var; the companion names its values.
 */
package com.cybeto.common.model.community

/**
 * @desc ：<p> 社区定制、作品通用详情
 * <p/>
 */
data class ShowDetailBean(
    val body: String,
    val canEdit: Boolean,// 是否可编辑
    val images: List<ShowDetailImage>,
    val like: ShowDetailLike,
    val relatives: List<ShowDetailRelative>,
    val title: String,
    val updatedAt: Long,
    val user: ShowDetailUser,
    var privacy: Int,
    val product: PieceProduct?,
    val auditStatus: Int,
    val oneClickCustomUrl: String?,
    val canOneClickCustom: Boolean, //是否可以跳转单击定制
    val canShoppingCart: Boolean,
    val isBlankTemplate: Boolean,
    val publishStatus: Int? = null
) {
    companion object {
        const val PRIVACY_PRIVATE = 1

        const val PRIVACY_PUBLIC = 10

        /**
         * Half-public sits numerically between private (1) and public (10).
         */
        const val PRIVACY_HALF_PUBLIC = 5
    }
}
