/*
 * Shows one community post: the post id comes from an intent extra or a deep-link query,
 * CommunityViewModel loads it, and the LiveData observers in observeViewModel fill the banner,
 * author, product, like and bottom action views. Click handlers wait until workDetail is set, and
 * most of them also need a login. ruleEnabled and the post's privacy decide whether one-click
 * customization and the cart button are offered. Customization needs product detail and SKU prices
 * first; startCustomization either reuses cached productInfo or requests it, and the productDetail
 * observer then opens the SKU selector. Edits return through request code 101, which triggers a
 * reload.
 */
package com.cybeto.shop.community.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.drawable.DrawableCreator
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.sankuai.waimai.router.annotation.RouterUri
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.getActivityColor
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.lifecycle.BaseViewBindingAct
import com.cybeto.common.model.community.ShowDetailBean
import com.cybeto.common.model.community.ShowDetailImage
import com.cybeto.common.model.product.ProductDetailBean
import com.cybeto.common.model.product.SkuParams
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.utils.DebouncedBannerListener
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.ProductRouter
import com.cybeto.shop.analytics.reportClick
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.reportTips
import com.cybeto.shop.analytics.setCommonParam
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.R
import com.cybeto.shop.community.SkuLaunch
import com.cybeto.shop.community.adapter.BannerImageAdapter
import com.cybeto.shop.community.adapter.PieceTagAdapter
import com.cybeto.shop.community.databinding.CommunityActivityPieceDetailBinding
import com.cybeto.shop.community.util.CommunityViewUtils
import com.cybeto.shop.community.util.MojitoCover
import com.cybeto.shop.community.vm.CommunityViewModel
import net.lanrorel.mojito.Mojito
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 作品详情页面
 * 使用 CommunityViewModel 进行数据管理
 */
@RouterUri(path = ["/CommunityPieceDetailActivity"])
class PieceDetailActivity : BaseViewBindingAct<CommunityActivityPieceDetailBinding>() {

    // ==================== 数据管理 ====================

    /** ViewModel - 数据层（懒加载） */
    private val viewModel: CommunityViewModel by viewModel()

    /** 帖子 ID（懒加载） */
    private val postId by lazy {
        // The intent extra wins, then the deep-link query parameter, then an empty fallback; for a
        // URI ending in ?postId=abc with no extra, postId is "abc". Being lazy, it is read on
        // first use in onCreate and then reused by every load, like, delete and analytics call.
        intent.getStringExtra("postId") ?: this.intent.data?.getQueryParameter("postId") ?: ""
    }

    /**
     * The same name serves as the page name in getUploadUrl and in every analytics call here.
     */
    private val pageId = "ProductionPage"

    // ==================== 状态管理 ====================

    /** 规则开关状态 */
    private var ruleEnabled = false
    /** 是否点赞 */
    private var liked = false
    /** 点赞数量 */
    private var likeCount = 0

    fun getPageId(): String = pageId

    /**
     * Every action handler checks this first and returns silently when it is false, so it runs
     * before any workDetail null check.
     */
    fun isLoggedIn(): Boolean = LoginStateChecker.checkLoginStatus(this)

    // ==================== 数据缓存 ====================

    private var workDetail: ShowDetailBean? = null
    /** 商品详情及 SKU 价格，用于 SKU 选择，初始为空，需要时再加载 */
    private var productInfo: Pair<ProductDetailBean, List<SkuPrice>>? = null

    // ==================== Banner ====================

    private val images = mutableListOf<ShowDetailImage>()

    // ==================== Adapter ====================

    private val tagAdapter = PieceTagAdapter()

    // ==================== 生命周期 ====================

    override fun isLightStatusBar() = true

    override fun getUploadUrl(): String = pageId

