/*
 * A view model that sends community post and product requests through CommunityRepository inside
 * launchOnIO blocks and publishes the outcomes to LiveData fields for observers. Most methods post
 * the result model to their LiveData only when the result reports success, and the content,
 * topic-product and report loads also forward any error throwable to errorLiveData. Template
 * paging keeps its cursor in view-model state between calls. Product detail chains three requests
 * in order and publishes only when all three succeed.
 */
package com.cybeto.shop.community.vm

import androidx.lifecycle.MutableLiveData
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.community.CommunityContentBean
import com.cybeto.common.model.community.TopicProductListMo
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.shop.community.bean.TemplateBean

class CommunityViewModel(
    private val communityRepository: CommunityRepository
) : BaseKtxViewModel() {

    val communityContent = MutableLiveData<CommunityContentBean>()
    val privacy = MutableLiveData<Int>()
    val reportResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val addToCartResult = MutableLiveData<Boolean>()
    val customUrl = MutableLiveData<String?>()
    val template = MutableLiveData<TemplateBean>()

    /**
     * Paging cursor for loadTemplateList: a refresh call resets it, and each successful page
     * replaces it with that page's cursor.
     */
    var cursor = ""
    fun loadTopicProducts(topicId: String, page: Int, pageSize: Int) {
        launchOnIO {
            val  result = communityRepository.topicProductList(topicId,page,pageSize)
            if (result.isSuccess()) {
                topicProducts.postValue(result.model)
            }
            result.errorThrowable?.let { errorLiveData.postValue(it) }
            result
        }
    }
    /**
     * Posts true on success and false whenever the result carries an error throwable.
     */
    fun addToCart(postId: String) {
        launchOnIO {
            val result = communityRepository.addToCart(postId)
            if (result.isSuccess()){
                addToCartResult.postValue(true)
            }
            if (result.errorThrowable != null){
                addToCartResult.postValue(false)
            }
            result
        }
    }

    /**
     * Declared after loadTopicProducts, but that method reads it only inside the launched block,
     * so it is already set by then.
     */
    val topicProducts = MutableLiveData<TopicProductListMo>()
    fun deletePost(postId: String) {
        launchOnIO {
            val result = communityRepository.delete(postId)
            if(result.isSuccess) {
                deleteResult.postValue(true)
            }
            result
        }
    }

    fun loadCommunityContent(postId: String) {
        launchOnIO {
            val result = communityRepository.getCommunityContent(postId)
            if (result.isSuccess) {
                communityContent.postValue(result.model)
            }
            result.errorThrowable?.let { errorLiveData.postValue(it) }
            result
        }
    }
    /**
     * On success, posts oneClickCustomUrl to customUrl; that value may be null.
     */
    fun loadCustomUrl(postId: String,sourceTopicId:String,productId:String) {
        launchOnIO {
            // An empty post id is sent as "0"
            val result = communityRepository.getCustomUrl(if (postId.isEmpty()) "0" else postId,sourceTopicId,productId)
            if (result.isSuccess) {
                customUrl.postValue(result.model.oneClickCustomUrl)
            }
            result
        }
    }
    val productDetail = MutableLiveData<Pair<ProductDetailBean, List<SkuPrice>>>()
    fun loadProductDetail(productId: Int, skuId: Int? = null) {
        launchOnIO {
            val detailResult = communityRepository.productDetail(productId)
            // Returns at once if the detail request fails, so nothing is posted.
            if (!detailResult.isSuccess) return@launchOnIO detailResult
            val detail = detailResult.model
            // Uses the caller's skuId, then the first sku of the loaded detail, then 0; for
            // example, a null skuId with skus whose first skuId is 12 sends 12.
            val finalSkuId = skuId ?: detail.skus.firstOrNull()?.skuId ?: 0
            val couponResult = communityRepository.getDiscount(productId, finalSkuId)
            // A failed discount request ends the chain without posting productDetail, and the
            // block returns the detail result.
            if (!couponResult.isSuccess) return@launchOnIO detailResult
            // Picks the first available coupon flagged as selected and falls back to "0" when
            // there is none.
            val selectedCouponId = couponResult.model.coupons?.available?.firstOrNull { it.selected }?.id ?: "0"
            val priceResult = communityRepository.getSkuPrice(productId, selectedCouponId)
            // Publishes the detail together with the SKU price list as one pair.
            if (priceResult.isSuccess) productDetail.postValue(detail to priceResult.model)
            detailResult
        }
    }

    fun loadTemplateList(topicId: String, productId: String, refresh: Boolean = false) {
        // Resets the cursor before the block starts, so the request asks for the first page.
        if (refresh) cursor = ""
        launchOnIO {
            val result = communityRepository.templateList(topicId, productId, cursor)
            if (result.isSuccess) {
                val bean = result.model
                template.postValue(bean)
                // Saves the returned cursor, so the next call without refresh continues from it.
                cursor = bean.cursor
            }
            result
        }
    }

    fun likePost(postId: String, isLike: Boolean) {
        launchOnIO {
            // The like result is not published to any LiveData.
            communityRepository.postLike(postId, isLike)
        }
    }

    fun updatePrivacy(postId: String, privacy: Int) {
        launchOnIO {
            val result = communityRepository.privacy(postId, privacy)
            if (result.isSuccess) {
                // Posts the requested privacy value; the qualified name is needed because the
                // parameter shadows the field.
                this@CommunityViewModel.privacy.postValue(privacy)
            }
            result
        }
    }

    fun reportPost(postId: String, body: String) {
        launchOnIO {
            val result = communityRepository.report(postId, body)
            if (result.isSuccess) {
                reportResult.postValue(true)
            }
            result.errorThrowable?.let { errorLiveData.postValue(it) }
            result
        }
    }
}
