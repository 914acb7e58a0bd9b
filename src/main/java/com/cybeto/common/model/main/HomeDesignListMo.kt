package com.cybeto.common.model.main

import com.cybeto.common.model.mine.WaterMultiMo

/**
 * Description: home模块，列表数据 data class
 */
data class HomeDesignListMo(
    val cursor: String, // page
    val hasMore: Boolean, // more
    var items: List<HomeDesignListItemMo>, // list real item
    var realWaterItems: List<WaterMultiMo> // home the real list data
)