    /**
     * Request code 101 matches the three navigateForResult calls for edit, save and publish in
     * showMoreDialog. The reload runs whatever resultCode is, so backing out of the editor also
     * refreshes the post.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored here and only reaches the superclass.
        if (requestCode == 101) {
            viewModel.loadCommunityContent(postId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are wired and the observers registered before the first load is requested, so
        // the listeners and the banner adapter are already in place when content arrives.
        setContentView(binding.root)

        initView()
        loadBanner()
        setupRecyclerView()
        observeViewModel()

        // The result is not returned here; it arrives through the communityContent observer set up
        // just above.
        viewModel.loadCommunityContent(postId = postId)
    }

    override fun onResume() {
        super.onResume()
        // 设置公共埋点参数
        setCommonParam("postid", postId)
        // Both analytics keys carry the same post id and are set again on every resume, before the
        // page view is reported.
        setCommonParam("contentid", postId)
        // 上报页面访问
        reportPageView(pageId)
    }

    // ==================== 初始化 ====================

    private fun setupRecyclerView() {
        binding.tagRecycler.adapter = tagAdapter
        val layoutManager = LinearLayoutManager(this)
        // Tags scroll in one horizontal row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.tagRecycler.layoutManager = layoutManager
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 更多按钮
        binding.moreIv.setDebouncedClickListener {
            reportClick(pageId, "more")
            // The more dialog reads canEdit and publishStatus from workDetail, so taps before the
            // post has loaded are ignored, although the click is still reported.
            if (workDetail != null) {
                showMoreDialog()
            }
        }

        // 用户头像/昵称点击
        binding.userLayout.setDebouncedClickListener {
            reportClick(pageId, "head_tap")
            if (workDetail != null) {
                // 路由跳转到用户主页
                ProductRouter.instance.openCustomCenter(
                    this@PieceDetailActivity,
                    workDetail?.user?.userId ?: "0"
                )
            }
        }

        // 点赞点击
        binding.likeLayout.setDebouncedClickListener {
            if (!isLoggedIn()) return@setDebouncedClickListener
            if (workDetail != null) {
                toggleLike()
            }
        }

        // 一键定制点击
        binding.doneTv.setDebouncedClickListener {
            if (!isLoggedIn()) return@setDebouncedClickListener
            if (workDetail == null){
                return@setDebouncedClickListener
            }
            reportClick(pageId, "to_make")

            // Only an explicit status of 0 blocks with the off-shelf toast; a null product or null
            // status falls through.
            if(workDetail!!.product?.status == 0){
                ToastUtils.showShort("商品已下架")
                return@setDebouncedClickListener
            }

            // 判断一键定制是否支持
            if (ruleEnabled) {
                if(workDetail != null ){
                    if (!workDetail!!.canOneClickCustom) {
                        ToastUtils.showShort("内容已违规或者被屏蔽")
                        return@setDebouncedClickListener
                    }
                    startCustomization()
                }
            }else{
                //产品的默认权限
                if (workDetail?.privacy != 1 && workDetail?.privacy != 5){
                    startCustomization()
                }
            }

        }

        // 加入购物车点击
        binding.cartTv.setDebouncedClickListener {
            if (!isLoggedIn()) return@setDebouncedClickListener
            if (workDetail == null){
                return@setDebouncedClickListener
            }
            // 记录加入购物车按钮点击（带 production_id 参数）
            setPageSeed(pageId, "add_cart", "production_id=$postId")
            if(workDetail!!.product?.status == 0){
                ToastUtils.showShort("商品已下架")
                return@setDebouncedClickListener
            }
            if (!workDetail!!.canShoppingCart) {
                ToastUtils.showShort("内容已违规或者被屏蔽")
                return@setDebouncedClickListener
            }
            // The loading indicator is hidden by the addToCartResult or errorLiveData observer,
            // whichever fires.
            showLoading()
            viewModel.addToCart(postId)
        }

        // 商品区域点击
        binding.productLayout.setDebouncedClickListener {
            if (!isLoggedIn()) return@setDebouncedClickListener
            if (workDetail == null){
                return@setDebouncedClickListener
            }
            // 记录商品 URL 点击
            setPageSeed(pageId, "on_product_url", "product_id=${workDetail!!.product?.productId}")
            if(workDetail!!.product?.status == 0){
                ToastUtils.showShort("商品已下架")
                return@setDebouncedClickListener
            }
            ProductRouter.instance.openProduct(this, workDetail!!.product?.productId.toString())
        }
    }

    // ==================== Banner ====================

    private val skuLauncher = SkuLaunch(this)

    fun loadBanner() {
        // The adapter wraps the images field itself, so the observer refreshes the banner by
        // refilling that same list in place instead of handing it a new one.
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setAdapter(object : BannerImageAdapter<ShowDetailImage?>(images) {
            override fun onBindView(holder: BannerImageHolder, data: ShowDetailImage?, position: Int, size: Int) {
                val url = data?.detailUrl.normalizeUrl()
                ImageLoadHelper.loadImageWithScheme(holder.imageView, url)
            }
        })
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Banner positions start at 0, while the indicator counts from 1, so page 0 of 3
                // reads "1 / 3".
                updateIndicator(position + 1)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        }).setOnBannerListener(object : DebouncedBannerListener<ShowDetailImage?>() {
            override fun onDoubleClick(data: ShowDetailImage?, position: Int) {
                // 双击点赞并播放动画
                if (!isLoggedIn()) return
                if (workDetail != null) {
                    // A double tap only ever turns a like on, never off; the heart animation plays
                    // in both cases.
                    if (!liked) {
                        toggleLike()
                    }
                    binding.lottieView.visible()
                    binding.lottieView.playAnimation()
                    binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The listener removes itself when the animation ends, so each double
                            // tap's listener hides the view only once and does not pile up on
                            // later plays.
                            binding.lottieView.removeAnimatorListener(this)
                            binding.lottieView.gone()
                        }
                    })
                }
            }

            override fun onSingleClick(data: ShowDetailImage?, position: Int) {
                // 画廊预览源视图，每张图片都对应 banner
                val viewList = mutableListOf<View>()
                // The gallery gets one source view per image, and each is the banner itself, so
                // the zoom transition for any index starts from and returns to the banner. The
                // view count matches the URL count, e.g. 3 images give 3 banner references.
                val size = images.size
                if (size > 0) {
                    repeat(size){
                        viewList.add(binding.banner)
                    }
                }
                // The tapped banner position picks the starting image. The same normalized URLs
                // serve as both the full images and the cover loader's source.
                Mojito.start(this@PieceDetailActivity) {
                    // 传入获取的图片View列表
                    views(*viewList.toTypedArray())
                    // 传入从多少开始
                    position(position)
                    // 传入图片大图地址
                    urls(images.map { it.detailUrl.normalizeUrl() }.toList())
                    // 传入显示封面
                    setActivityCoverLoader(MojitoCover(images.map { it.detailUrl.normalizeUrl() }.toList()))
                }
            }
        })
        // Called before any data is loaded; the indicator is hidden unless the banner already
        // reports more than one item.
        updateIndicator(1)
    }

    fun updateIndicator(position: Int = 1) {
        // With realCount 3 and position 2 the text is "2 / 3"; with 0 or 1 items the indicator is
        // hidden.
        val total = binding.banner.realCount
        if (total <= 1) {
            binding.indicatorTv.gone()
        } else {
            binding.indicatorTv.visible()
            binding.indicatorTv.text = "$position / $total"
        }
    }

    fun updateLikeView() {
        // At zero likes the count view is hidden, but its text is still set so that it is current
        // when shown again.
        if (likeCount == 0) {
            binding.likeNumTv.gone()
        } else {
            binding.likeNumTv.visible()
        }
        binding.likeNumTv.text = CommunityViewUtils.formatCount(likeCount)

        // 根据计算结果设置状态
        binding. likeLottie.setPraised(liked)
    }

    // ==================== SKU 选择 ====================

    /**
     * 显示 SKU 选择框
     */
    fun showSkuSelector() {

        // This does nothing while productInfo is null; startCustomization makes sure it is loaded
        // first. On selection, "&sku_id=<id>" is appended to oneClickCustomUrl, so that URL is
        // expected to already carry a query. The launch passes the skus, attribute list, cached
        // SKU prices, a flag from customType, whether either select-SKU-page switch is on, and the
        // labels.
        productInfo?.let {
            skuLauncher.setCallback { sku ->
                val url = "${workDetail?.oneClickCustomUrl}&sku_id=${sku?.skuId}"
                ProductRouter.instance.open(this@PieceDetailActivity,
                    url)
            }.launch(SkuParams(it.first.skus,it.first.attrList, it.second,
                it.first.customType == "108",(it.first.showSelectSkuPage || it.first.showSelectSkuPageV2),it.first.labels
                ))
        }

    }

