package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class PublishProductItemMo(
    val itemId: String,
    val title: String?,
    val cover: String?,
    val isBlankTemplate: Boolean,
    var checked: Boolean = false// 用于记录勾选
) : BaseReqModel() {
    /**
     * Starts at 0, which matches neither WORKS nor PRODUCTS until a value is assigned.
     */
    var type: Int = 0

    constructor(itemId: String) : this(itemId, null, null, false)

    // Maps an index to its item kind; does not change the stored type
    fun setType(id: Int): Int {
        // Only index 0 gives WORKS; every other index gives PRODUCTS.
        return if (id == 0) WORKS else PRODUCTS
    }

    companion object {
        const val WORKS = 1
        const val PRODUCTS = 2
    }
}
