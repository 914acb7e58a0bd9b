package com.cybeto.common.model.community

/**
 * @desc ：<p> 社区内容（定制、作品）
 * <p/>
 */

data class CommunityContentBean(
    val customShowDetail: ShowDetailBean?,
    val workDetail: ShowDetailBean?,
    val type: Int,
    val rule: Int,
    val error: PieceDetailError?,
    val postId: String
)