    // ==================== 点赞 ====================

    fun toggleLike() {
        // 立即更新视觉效果
        binding.likeLottie.animatePraise(liked)
        // 翻转状态并更新计数和文本
        liked = !liked
        viewModel.likePost(postId, liked)
        if (liked) {
            likeCount++
        } else {
            likeCount--
        }
        // 记录点赞操作（带 production 参数的格式：succ/cancel&production=postId）
        val action = if (liked) "succ" else "cancel"
        setPageSeed(pageId, "give_like", "$action&production=$postId")
        updateLikeView()
    }

    // ==================== 更多对话框 ====================

    fun showMoreDialog() {
        // The dialog gets the rule switch, canEdit (false when missing) and publishStatus. Setting
        // a result listener for "chooseType" with this activity as owner replaces any earlier
        // listener for that key, and it is removed when this activity is destroyed.
        MoreDialogFragment.newInstance(ruleEnabled, workDetail?.canEdit?:false,
            workDetail?.publishStatus)
            .show(supportFragmentManager, "MoreDialogFragment")

        // 监听 Fragment 的结果
        supportFragmentManager.setFragmentResultListener(  "chooseType",this,
            FragmentResultListener { requestKey: String, result: Bundle ->
            val type = result.getInt("type")
            // The "type" code picks the action: 111 a privacy change, 112 the permission dialog,
            // 113 delete, 114 report, 115 to 117 edit, save and publish, 118 and 119 cancels that
            // are only logged.
            when(type){
                111->{
                    val privacyType = result.getInt("privacyType")
                    // privacyType 5 and 10 map to their own seed labels and any other value maps
                    // to "self"; the privacy observer then writes the confirmed value back into
                    // workDetail.privacy.
                    val seedAction = when (privacyType) {
                        5 -> "public_no_custom"
                        10 -> "public_custom"
                        else -> "self"
                    }
                    // 记录权限设置结果埋点
                    setPageSeed(pageId, "edit_authority", seedAction)
                    // 更新 privacy 到后台
                    viewModel.updatePrivacy(postId, privacyType)
                }
                112->{
                    // 记录权限设置弹窗打开
                    setPageSeed(pageId, "edit_pop_up", "authority")
                    val isBlank = workDetail?.isBlankTemplate == true

                    // Blank templates get PermissionChooseDialogFragment and others get
                    // ShowPermissionDialogFragment; both receive the current privacy under
                    // "permissionType", which may be null.
                    if (isBlank){
                        val dialog = PermissionChooseDialogFragment()
                        dialog.arguments = bundleOf("permissionType" to workDetail?.privacy)
                        dialog.show(supportFragmentManager, "PermissionChooseDialogFragment")
                    }else{
                        val dialog = ShowPermissionDialogFragment()
                        dialog.arguments = bundleOf("permissionType" to workDetail?.privacy)
                        dialog.show(supportFragmentManager, "ShowPermissionDialogFragment")
                    }
                }
                113 ->{
                    // 记录删除按钮点击
                    setPageSeed(pageId, "edit_pop_up", "delete")
                    // 上报弹框展示（delete_tips）
                    reportTips(pageId, "delete_tips")
                    val dialog = AgreeDialog(this@PieceDetailActivity)
                    dialog.showWithButtons("是否确认删除？\n删除后将无法恢复","","取消","确认")
                    // The dialog is dismissed first; which == 1 counts as confirm and any other
                    // value as cancel, each with its own seed.
                    dialog.setListener{ which ->
                        dialog.dialog.dismiss()
                        if (which == 1) {
                            // 记录确认删除
                            setPageSeed(pageId, "on_delete_tips", "succ")
                            // On success the deleteResult observer shows a toast and closes this
                            // page.
                            viewModel.deletePost(postId)
                        } else{
                            // 记录取消删除
                            setPageSeed(pageId, "on_delete_tips", "cancel")
                        }
                    }
                }
                114 ->{
                    // 检查登录状态
                    if (LoginStateChecker.checkLoginStatus(this@PieceDetailActivity)) {
                        // 上报举报点击埋点
                        reportClick(pageId, "report_click")
                        val intent = Intent(this@PieceDetailActivity, ReportActivity::class.java).apply {
                            putExtra("postId", postId)
                        }
                        startActivity(intent)
                    }
                }
                115 ->{
                    // 记录编辑按钮点击
                    setPageSeed(pageId, "edit_pop_up", "edit")
                    // The edit, save and publish paths differ only in the action parameter; all
                    // three use request code 101, so returning reloads the post through
                    // onActivityResult.
                    val path = "/creation_custom_publish&post_id=$postId"
                    ProductRouter.instance.navigateForResult(this@PieceDetailActivity, AppUtils.toUrl(path),101)
                }
                116 ->{
                    // 记录修改并保存按钮点击
                    setPageSeed(pageId, "edit_pop_up", "save")
                    val path = "/creation_custom_publish&post_id=$postId&action=save"
                    ProductRouter.instance.navigateForResult(this@PieceDetailActivity, AppUtils.toUrl(path),101)
                }
                117 ->{
                    // 记录修改并发布按钮点击
                    setPageSeed(pageId, "edit_pop_up", "publish")
                    val path = "/creation_custom_publish&post_id=$postId&action=publish"
                    ProductRouter.instance.navigateForResult(this@PieceDetailActivity, AppUtils.toUrl(path),101)
                }
                // Codes 118 and 119 only record analytics and change no state.
                118 -> {
                    // 记录举报取消按钮点击
                    reportClick(pageId, "report_cancel")
                }
                        119 -> {
                    // 记录编辑弹框取消按钮点击
                    setPageSeed(pageId, "edit_pop_up", "cancel")
                }
            }

        })
    }

