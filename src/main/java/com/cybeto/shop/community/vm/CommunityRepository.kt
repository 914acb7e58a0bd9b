/*
 * Wraps the community and product endpoints of CommunityApi in suspend functions. Each function
 * makes exactly one API call inside executeHttp from BaseRepository and returns that call's
 * CommonResult. Read calls pass their ids straight through as arguments. The like, cart, report,
 * delete and privacy calls first build a map and send it through RequestBodies.createJsonBody. The
 * only shared state is the api proxy, so the calls need no set order.
 */
package com.cybeto.shop.community.vm

import com.cybeto.common.lifecycle.BaseRepository
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.community.CommunityContentBean
import com.cybeto.common.model.community.TopicProductListMo
import com.cybeto.common.model.mine.MinePostLikeMo
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.shop.community.bean.CustomUrl
import com.cybeto.shop.community.bean.TemplateBean

class CommunityRepository: BaseRepository() {
    /**
     * The Retrofit proxy is built once when the repository is constructed, and every call below
     * reuses it.
     */
    val api = RetrofitHolder.getRetrofit().create(CommunityApi::class.java)

    suspend fun getDiscount(productId: Int, skuId: Int): CommonResult<CouponBaseBean> {
        return executeHttp {
            api.getProductDiscount(productId, skuId)
        }
    }

    /**
     * Returns a list of SkuPrice rather than a single price for the given product and couponId.
     */
    suspend fun getSkuPrice(productId: Int, couponId: String): CommonResult<List<SkuPrice>> {
        return executeHttp {
            api.getSkusPrice(productId, couponId)
        }
    }

    suspend fun getCommunityContent(postId: String): CommonResult<CommunityContentBean> {
        return executeHttp {
            api.getPostDetail(postId)
        }
    }

    suspend fun productDetail(productId: Int): CommonResult<ProductDetailBean> {
        return executeHttp {
            api.getProductDetail(productId)
        }
    }

    suspend fun getCustomUrl(postId: String, sourceTopicId: String, productId: String): CommonResult<CustomUrl> {
        return executeHttp {
            api.getOneClickCustomUrl(postId, sourceTopicId, productId)
        }
    }

    /**
     * Paging here works by cursor, unlike the page number in topicProductList, so the caller must
     * pass in a cursor it got from an earlier result.
     */
    suspend fun templateList(topicId: String, productId: String, cursor: String): CommonResult<TemplateBean> {
        return executeHttp{
            // page size is fixed at 20
            api.getWorkList(topicId, productId, cursor, 20)
        }
    }

    /**
     * Both like and unlike go to this one endpoint; isLike picks which, and it is sent beside
     * postId in the JSON body.
     */
    suspend fun postLike(postId: String, isLike: Boolean): CommonResult<MinePostLikeMo> {
        return executeHttp{
            api.likePost(RequestBodies.createJsonBody(mapOf("postId" to postId, "isLike" to isLike)))
        }
    }

    suspend fun addToCart(postId: String): CommonResult<Any> {
        return executeHttp{
            api.addWorkToCart(RequestBodies.createJsonBody(mapOf("postId" to postId)))
        }
    }

    suspend fun report(postId: String, body: String): CommonResult<Any> {
        return executeHttp{
            api.reportPost(RequestBodies.createJsonBody(mapOf("postId" to postId, "body" to body)))
        }
    }

    suspend fun delete(postId: String): CommonResult<Any> {
        return executeHttp{
            api.deletePost(RequestBodies.createJsonBody(mapOf("postId" to postId)))
        }
    }

    /**
     * privacy goes out as an Int without any range check here.
     */
    suspend fun privacy(postId: String, privacy: Int): CommonResult<Any> {
        return executeHttp {
            api.updatePostPrivacy(RequestBodies.createJsonBody(mapOf("postId" to postId, "privacy" to privacy)))
        }
    }

    suspend fun topicProductList(topicId: String, page: Int, pageSize: Int): CommonResult<TopicProductListMo> {
        return executeHttp {
            // Unlike the write calls, this map is handed to getTopicProductList as it is, not
            // through createJsonBody, so CommunityApi decides how it is encoded.
            val param = mapOf("topicId" to topicId, "page" to page, "pageSize" to pageSize)

            api.getTopicProductList(param)
        }
    }
}
