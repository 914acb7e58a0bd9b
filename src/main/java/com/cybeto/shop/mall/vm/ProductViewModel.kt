/*
 * Holds the data for a product detail screen. loadProductDetail fetches the product, then a
 * discount for its first sku, then sku prices, in that order, and posts all three together; it
 * also starts separate loads for two marquee lists and the latest comments. The coupon actions
 * (changeDiscount, dontUseCoupon) tell the repository which coupon is picked and then refetch the
 * discount into couponBase. analyzeCoupon turns a discount bean into ordered coupon list rows with
 * styled headers. Every request runs in its own launchOnIO block, and LiveData is updated with
 * postValue, which can be called from background threads.
 */
package com.cybeto.shop.mall.vm

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.CouponsAdapterData
import com.cybeto.common.model.product.ProductCommentBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.view2.dpToPxRounded
import com.cybeto.shop.mall.R

class ProductViewModel(private val mallRepository: MallRepository) : BaseKtxViewModel() {

    /**
     * Holds the product, its discount bean and the sku prices; it is posted only when all three
     * requests succeed.
     */
    val productDetail = MutableLiveData<Triple<ProductDetailBean,CouponBaseBean,List<SkuPrice>>>()
    val marqueeTopLeft = MutableLiveData<List<String>>()

    val marqueeBottom = MutableLiveData<List<String>>()

    val comment = MutableLiveData<ProductCommentBean>()
    val couponsList = MutableLiveData<List<CouponsAdapterData>>()

