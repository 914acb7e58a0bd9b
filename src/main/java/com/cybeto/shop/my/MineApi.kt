/*
 * Declares the Retrofit endpoints for the community profile area as suspend functions, each
 * returning its payload wrapped in CommonResult: user info, paged post lists, custom-show
 * publishing with its selectable works and products, and feedback.
 */
package com.cybeto.shop.my

import android.util.ArrayMap
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.mine.MineInfoMo
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.MinePostListMo
import com.cybeto.common.model.mine.PublishCustomShowMo
import com.cybeto.common.model.mine.PublishProductListMo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MineApi {

    @GET("/community/user/getInfo")
    suspend fun getUserInfo(@Query("userId") userId: String): CommonResult<MineInfoMo>

    /**
     * Every entry of the map is sent as a query parameter, so the keys the caller puts in decide
     * the filters and paging.
     */
    @GET("/community/user/getPostList")
    suspend fun getPostList(@QueryMap params: ArrayMap<String, Any>): CommonResult<MinePostListMo>

    @POST("/community/custom/show")
    suspend fun postCustomShow(@Body body: PublishCustomShowMo): CommonResult<MinePostItemMo>

    @GET("/community/custom/show/works")
    suspend fun getCustomShowWorks(@QueryMap params:ArrayMap<String,Any>): CommonResult<PublishProductListMo>

    @GET("/community/custom/show/products")
    suspend fun getCustomShowProducts(): CommonResult<PublishProductListMo>

    /**
     * Takes a raw RequestBody, so the caller chooses the content type and encoding.
     */
    @POST("/community/common/feedback")
    suspend fun postFeedback(@Body body: RequestBody): CommonResult<Any>
}
