/*
 * Holds the custom URL that the SKU selector's callback opens.
 */
package com.cybeto.shop.community.bean

data class CustomUrl(
    val oneClickCustomUrl: String
)
