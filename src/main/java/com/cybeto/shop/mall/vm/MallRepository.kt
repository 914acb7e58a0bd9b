/*
 * Wraps each call to the product-mall network service in a suspending function that returns a
 * CommonResult. Each method runs its MallApi request inside the inherited executeHttp block, so
 * callers get the same result wrapper for detail, carousel, comment, price, coupon and exchange
 * requests. Read-only lookups pass ids and filters straight through as arguments, while the three
 * write actions first pack their string arguments into a JSON request body. The methods share only
 * the api proxy and do not depend on one another's call order.
 */
package com.cybeto.shop.mall.vm

import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ImageMarquee
import com.cybeto.common.model.product.MarqueeTips
import com.cybeto.common.model.product.ProductCommentBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.shop.mall.bean.ExchangeBean
import com.cybeto.shop.mall.bean.ExchangeByCouponBean

class MallRepository: BaseRepository() {
    /**
     * Created once per repository from the shared Retrofit instance; every method below sends its
     * request through this proxy.
     */
    val api =
        RetrofitHolder.getRetrofit().create(MallApi::class.java)

    /**
     * 获取商品详情
     */
    suspend fun productDetail(productId: Int): CommonResult<ProductDetailBean> {
        return executeHttp {
            api.getProductDetail(productId)
        }
    }

    /**
     * 图片轮播
     */
    suspend fun marqueeBottom(productId: Int): CommonResult<ImageMarquee> {
        return executeHttp {
            api.getMarquee(productId)
        }
    }

    /**
     * 顶部图文轮播
     */
    suspend fun marqueeTopLeft(productId: Int): CommonResult<MarqueeTips> {
        return executeHttp {
            // The top text carousel is served by the realtime-sales request, not by a dedicated
            // marquee request.
            api.getRealtimeSales(productId)
        }
    }

    /**
     * 获取商品评论
     */
    suspend fun getProductComment(
        page: Int,
        productId: Int,
        type: String
    ): CommonResult<ProductCommentBean> {
        return executeHttp {
            api.listComments(page = page, productId = productId, type = type)
        }
    }

    /**
     * 获取商品到手价格
     */
    suspend fun getSkuPrice(
        productId: Int,
        couponId: String?
    ): CommonResult<List<SkuPrice>> {
        return executeHttp {
            api.listSkuPrices(productId, couponId)
        }
    }

    /**
     * 获取使用优惠券信息
     */
    suspend fun getDiscount(
        productId: Int,
        skuId: Int,
        selectedCoupon: String?
    ): CommonResult<CouponBaseBean> {
        return executeHttp {
            api.getDiscount(productId, skuId, selectedCoupon)
        }
    }

    /**
     * 领券
     */
    suspend fun couponPick(
        couponId: String,
        productId: String,
        skuId: String
    ): CommonResult<Any?> {
        return executeHttp {
            // Field values are sent as strings under fixed keys; renaming a key changes what the
            // server receives.
            api.pickCoupon(RequestBodies.createJsonBody(
                mapOf("couponId" to couponId,
                    "productId" to productId,
                    "skuId" to skuId))
            )
        }
    }


    /**
     * 兑换商品
     */
    suspend fun exchange(
        exchangeRuleId: String,
        productId: String,
        skuId: String
    ) : CommonResult<ExchangeBean> {
        return executeHttp {
            api.exchangeChangeCoupon(RequestBodies.createJsonBody(
                mapOf("exchangeRuleId" to exchangeRuleId,
                    "productId" to productId,
                    "skuId" to skuId))
            )
        }
    }

    /**
     * 兑换优惠券
     */
    suspend fun exchangeByCoupon(
        code: String
    ) : CommonResult<ExchangeByCouponBean> {
        return executeHttp {
            // Only the redemption code is sent; no product or SKU id is attached, unlike the two
            // other write calls.
            api.exchangeCoupon(RequestBodies.createJsonBody(
                mapOf("code" to code))
            )
        }
    }
}
