/*
 * Retrofit service for community endpoints. Each suspend call POSTs a RequestBody that the caller
 * builds and returns the server's CommonResult: one adds a visit log and one likes a post.
 */
package com.cybeto.common.api

import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.mine.MinePostLikeMo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CommunityApi {

    /**
     * 添加访问记录
     */
    @POST("/community/home/visitLog")
    suspend fun addVisitLog(
        @Body dto: RequestBody
    ): CommonResult<Any>

    /**
     * 给文章点赞
     */
    @POST("/community/post/like")
    suspend fun likePost(
        @Body dto: RequestBody
    ): CommonResult<MinePostLikeMo>
}
