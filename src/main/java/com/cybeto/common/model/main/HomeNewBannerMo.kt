package com.cybeto.common.model.main

import com.cybeto.common.model.BaseReqModel

/**
 * Description: home page new banners data class
 */
data class HomeNewBannerMo(
    val url: String, //  原图地址
    val width: Int,
    val height: Int,
    val redirectUrl: String,  // 跳转地址
    var show: Boolean = true  // 是否展示
) : BaseReqModel()
