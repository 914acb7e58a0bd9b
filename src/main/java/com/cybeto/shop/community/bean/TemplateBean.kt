/*
 * One page of template items, with a paging cursor and a more-data flag.
 */
package com.cybeto.shop.community.bean

data class TemplateBean(
    val cursor: String,
    val hasMore: Boolean,
    val items: List<TemplateItemBean>
) {
}