    /**
     * Rows are added in a fixed order: a new-user row or an exchange row, then available coupons,
     * then an empty placeholder, then unavailable coupons. The result is posted as one list.
     */
    fun analyzeCoupon(it: CouponBaseBean) {
        launchOnIO {
            val list = arrayListOf<CouponsAdapterData>()
            /**新人专享*/
            if (!it.valuableExchangeInfo?.newUserFree.isNullOrEmpty()) {
                list.add(
                    CouponsAdapterData(
                        it.valuableExchangeInfo?.newUserFree,
                        SpannableString("新人免费兑超值券（每人1次）"),
                        1
                    )
                )
            } else {
                /**零钱兑券*/
                if (!(it.valuableExchangeInfo?.available.isNullOrEmpty() && it.valuableExchangeInfo?.unavailable.isNullOrEmpty())) {
                    val available = !it.valuableExchangeInfo?.available.isNullOrEmpty()

                    // The balance is divided by 100 as a float, so 1250 becomes 12.5 and 0 becomes
                    // 0.0.
                    val changeMoneyYuan =
                        (it.valuableExchangeInfo?.userChangeBalance ?: 0) / 100.toFloat()
                    val draw = Utils.getApp().resources.getDrawable(R.drawable.mall_ic_money).apply {
                        // The drawable is given 12dp square bounds, because ImageSpan draws it at
                        // its bounds.
                        setBounds(0, 0, dpToPxRounded(12f), dpToPxRounded(12f))
                    }
                    // The image replaces the first space of the text below, which is why the
                    // string starts with two spaces.
                    val imageSpan = ImageSpan(draw, ImageSpan.ALIGN_CENTER)
                    val moneyString = "  零钱超值兑换 你有￥$changeMoneyYuan" + "零钱"
                    val changeMoneyString = SpannableString(moneyString)
                    changeMoneyString.setSpan(
                        imageSpan,
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Indices 2 to 8 cover the six-character title after the two leading spaces.
                    changeMoneyString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#5F2100")),
                        2,
                        8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    changeMoneyString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        2,
                        8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The amount starts at index 12, after the space and the three characters
                    // before it. With 12.5 the red span covers 12 to 16.
                    changeMoneyString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF3636")),
                        12,
                        12 + changeMoneyYuan.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val status = if (available) {
                        2
                    } else {
                        7
                    }
                    // Available coupons take priority: status 2 with the available list, otherwise
                    // status 7 with the unavailable list.
                    val dataList =
                        if (available) it.valuableExchangeInfo?.available else it.valuableExchangeInfo?.unavailable

                    list.add(CouponsAdapterData(dataList, changeMoneyString, status))
                }
            }
            /**可用优惠券*/
            if (!it.coupons?.available.isNullOrEmpty()) {
                list.add(
                    CouponsAdapterData(
                        it.coupons?.available,
                        SpannableString("可用优惠券(${it.coupons?.available?.size ?: 0})"),
                        3
                    )
                )
            }
            /**没有优惠券*/
            if (it.coupons?.available.isNullOrEmpty() && it.valuableExchangeInfo?.available.isNullOrEmpty()) {
                list.add(
                    CouponsAdapterData(
                        emptyList(),
                        SpannableString(""),
                        3,
                        5
                    )
                )
            }

            /**不可用优惠券*/
            if (!it.coupons?.unavailable.isNullOrEmpty()) {
                list.add(
                    CouponsAdapterData(
                        it.coupons?.unavailable,
                        SpannableString("不可用优惠券(${it.coupons?.unavailable?.size ?: 0})"),
                        4
                    )
                )
            }
            couponsList.postValue(list)
        }
    }

    /**
     * Without exchange, the given coupon id is picked directly. With exchange, that id is first
     * exchanged, and the coupon id returned by the exchange is picked instead.
     */
    fun changeDiscount(productId: Int, skuId: Int, selectedCouponId: String, isExChange: Boolean = false) {

        launchOnIO {
            if (isExChange.not()) {
                pickCoupon(productId, skuId, selectedCouponId)
            } else {
                val exChange = mallRepository.exchange(selectedCouponId, productId.toString(), skuId.toString())
                // A failed exchange stops the block before any coupon is picked.
                if (!exChange.isSuccess()) return@launchOnIO exChange
                pickCoupon(productId, skuId, exChange.model.couponId)
                exChange
            }
        }
    }


    private fun loadMarqueeTopLeft(productId: Int) {
        launchOnIO {
            val marqueeTopLeft = mallRepository.marqueeTopLeft(productId)
            if (!marqueeTopLeft.isSuccess()) return@launchOnIO marqueeTopLeft
            this@ProductViewModel.marqueeTopLeft.postValue(marqueeTopLeft.model.tips)
            marqueeTopLeft
        }
    }

    private fun loadMarqueeBottom(productId: Int) {
        launchOnIO {
            val marqueeBottom = mallRepository.marqueeBottom(productId)
            if (!marqueeBottom.isSuccess()) return@launchOnIO marqueeBottom
            // An empty or missing marquee list leaves the LiveData unchanged, so the earlier value
            // stays.
            if (marqueeBottom.model.marquee.isNullOrEmpty()) return@launchOnIO marqueeBottom
            this@ProductViewModel.marqueeBottom.postValue(marqueeBottom.model.marquee!!)
            marqueeBottom
        }
    }

    private fun loadCommentList(productId: Int) {
        launchOnIO {
            // Comments are always requested with the fixed arguments 0 and "latest".
            val comment = mallRepository.getProductComment(0, productId, "latest")
            if (!comment.isSuccess()) return@launchOnIO comment
            this@ProductViewModel.comment.postValue(comment.model)
            comment
        }
    }

    /**
     * Picks coupon id "0" and then fetches the discount with that same id.
     */
    fun dontUseCoupon(productId: Int, skuId: Int) {
        launchOnIO {
            val couponPick = mallRepository.couponPick("0", productId.toString(), skuId.toString())
            if (!couponPick.isSuccess()) return@launchOnIO couponPick
            val discount = mallRepository.getDiscount(productId, skuId, "0")
            // If the discount fetch fails, couponBase is not updated, but the block still returns
            // the pick result.
            if (!discount.isSuccess()) return@launchOnIO couponPick
            couponBase.postValue(discount.model)
            couponPick
        }
    }

    /**
     * Updated by pickCoupon and dontUseCoupon after a successful pick and discount fetch.
     */
    val couponBase = MutableLiveData<CouponBaseBean>()
    val message = MutableLiveData<String>()

    fun exchangeByCoupon(code: String) {
        launchOnIO {
            val exchangeByCoupon = mallRepository.exchangeByCoupon(code)
            if (exchangeByCoupon.isSuccess()) {
                // On success, posts an empty string when a coupon came back, and otherwise the
                // response's msg.
                message.postValue(if (exchangeByCoupon.model.coupon != null) "" else exchangeByCoupon.model.msg)
            }
            // This runs apart from the success check, so a response that both succeeds and carries
            // a throwable posts twice.
            exchangeByCoupon.errorThrowable?.let {
                message.postValue(it.message)
            }
            exchangeByCoupon
        }
    }


    /**
     * The three extra loads are started right after the main block is launched. They do not wait
     * for it and still run if it fails.
     */
    fun loadProductDetail(productId: Int, couponId: String?) {

        launchOnIO {
            val productDetail = mallRepository.productDetail(productId = productId)
            if (!productDetail.isSuccess()) return@launchOnIO productDetail
            val skuId = productDetail.model.skus.first().skuId
            // An empty or null coupon id is sent as "0".
            val couponIdLet = if (couponId.isNullOrEmpty()) "0" else couponId
            val discount = mallRepository.getDiscount(productId, skuId, couponIdLet)
            if (!discount.isSuccess()) return@launchOnIO productDetail
            // With no coupon id given, the first available coupon marked selected in the discount
            // response is used for pricing, falling back to "0".
            val currentCoupon = if (couponId.isNullOrEmpty()) {
                discount.model.coupons?.available?.firstOrNull { it.selected }?.id ?: "0"
            } else {
                couponId
            }
            val skuPrice = mallRepository.getSkuPrice(productId, currentCoupon)
            if (skuPrice.isSuccess()) {
                this@ProductViewModel.productDetail.postValue(
                    Triple(
                        productDetail.model,
                        discount.model,
                        skuPrice.model
                    )
                )
            }
            // This value is returned even when the sku price request failed.
            productDetail
        }
        loadMarqueeTopLeft(productId)
        loadMarqueeBottom(productId)
        loadCommentList(productId)
    }

    /**
     * Must be called from a coroutine, such as a launchOnIO block. Any failure returns quietly and
     * leaves couponBase unchanged.
     */
    private suspend fun pickCoupon(productId: Int, skuId: Int, discountId: String) {
        val couponPick = mallRepository.couponPick(discountId, productId.toString(), skuId.toString())
        if (!couponPick.isSuccess()) {
            return
        }
        // The discount is refetched with the id just picked, so couponBase matches the new
        // selection.
        val discount = mallRepository.getDiscount(productId, skuId, discountId)
        if (!discount.isSuccess()) {
            return
        }
        couponBase.postValue(discount.model)
    }
}
