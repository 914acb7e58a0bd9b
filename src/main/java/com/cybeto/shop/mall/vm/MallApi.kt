/*
 * Declares the mall HTTP endpoints as a Retrofit interface whose suspend functions each return the
 * server reply wrapped in CommonResult. Reads pass identifiers as path or query values. The POST
 * calls take a RequestBody that the caller builds, so the caller chooses its encoding.
 */
package com.cybeto.shop.mall.vm

import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ImageMarquee
import com.cybeto.common.model.product.MarqueeTips
import com.cybeto.common.model.product.ProductCommentBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.shop.mall.bean.ExchangeBean
import com.cybeto.shop.mall.bean.ExchangeByCouponBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MallApi {

    @GET("/products/detail/{productId}")
    suspend fun getProductDetail(
        @Path("productId") productId: Int,
    ): CommonResult<ProductDetailBean>

    @GET("/products/realtime/sales")
    suspend fun getRealtimeSales(
        @Query("productId") productId: Int
    ): CommonResult<MarqueeTips>

    @POST("/coupons/picked")
    suspend fun pickCoupon(
        @Body body: RequestBody
    ): CommonResult<Any?>

    /**
     * The page=detail query is fixed in the path, and the Int argument is sent under the name
     * symbol, not productId.
     */
    @GET("/marquee?page=detail")
    suspend fun getMarquee(
        @Query("symbol") productId: Int
    ): CommonResult<ImageMarquee>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null selectedCoupon sends
     * only productId and skuId.
     */
    @GET("/products/discount")
    suspend fun getDiscount(
        @Query("productId") productId: Int,
        @Query("skuId") skuId: Int,
        @Query("selectedCoupon") selectedCoupon: String?
    ): CommonResult<CouponBaseBean>

    @GET("/orders/comments")
    suspend fun listComments(
        @Query("page") page: Int,
        @Query("productId") productId: Int,
        @Query("type") type: String
    ): CommonResult<ProductCommentBean>

    /**
     * As with getDiscount, a null couponId is dropped from the query string rather than sent as an
     * empty value.
     */
    @GET("/products/skus-price")
    suspend fun listSkuPrices(
        @Query("productId") productId: Int,
        @Query("couponId") couponId: String?
    ): CommonResult<List<SkuPrice>>

    @POST("/coupons/exchange")
    suspend fun exchangeCoupon(
        @Body body: RequestBody
    ): CommonResult<ExchangeByCouponBean>

    @POST("/change/coupon/exchange")
    suspend fun exchangeChangeCoupon(
        @Body body: RequestBody
    ): CommonResult<ExchangeBean>
}
