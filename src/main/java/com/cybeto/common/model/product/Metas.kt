package com.cybeto.common.model.product

/**
 * Holds description, keywords and title typed as Any, so any value type fits.
 */
data class Metas(
    val description: Any,
    val keywords: Any,
    val title: Any
)
