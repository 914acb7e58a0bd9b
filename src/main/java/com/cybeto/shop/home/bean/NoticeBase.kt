/*
 * Immutable holder pairing a list of NoticeItem with two integer counts.
 */
package com.cybeto.shop.home.bean

data class NoticeBase(
        val list: List<NoticeItem>,
        val total: Int,
        val messageNum:Int
) {
}
