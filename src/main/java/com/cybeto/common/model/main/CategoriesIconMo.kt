package com.cybeto.common.model.main

/**
 * Description: The home categories tab icon data class
 */
data class CategoriesIconMo(
    val selectedUrl: String, //选中状态图标
    val unselectedUrl: String // 未选中状态图标
)
