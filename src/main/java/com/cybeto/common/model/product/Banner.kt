package com.cybeto.common.model.product

/**
 * Banner信息
 * @param imageUrl String 轮播图片链接
 */
data class Banner(
    val imageUrl: String
)
