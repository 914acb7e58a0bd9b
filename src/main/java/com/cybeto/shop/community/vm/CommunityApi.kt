/*
 * Retrofit service describing the community and product endpoints; each function is a suspend call
 * whose parsed response comes back wrapped in CommonResult. Reads pass their inputs as query or
 * path parameters, while the state-changing POSTs take a RequestBody that the caller builds, so
 * the caller decides how those bodies are encoded. Every path begins with a slash, which Retrofit
 * resolves against the host root of the base URL instead of appending it to the base URL's path.
 * The interface holds no state; Retrofit generates the implementation, and each call stands alone.
 */
package com.cybeto.shop.community.vm

import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.community.CommunityContentBean
import com.cybeto.common.model.community.TopicProductListMo
import com.cybeto.common.model.mine.MinePostLikeMo
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.shop.community.bean.CustomUrl
import com.cybeto.shop.community.bean.TemplateBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommunityApi {

    // 帖子详情接口
    @GET("/community/post/detail")
    suspend fun getPostDetail(
        @Query("postId") postId: String
    ): CommonResult<CommunityContentBean>

    // 获取模版列表
    @GET("/community/topic/product/workList")
    suspend fun getWorkList(
        @Query("topicId") topicId: String,
        @Query("productId") productId: String,
        @Query("cursor") cursor: String,
        @Query("size") size: Int,
    ): CommonResult<TemplateBean>

    // 作品点赞
    @POST("/community/post/like")
    suspend fun likePost(
        @Body body: RequestBody
    ): CommonResult<MinePostLikeMo>

    // 举报
    @POST("/community/post/report")
    suspend fun reportPost(
        @Body body: RequestBody
    ): CommonResult<Any>

    // 删除作品
    @POST("/community/post/delete")
    suspend fun deletePost(
        @Body body: RequestBody
    ): CommonResult<Any>

    // 更新权限
    @POST("/community/post/privacy")
    suspend fun updatePostPrivacy(
        @Body body: RequestBody
    ): CommonResult<Any>

    // 添加到购物车
    @POST("/community/work/add/cart")
    suspend fun addWorkToCart(
        @Body body: RequestBody
    ): CommonResult<Any>

    // 获取SKU价格
    @GET("/products/skus-price")
    suspend fun getSkusPrice(
        @Query("productId") productId: Int,
        @Query("couponId") couponId: String
    ): CommonResult<List<SkuPrice>>

    // 获取话题产品列表
    @GET("/community/topic/productList")
    suspend fun getTopicProductList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): CommonResult<TopicProductListMo>

    // 一键成片深度链接查询接口
    @GET("/community/work/getOneClickCustomUrl")
    suspend fun getOneClickCustomUrl(
        @Query("postId") postId: String?,
        @Query("sourceTopicId") sourceTopicId: String,
        @Query("productId") productId: String
    ): CommonResult<CustomUrl>

    // 商品详情接口
    @GET("/products/detail/{productId}")
    suspend fun getProductDetail(
        @Path("productId") productId: Int
    ): CommonResult<ProductDetailBean>

    // 查询商品优惠价格
    @GET("/products/discount")
    suspend fun getProductDiscount(
        @Query("productId") productId: Int,
        @Query("skuId") skuId: Int,
    ): CommonResult<CouponBaseBean>
}
