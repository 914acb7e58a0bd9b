/*
 * Tips is a plain value holding an integer level and its tip text.
 */
package com.cybeto.common.model.product

data class Tips(
    val level: Int,
    val tips: String
)
