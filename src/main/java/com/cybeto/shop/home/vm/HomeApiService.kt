package com.cybeto.shop.home.vm

import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.main.HomeBaseInfo
import com.cybeto.common.model.main.HomeDesignListMo
import com.cybeto.shop.home.bean.NoticeBase
import com.cybeto.shop.home.bean.ReadMessage
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service of the home tab and the station letters.
 */
interface HomeApiService {

    // 首页 tab bar、货架、banner
    @GET("/home/v3/base")
    suspend fun getHomeBaseInfo(): CommonResult<HomeBaseInfo?>

    // 首页瀑布流列表 (cursor, categoryId, size)
    @GET("/home/v3/design/list")
    suspend fun getHomeDesignList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): CommonResult<HomeDesignListMo>

    // 消息列表
    @GET("/home/notice/list")
    suspend fun getNotices(
        @Query("messageType") messageType: Int,
        @Query("sceneType") sceneType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): CommonResult<NoticeBase>

    // 消息红点
    @GET("/home/notice/read")
    suspend fun getReadMessage(): CommonResult<ReadMessage>
}
