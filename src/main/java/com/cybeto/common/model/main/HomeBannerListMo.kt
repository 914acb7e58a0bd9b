package com.cybeto.common.model.main

import com.cybeto.common.model.mine.WaterMultiMo

/**
 * Description: List of banners
 */
data class HomeBannerListMo(val banners : List<HomeNewBannerMo>?) : WaterMultiMo()