    // ==================== ViewModel 观察 ====================

    fun observeViewModel() {

        // 监听 作品 详情
        viewModel.communityContent.observe(this) { content ->
            workDetail = content.workDetail
            // 错误未标记为不展示且 workDetail 不为空时更新作品内容
            if (content.error?.isShow != false && workDetail != null){
                // Content is shown only when there is no error, or its isShow is not false, and
                // workDetail is non-null. An error whose isShow is false shows the error layout
                // even if a post came back. workDetail is assigned before this check, so the click
                // handlers see it either way.
                initBannerShare()
                binding. banner.visible()
                binding. likeLayout.visible()
                binding. productIv.visible()
                binding. doneLayout.visible()
                // 为 doneLayout 添加布局监听器，在收到 layout 信息后再调用 showOrderTip
                binding.doneLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // The listener runs once, on the first layout pass after doneLayout becomes
                    // visible, then removes itself. This way the tooltip anchored on doneTv is
                    // placed after the layout has positioned it.
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // 移除监听器
                        view.removeOnLayoutChangeListener(this)
                        // 在布局完成后显示 tooltip
                        showOrderTip()
                    }
                })

                // 标题
                binding. titleTv.text = if (workDetail?.title.isNullOrEmpty()) "${workDetail?.user?.name}:${workDetail?.product?.productName}" else workDetail?.title
                // 点赞数量
                binding. likeNumTv.text = workDetail?.like?.num.toString()
                // 商品图片
                binding. profileIv.loadImage(workDetail?.product?.imageUrl)
                // 用户头像
                binding. userIv.loadImage(workDetail?.user?.avatar)
                // 用户名称
                binding. userNameTv.text = workDetail?.user?.name
                // An empty or null body gets default text; the colour below uses the same
                // emptiness test to grey it out.
                var body:String? = if (workDetail?.body.isNullOrEmpty() ) "一切的美好尽在不言中" else workDetail?.body
                binding. authorContentTv.text = "\" $body \""
                binding.authorContentTv.setTextColor(this@PieceDetailActivity.getActivityColor(if (workDetail?.body.isNullOrEmpty()) R.color.text_bb else R.color.black))
                // 商品名称
                binding. productNameTv.text = "商品：${workDetail?.product?.productName}"

