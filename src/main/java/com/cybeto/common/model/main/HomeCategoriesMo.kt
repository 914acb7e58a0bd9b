package com.cybeto.common.model.main

/**
 * Description: The home page categories tab data class
 */
data class HomeCategoriesMo(
    val categoryId: String,
    val name: String?,
    val subtitle: String?,
    val icons: CategoriesIconMo?
)
