package com.cybeto.common.model.community

/**
 * @desc ：<p>作品状态错误
 * <p/>
 */


data class PieceDetailError(
    val errImgUrl: String,
    val errMsg: String?,
    val isShow: Boolean
)
