package com.cybeto.common.model.product

//标签
data class MarqueeTips(
    // 标签数组
    val tips: List<String>
)
