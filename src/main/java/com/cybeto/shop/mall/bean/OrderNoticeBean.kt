/*
 * Holds a pop title and pop text, either of which may be null.
 */
package com.cybeto.shop.mall.bean

data class OrderNoticeBean (
    val popTitle: String?,
    val pop: String?
)
