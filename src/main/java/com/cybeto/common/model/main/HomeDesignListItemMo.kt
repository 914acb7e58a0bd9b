package com.cybeto.common.model.main

import com.cybeto.common.model.mine.MinePostItemMo

/**
 *  design data list real item data class
 */
data class HomeDesignListItemMo(
    var type: Int, // item type
    var workDetail: MinePostItemMo?, // Works ontology
    var customShowDetail: MinePostItemMo?, // Shelf display
    var bannerDetail: HomeBannerListMo? // List of banners
)