                // 隐藏独立的折扣视图，使用 CommunityViewUtils 处理价格和折扣
                val skuPrice = workDetail?.product?.skuPrice
                // The discount view is hidden first; setPriceAndDiscount then decides both views
                // from skuPrice, which may be null.
                binding.discountTypeTv.gone()
                CommunityViewUtils.setPriceAndDiscount(binding.priceTv, binding.discountTypeTv, skuPrice)

                // 设置规则开关状态
                ruleEnabled = content.rule == 1
                // 设置初始点赞状态
                liked = workDetail?.like?.isLike == true
                // The raw count was written to likeNumTv above, but updateLikeView below
                // overwrites it with the formatted count and sets the visibility. ruleEnabled is
                // set here, before updateActionButtons, which reads it.
                likeCount = workDetail?.like?.num ?: 0
                // The status line also appears on successful loads whenever the error carries a
                // message.
                if (content.error?.errMsg.isNullOrEmpty()) {
                    binding.statusTv.gone()
                } else {
                    binding.statusTv.text = content.error?.errMsg ?: ""
                    binding.statusTv.visible()
                }

                updateLikeView()

                // The banner's aspect ratio follows the first image's width and height, which may
                // be null, and is set before the data is loaded.
                CommunityViewUtils.adjustViewAspect(binding.banner,workDetail?.images?.firstOrNull()?.width, workDetail?.images?.firstOrNull()?.height)
                // The list is cleared and refilled in place because the banner adapter and the
                // gallery both read this same list. updateIndicator with no argument resets the
                // indicator to page 1.
                images.clear()
                workDetail?.images?.let { images.addAll(it) }
                binding. banner.setDatas(images)
                updateIndicator()
                // 更新操作按钮显示状态
                updateActionButtons()
            }else{
                // On error the content, more button and bottom actions are hidden, and the error
                // image and message are shown instead.
                binding.errorLayout.visible()
                binding.errorIv.loadImage(content.error?.errImgUrl)
                binding.errorTv.text = content.error?.errMsg ?: ""
                binding. contentLayout.gone()
                binding.moreIv.gone()
                binding.doneLayout.gone()
            }

        }

        // 监听可见性
        viewModel.privacy.observe(this) {
            // Only the cached field changes; the button styling from updateActionButtons is not
            // redrawn here.
            workDetail?.privacy = it
        }

        // 监听删除结果
        viewModel.deleteResult.observe(this) {
            ToastUtils.showShort("删除成功")
            finish()
        }

        // 监听错误
        viewModel.errorLiveData.observe(this) {
            // Any view-model error only hides the loading indicator; the message is not shown
            // here.
            hideLoading()
        }

        // 监听获取商品详情结果
        viewModel.productDetail.observe(this) {
            hideLoading()
            // The product info is cached, so later customization taps open the selector at once
            // without another request.
            productInfo = it
            showSkuSelector()
        }

        // 监听加入购物车结果
        viewModel.addToCartResult.observe(this) {
            hideLoading()
            // A successful add also opens the shopping cart page; a failure only shows a retry
            // toast.
            if (it) {
                ToastUtils.showShort("加入购物车成功")
                // 打开购物车页面
                ProductRouter.instance.open(this@PieceDetailActivity,  AppUtils.toUrl("/shopping_cart"))
            } else {
                ToastUtils.showShort("加入购物车失败,请重试")
            }
        }
    }

    // ==================== UI 辅助 ====================

    /**
     * 根据规则开关和作品权限更新底部操作按钮
     */
    private fun updateActionButtons() {
        // With the rule on, the cart button and spacer are shown and doneTv gets an outlined style
        // but keeps its existing text. Otherwise a missing privacy defaults to 1, which falls into
        // the restricted branch.
        if (ruleEnabled) {
            binding.space.visible()
            binding.cartTv.visible()
            binding.doneTv.background = DrawableCreator.Builder().setCornersRadius(dpToPxFloat(44f))
                .setStrokeColor(Color.parseColor("#FFCBCB")).setStrokeWidth(dpToPxFloat(1f))
                .setSolidColor(Color.parseColor("#FFEDEF")).build()
            binding.doneTv.setTextColor(getActivityColor(R.color.colorAccent))
        } else {
            binding.space.gone()
            binding.cartTv.gone()
            val privacy = workDetail?.privacy ?: 1
            // Any privacy other than 1 or 5 gets the filled "one-click customize" button; 1 and 5
            // get grey text with a link to the same product.
            if (privacy != 1 && privacy != 5) {
                binding.doneTv.setTextColor(getActivityColor(R.color.white))
                binding.doneTv.text = "一键定制"
                binding.doneTv.background = DrawableCreator.Builder().setSolidColor(getActivityColor(R.color.colorAccent))
                    .setCornersRadius(dpToPxFloat(44f)).build()
            } else {
                binding.doneTv.setTextColor(Color.parseColor("#999999"))
                // 末尾 5 个字符“同款商品>”可点击，跳转到商品详情
                val text = SpannableString("作者未开放定制权限  同款商品>").apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The link acts only when the user is logged in and the post has
                            // loaded, matching the other product entry points.
                            if (isLoggedIn() && workDetail != null) {
                                reportClick(pageId, "to_same_product")
                                ProductRouter.instance.openProduct(
                                    this@PieceDetailActivity,
                                    workDetail!!.product?.productId.toString()
                                )
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The link text is recoloured and shown without the default underline.
                            ds.color = Color.parseColor("#4198FE")
                            ds.isUnderlineText = false
                        }
                    }, length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.doneTv.text = text
                // ClickableSpan only receives taps when LinkMovementMethod is set, and
                // highlightColor 0 removes the tap highlight.
                binding.doneTv.movementMethod = LinkMovementMethod.getInstance()
                binding.doneTv.highlightColor = 0
                binding.doneTv.background = DrawableCreator.Builder().setSolidColor(Color.parseColor("#EEEEEE"))
                    .setCornersRadius(dpToPxFloat(44f)).build()
            }
        }
    }

    private fun initBannerShare(){
        // The banner-like tooltip is shown on each successful content load, anchored on the
        // banner.
        CommunityViewUtils.showBannerLikeTooltip(this, this,binding.banner)
    }

    fun showOrderTip(){
        // Called from the one-shot layout listener so that doneTv is already laid out.
        CommunityViewUtils.showPieceDetailTooltip(this, this,binding.doneTv)
    }

    /**
     * 开始定制
     */
    fun startCustomization() {
        // With cached product info the selector opens at once. Otherwise loading is shown and the
        // detail is requested with productId and skuId, each falling back to 0, and the
        // productDetail observer opens the selector when it arrives.
        if (productInfo != null){
            showSkuSelector()
        }else{
            showLoading()
            viewModel.loadProductDetail(workDetail!!.product?.productId?:0, workDetail!!.product?.skuPrice?.skuId?:0)
        }
    }
}
