/*
 * Shows a product's detail page, in which the ViewModel's LiveData streams drive the UI: the
 * product, the coupon, the two marquees and the comments. onCreate registers listeners and
 * observers, sets up the banner and lists, shows the empty state, then asks the ViewModel to load
 * the product by productId and couponId. bindProductDetail is the only place that sets
 * productDetailBean and skuPriceList, so the buy button, the media tabs and the coupon handlers
 * only work after the first detail arrives. A coupon chosen in CouponFragment goes back through
 * the ViewModel and returns via couponBase to onCouponUpdated. onStart and onStop pause and resume
 * the video and marquees, and onDestroy releases the player.
 */
package com.cybeto.shop.mall.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.VolumeUtils
import com.gongwen.marqueen.SimpleMF
import com.noober.background.drawable.DrawableCreator
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.model.product.Banner
import com.cybeto.common.model.product.CouponBaseBean
import com.cybeto.common.model.product.ProductCommentBean
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuParams
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.getActivityColor
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.invisible
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.setCommonParam
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.SkuLaunch
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.adapter.ProductDetailCommentAdapter
import com.cybeto.shop.mall.adapter.ProductDetailImageAdapter
import com.cybeto.shop.mall.coupon.ViewCallback
import com.cybeto.shop.mall.databinding.MallActivityProductDetailBinding
import com.cybeto.shop.mall.impl.ProductDescSwitcher
import com.cybeto.shop.mall.vm.ProductViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductActivity : BaseViewBindingAct<MallActivityProductDetailBinding>() {

    val viewModel: ProductViewModel by viewModel()
    lateinit var productDetailBean: ProductDetailBean
    /**
     * Read first from the "productId" extra, then from the deep-link query parameter, and falls
     * back to an empty string, so the value is never actually null.
     */
    val productId: String? by lazy {
        intent.getStringExtra("productId") ?: intent.data?.getQueryParameter("productId") ?: ""
    }
    /**
     * Empty list handed to the banner adapter in loadBanner; the real banners arrive later through
     * setDatas in bindProductDetail.
     */
    private val banners = ArrayList<Banner>()
    val detailImageAdapter = ProductDetailImageAdapter()
    val commentAdapter = ProductDetailCommentAdapter()
    /**
     * Tracks the mute toggle; starts false to match the zero volume that bindProductDetail gives
     * the player.
     */
    private var voiceOn = false
    private val skuLaunch = SkuLaunch(this)
    /**
     * Set only in bindProductDetail and read when the SKU selector is launched.
     */
    lateinit var skuPriceList: List<SkuPrice>
    val couponId by lazy {
        intent.getStringExtra("couponId") ?: intent.data?.getQueryParameter("couponId") ?: ""
    }

    /**
     * Replaced both by the initial detail result and by every later coupon update from
     * onCouponUpdated.
     */
    var couponBean: CouponBaseBean? = null

    private val couponDelegate = ProductDescSwitcher()

    override fun isLightStatusBar(): Boolean =
        true

    override fun getUploadUrl(): String =
        "detail"

    private fun bindProductDetail(data: Triple<ProductDetailBean, CouponBaseBean, List<SkuPrice>>) {
        // 恢复内容视图
        getStateHelper()?.showContent()
        // 避免重复添加描述View
        requireBinding().descLayout.removeAllViews()
        productDetailBean = data.first
        couponBean = data.second
        skuPriceList = data.third
        // The description view's callback opens the coupon sheet and registers a result listener,
        // so each coupon change from the sheet becomes a ViewModel request.
        requireBinding().descLayout.addView(
            couponDelegate.bindDescription(this, productDetailBean, data.second, object: ViewCallback {
                override fun onViewReady(view: View) {
                    setPageSeed("detail", seedName = "couponPop", "product_id=${productId ?: ""}")
                    CouponFragment.Factory.newInstance(couponBean).show(supportFragmentManager, "CouponFragment")
                    // The listener is keyed on "CouponRegisterKey" and tied to this activity's
                    // lifecycle; registering again for the same key replaces the earlier listener.
                    supportFragmentManager.setFragmentResultListener("CouponRegisterKey", this@ProductActivity) { requestKey, bundle ->
                        val couponIdFromBundle = bundle.getString("CouponRegisterKey")
                        val isExchange = bundle.getBoolean("REGISTER_KEY_EXCHANGE", false)
                        val refreshCouponsList = bundle.getBoolean("REGISTER_KEY_REFRESH_COUPONS_LIST", false)
                        val dontUseCoupon = bundle.getBoolean("REGISTER_KEY_DONT_USE_COUPON", false)
                        // The loading state shown here is cleared in onCouponUpdated once the
                        // ViewModel emits a new coupon.
                        showLoading()
                        // Order sets precedence: "don't use" wins over a list refresh, which wins
                        // over an explicit coupon id. Every branch uses the first SKU, so skus
                        // must be non-empty.
                        if (dontUseCoupon) {
                            setPageSeed("detail", seedName = "no_use", "product_id=${productId ?: ""}")
                            viewModel.dontUseCoupon(productDetailBean.productId,  productDetailBean.skus.first().skuId)
                        } else if (refreshCouponsList) {  // 重置优惠券。
                            // Passing "0" as the coupon id is how the coupon selection is reset.
                            viewModel.changeDiscount(productDetailBean.productId, productDetailBean.skus.first().skuId, "0")
                        } else if (!couponIdFromBundle.isNullOrEmpty()) {
                            viewModel.changeDiscount(productDetailBean.productId, productDetailBean.skus.first().skuId, couponIdFromBundle, isExchange)
                        }
                    }
                }
            }
        ))
        // The indicator starts at the first page, e.g. four banners give "1/4"; onPageSelected
        // keeps it current afterwards.
        requireBinding().indicatorText.text =
            "1/${productDetailBean.banners.size}"
        requireBinding().productBanner.setDatas(productDetailBean.banners)
        detailImageAdapter.setList(productDetailBean.detailImages)
        requireBinding().returnRemindText.text = productDetailBean.returnRemind

        updateBuyButton(productDetailBean, couponBean)

        // A missing tips level counts as 0. Levels of 2 or more use the highlighted layout, and 0
        // or 1 use the plain tips text.
        val tipsLevel = productDetailBean.tips?.level ?: 0
        if (tipsLevel > 1) {
            requireBinding().tipsText.gone()
            requireBinding().highLevelLayout.visible()
            requireBinding().tips2Text.text = productDetailBean.tips?.tips ?: ""
        } else {
            requireBinding().tipsText.text = productDetailBean.tips?.tips ?: ""
            requireBinding().tipsText.visible()
            requireBinding().highLevelLayout.gone()
        }

        if(productDetailBean.video != null) {
            // A new IjkPlayer is built on each detail emission. It loops and starts muted,
            // consistent with voiceOn being false.
            requireBinding().videoView.mediaPlayer = org.zendevex.artplayer.ijk.IjkPlayer().apply {
                setDataSource(
                    this@ProductActivity, Uri.parse(
                        productDetailBean.video!!.src.normalizeUrl().replace("https", "http")
                    )
                )
                setLooping(true)
                setVolume(0f)
            }
            requireBinding().videoView.cover.loadImage(
                productDetailBean.video!!.cover.normalizeUrl()
            )
            requireBinding().videoView.prepare()
            requireBinding().videoView.start()
            // Tapping the video toggles it by checking the current playing state first, then
            // pausing or starting.
            requireBinding().videoView.setDebouncedClickListener {
                // 注意：是先判断状态再触发动作喔！
                if (requireBinding().videoView.isPlaying) {
                    requireBinding().videoView.pause()
                } else {
                    requireBinding().videoView.start()
                }
            }
            // With a video the page opens on the video tab; otherwise switchMedia's banner path
            // runs, which for a null video only shows the banner.
            switchMedia(0)
        } else {
            switchMedia()
        }

        // 如果需要跳转到 Web 页面，则跳转并结束当前页面
        redirectToWebIfNeeded()
    }

    /**
     * Completes the coupon round trip started in the result listener: hides loading, stores the
     * coupon, relabels the buy button and refreshes the description view.
     */
    private fun onCouponUpdated(couponBase: CouponBaseBean) {
        hideLoading()
        this.couponBean = couponBase
        updateBuyButton(productDetailBean, couponBean)
        couponDelegate.updateCoupon(couponBase)
    }

    /**
     * The top marquee is populated and started without being made visible here; onStart and onStop
     * restart and stop its flipping.
     */
    private fun bindMarqueeTop(list: List<CharSequence>) {
        requireBinding().marqueeLeftTop.setMarqueeFactory(SimpleMF<CharSequence>(this).also {
            it.setData(list)
        })
        requireBinding().marqueeLeftTop.startFlipping()
    }

    /**
     * Unlike the top marquee, the bottom one is made visible only once data arrives.
     */
    private fun bindMarqueeBottom(list: List<CharSequence>) {
        requireBinding().marqueeBottom.visible()
        requireBinding().marqueeBottom.setMarqueeFactory(SimpleMF<CharSequence>(this).also {
            it.setData(list)
        })
        requireBinding().marqueeBottom.startFlipping()
    }

    /**
     * An empty comment list hides the whole section; otherwise at most two comments are shown,
     * e.g. five comments show only the first two.
     */
    private fun bindComments(comment: ProductCommentBean) {
        if (comment.comments.isEmpty()) {
            requireBinding().commentLayout.gone()
        } else {
            requireBinding().commentLayout.visible()
            commentAdapter.setList(
                if (comment.comments.size > 2) {
                    comment.comments.subList(0, 2)
                } else {
                    comment.comments
                }
            )
            requireBinding().userNumText.text = "用户评价（${comment.allCommentsCount}）"
            requireBinding().commentRatioText.text = "好评 ${comment.praiseRate}%"
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The label depends on productType and on whether the current coupon type is 2 (free). For
     * example, type 3 with a free coupon gives "立即0元领取商品", and type 3 without one gives "立即购买".
     */
    fun updateBuyButton(productDetailBean: ProductDetailBean, couponBase: CouponBaseBean?) {
        // 优惠券状态判定（2=免费）
        val couponFree = couponBase?.currentCouponType == 2

        requireBinding().designNowButton.text = when (productDetailBean.productType) {
            1, 10 -> if (couponFree) "立即免费打印" else "立即打印"
            3 -> if (couponFree) "立即0元领取商品" else "立即购买"
            else -> if (couponFree) "立即免费定制" else "立即定制"
        }
    }

    /**
     * Type 0 shows the video and any other value shows the image banner. With no video, the banner
     * is always shown whatever type is passed.
     */
    fun switchMedia(type: Int = 1) {
        if(productDetailBean.video == null) {
            requireBinding().videoGroup.gone()
            requireBinding().productBanner.visible()
            requireBinding().indicatorText.visible()
            return
        }
        // The video and image tabs swap styles: the selected tab gets the accent background with
        // white text, and the other gets a white background with black text.
        if (type == 0) {
            requireBinding().videoGroup.visible()
            requireBinding().voiceImage.visible()
            requireBinding().productBanner.invisible()
            // The banner is made invisible rather than gone, and its autoplay is stopped while the
            // video is in front.
            requireBinding().productBanner.stop()
            requireBinding().indicatorText.gone()
            requireBinding().videoLayout.background = DrawableCreator.Builder()
                .setSolidColor(
                    getActivityColor(R.color.colorAccent)
                )
                .setCornersRadius(dpToPxFloat(16f))
                .build()
            requireBinding().videoDescImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
            requireBinding().videoDescText.setTextColor(Color.WHITE)
            requireBinding().imageText.background = DrawableCreator.Builder()
                .setSolidColor(
                    Color.WHITE
                )
                .setCornersRadius(dpToPxFloat(16f))
                .build()
            requireBinding().imageText.setTextColor(Color.BLACK)

            requireBinding().videoView.start()
        } else {
            // Pausing here is what makes onStart's visibility check decide whether to resume
            // playback.
            requireBinding().videoView.pause()
            requireBinding().voiceImage.gone()
            requireBinding().productBanner.start()
            requireBinding().productBanner.visible()
            requireBinding().indicatorText.visible()
            requireBinding().videoLayout.background = DrawableCreator.Builder()
                .setSolidColor(
                    Color.WHITE
                )
                .setCornersRadius(dpToPxFloat(16f))
                .build()
            requireBinding().videoDescImage.imageTintList = ColorStateList.valueOf(Color.BLACK)
            requireBinding().videoDescText.setTextColor(Color.BLACK)
            requireBinding().imageText.background = DrawableCreator.Builder()
                .setSolidColor(
                    getActivityColor(R.color.colorAccent)
                )
                .setCornersRadius(dpToPxFloat(16f))
                .build()
            requireBinding().imageText.setTextColor(Color.WHITE)
        }
    }

    /**
     * 根据商品与 SKU 信息拼接定制页 URL。
     */
    fun buildOrderUrl(sku: Sku?): String {
        // The query parameters are collected first and the base URL is inserted in front of them
        // at the end.
        val sb = StringBuilder()
        val baseUrl = when {
            // Product 2190 routes to the card list. Its "&cut_type=9" is appended before the base
            // is inserted, so it ends up directly after the base.
            productDetailBean.productId == 2190 -> {
                AppUtils.toUrl("/card_list").apply {
                    sb.append("&cut_type=9")
                }
            }
            // A SKU whose config subType is "176" routes to the parking-number page, but only if
            // product 2190 didn't match first.
            sku?.config?.subType == "176" -> {
                AppUtils.toUrl("/parking_number")
            }
            productDetailBean.productType == 6 && productDetailBean.isEnterprise -> {
                AppUtils.toUrl("/enterprise_template")
            }
            else -> {
                AppUtils.baseUrl()
            }
        }
        sb.insert(0, baseUrl)
        // A separator is added only when the base has no "&" yet. For example, base "B" gives
        // "B&from=detail&product_id=…".
        if(!baseUrl.contains("&")){
            sb.append("&")
        }
        // Kotlin templates render null as "null", so a null sku produces "sku_id=null", and a null
        // cutTypes produces "playType=null".
        sb.append("from=detail")
            .append("&product_id=${productDetailBean.productId}")
            .append("&product_type=${productDetailBean.productType}")
            .append("&aF=${productDetailBean.addressFirst}")
            .append("&custom_type=${productDetailBean.customType}")
            .append("&custom_process=${productDetailBean.customProcessType}")
            .append("&process_type=${productDetailBean.processType}")
            .append("&canCustomDate=${productDetailBean.canCustomDate}")
            .append("&customize_type=${productDetailBean.customizeType}")
            .append("&flow_type=${productDetailBean.flowType}")
            .append("&sku_id=${sku?.skuId}")
            .append("&product_sub_type=${sku?.config?.subType}")
            .append("&playType=${sku?.config?.cutTypes?.joinToString(",")}")
            .append("&no_pic=${productDetailBean.noPicture}")
        // abtest_group holds every common analytics seed as key=value, each followed by a comma,
        // then the product's A/B groups joined by commas. For example, seeds {a=1} with groups
        // [g1,g2] give "a=1,g1,g2".
        sb.apply {
            val stringBuilder = StringBuilder()
            AnalyticsTracker.getInstance().seedCommon.entries.map { element ->
                stringBuilder.append(element.key).append("=").append(element.value).append(",")
            }
            if(!productDetailBean.abtestGroup.isNullOrEmpty()) {
                stringBuilder.append(productDetailBean.abtestGroup?.joinToString(","))
            }
            append("&abtest_group=${stringBuilder}")
        }
        return sb.toString()
    }

    /**
     * Uses the productId string from the intent rather than the loaded bean.
     */
    fun openCommentList() {
        ProductRouter.instance.open(
            activity = this,
            url = AppUtils.toUrl("/comment_list&product_id=$productId")
        )
    }
    /**
     * Does nothing unless the user is logged in. The selector's callback receives the chosen SKU
     * and opens the order URL built from it.
     */
    fun openSkuSelector() {
        LoginStateChecker.checkLoginStatus(this).let {
            if (it) {
                setPageSeed("detail", seedName = "made")
                skuLaunch.setCallback {
                    ProductRouter.instance.open(
                        activity = this@ProductActivity,
                        url = buildOrderUrl(it)
                    )
                }.launch(
                    SkuParams(
                        productDetailBean.skus,
                        productDetailBean.attrList,
                        skuPriceList,
                        productDetailBean.customType == "108",
                        productDetailBean.showSelectSkuPage || productDetailBean.showSelectSkuPageV2,
                        productDetailBean.labels
                    )
                )
            }
        }
    }

    /**
     * Binds banner images to the shared banners list and keeps the "n/total" indicator in sync. It
     * also wires the two media tabs and the sound toggle.
     */
    fun loadBanner() {
        requireBinding().productBanner.addBannerLifecycleObserver(this).setAdapter(object :
            BannerImageAdapter<Banner>(
                banners
            ) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Banner?,
                position: Int,
                size: Int
            ) {
                ImageLoadHelper.loadImageWithScheme(holder.imageView, data?.imageUrl.normalizeUrl())
            }
        }).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Position is zero-based and realCount excludes loop padding, e.g. position 2 of 5
            // pages shows "3/5".
            override fun onPageSelected(position: Int) {
                requireBinding().indicatorText.text = "${position + 1}/${requireBinding().productBanner.realCount}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        requireBinding().videoLayout.setDebouncedClickListener {
            switchMedia(0)
        }
        requireBinding().imageText.setDebouncedClickListener {
            switchMedia(1)
        }

        // Flips voiceOn and either mutes the current player or sets it to the value
        // VolumeUtils.getVolume(3) returns, swapping the icon to match. It does nothing to the
        // sound if no player has been set yet.
        requireBinding().voiceImage.setDebouncedClickListener {
            if (voiceOn) {
                voiceOn = false
                requireBinding().videoView.mediaPlayer?.setVolume(0f)
                requireBinding().voiceImage.setImageResource(R.drawable.mall_ic_voice_close)
            } else {
                voiceOn = true
                requireBinding().videoView.mediaPlayer?.setVolume(VolumeUtils.getVolume(3).toFloat())
                requireBinding().voiceImage.setImageResource(R.drawable.mall_ic_voice_open)
            }
        }
    }

    /**
     * Both lists use vertical linear layouts. Only the comment list gets 20 top and bottom padding
     * per item.
     */
    fun setupRecyclerViews() {
        requireBinding().detailImageRecycler.adapter = detailImageAdapter
        requireBinding().detailImageRecycler.layoutManager = LinearLayoutManager(this)
        requireBinding().commentRecycler.adapter = commentAdapter
        requireBinding().commentRecycler.layoutManager = LinearLayoutManager(this)

        requireBinding().commentRecycler.addTopBottomPaddingDecoration(topPadding = 20, bottomPadding = 20)
    }

    /**
     * Registered in onCreate before loadProductDetail, so the first detail emission is not missed.
     * Each stream maps to one bind method.
     */
    fun observeViewModel() {
        viewModel.productDetail.observe(this) { bindProductDetail(it) }
        viewModel.couponBase.observe(this) { onCouponUpdated(it) }
        viewModel.marqueeTopLeft.observe(this) { bindMarqueeTop(it)  }
        viewModel.marqueeBottom.observe(this) { bindMarqueeBottom(it)  }
        viewModel.comment.observe(this) { bindComments(it)  }
    }

    /**
     * For productType 3 with processType 0 or 2, the native page hands off to a web view of the
     * same product, without requiring login, and closes itself. It runs after binding, so the
     * native views are filled before the activity finishes.
     */
    fun redirectToWebIfNeeded() {
        if (productDetailBean.productType == 3 && (productDetailBean.processType == 0 || productDetailBean.processType == 2)) {
            val url = AppUtils.toUrl("/detail&product_id=${productDetailBean.productId}")
            com.sankuai.waimai.router.common.DefaultUriRequest(this@ProductActivity, "/webview")
                .putExtra("webUrl", url)
                .putExtra("web_without_login", true)
                .start()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup order matters: observers and views are prepared first, the empty state is shown,
        // and only then is the load requested.
        super.onCreate(savedInstanceState)
        setContentView(requireBinding().root)
        requireBinding().toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        // Ties banner autoplay to this activity's lifecycle.
        requireBinding().productBanner.addBannerLifecycleObserver(this)

        observeViewModel()
        loadBanner()
        setupRecyclerViews()

        // The placeholder stays until bindProductDetail calls showContent.
        showEmpty()
        // An empty or non-numeric productId is sent as 0.
        viewModel.loadProductDetail(productId?.toIntOrNull() ?: 0, couponId)
        requireBinding().designNowButton.setDebouncedClickListener {
            openSkuSelector()
        }
        requireBinding().returnRemindText.setDebouncedClickListener {
            // The return-reminder text and its arrow both open the same dialog.
            MoneyTipsDialogFragment().show(
                supportFragmentManager,
                "MoneyTipsDialogFragment"
            )
        }
        requireBinding().remindArrowImage.setDebouncedClickListener {
            MoneyTipsDialogFragment().show(
                supportFragmentManager,
                "MoneyTipsDialogFragment"
            )
        }
        // The praise-rate text and its arrow both open the full comment list.
        requireBinding().commentRatioText.setDebouncedClickListener {
            openCommentList()
        }
        requireBinding().arrowImage.setDebouncedClickListener {
            openCommentList()
        }
    }

    /**
     * Stops and releases the video view's player whether or not a video was ever bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireBinding().videoView.stop()
        requireBinding().videoView.release()
    }

    override fun onStart() {
        super.onStart()
        // The banner is only non-visible while the video tab is selected, so playback resumes only
        // in that case.
        if (requireBinding().productBanner.visibility != View.VISIBLE) {
            requireBinding().videoView.start()
        }
        requireBinding().marqueeLeftTop.startFlipping()
        requireBinding().marqueeBottom.startFlipping()
        // Records the product id as a common analytics parameter, then reports the page view on
        // every start.
        setCommonParam("product_id", productId ?: "")
        reportPageView("detail")
    }

    /**
     * Counterpart of onStart: pauses the video and stops both marquees while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        requireBinding().videoView.pause()
        requireBinding().marqueeLeftTop.stopFlipping()
        requireBinding().marqueeBottom.stopFlipping()
    }
}
