package com.cybeto.common.model.main

/**
 * Description: 首页 tab bar  + banners  based data class
 */
data class HomeBaseInfo(
    val categories: List<HomeCategoriesMo>,
    val shelves: List<HomeShelvesMo>,
    val topicBanners: List<HomeNewBannerMo>
)
