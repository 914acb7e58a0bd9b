/*
 * Shows one community design post and lets the viewer like, preview, edit, delete or report it.
 * The post id comes from an intent extra or a deep-link query parameter. onCreate wires clicks in
 * initView, builds the banner over the shared images list in loadBanner, asks CommunityViewModel
 * to load the post, then observes its LiveData to fill the screen. Like state is held locally in
 * liked and likeCount and is changed in the same step that sends the request. The more menu sends
 * its choice back as a "chooseType" fragment result, which drives the privacy, delete and report
 * flows.
 */
package com.cybeto.shop.community.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.model.community.ShowDetailBean
import com.cybeto.common.model.community.ShowDetailImage
import com.cybeto.common.utils.DebouncedBannerListener
import com.cybeto.common.utils.ProductRouter
import com.cybeto.shop.analytics.reportClick
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.analytics.reportTips
import com.cybeto.shop.analytics.setCommonParam
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.adapter.BannerImageAdapter
import com.cybeto.shop.community.adapter.DesignShowProductAdapter
import com.cybeto.shop.community.databinding.CommunityActivityDesignShowBinding
import com.cybeto.shop.community.util.CommunityViewUtils
import com.cybeto.shop.community.util.MojitoCover
import com.cybeto.shop.community.vm.CommunityViewModel
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.sankuai.waimai.router.annotation.RouterUri
import net.lanrorel.mojito.Mojito
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

@RouterUri(path = ["/CommunityDesignShowActivity"])
class DesignShowActivity : BaseYgAct() {

    lateinit var binding: CommunityActivityDesignShowBinding
    /**
     * Set from result.rule == 1 on each load and passed to MoreDialogFragment to shape its menu.
     */
    var ruleEnabled = false
    /**
     * Start from the server's like state on each load; after that toggleLike changes them locally,
     * and no server reply is read back into them.
     */
    var liked = false
    private var likeCount = 0
    /**
     * Lazy, so it is resolved on first use in onCreate; the extra wins over the URI's "postId"
     * query parameter, with an empty string when neither exists.
     */
    val postId: String by lazy {
        intent.getStringExtra("postId") ?: intent.data?.getQueryParameter("postId") ?:""
    }
    val pageName="CustomPage"
    override fun getUploadUrl(): String? {
        return pageName
    }

    val viewModel: CommunityViewModel by viewModel()

    private var detail: ShowDetailBean? = null
    /**
     * The banner adapter, the Mojito preview and the indicator all read this one list; loads clear
     * and refill it in place so the adapter keeps the same reference.
     */
    val images = arrayListOf<ShowDetailImage>()
    val productAdapter = DesignShowProductAdapter()

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityDesignShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.banner.addBannerLifecycleObserver(this)
        loadBanner()
        viewModel.loadCommunityContent(postId)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The same post id is set under two keys before the page view is reported, so the view
        // event carries both.
        setCommonParam("customid", postId)
        setCommonParam("contentid", postId)

        reportPageView(this,pageName)
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.moreIv.setDebouncedClickListener {
            reportClick(pageName,"more")
            // Before the post loads, the tap is still reported but no menu opens.
            detail?.let { showMoreDialog() }
        }
        binding.userIv.setDebouncedClickListener {
            reportClick(pageName,"head_tap")
            // Falls back to the user id "0" when the post has no user or user id.
            detail?.let { ProductRouter.instance.openCustomCenter(this, it.user?.userId ?: "0") }
        }
        binding.likeLayout.setDebouncedClickListener {
            // The like button does nothing unless the login check passes, and does nothing before
            // the post has loaded.
            if (!isLoggedIn()) return@setDebouncedClickListener
            detail?.let { toggleLike() }
        }
    }

    fun loadBanner() {
        binding.banner.addBannerLifecycleObserver(this)
            .setAdapter(object : BannerImageAdapter<ShowDetailImage>(images) {
                override fun onBindView(holder: BannerImageHolder, data: ShowDetailImage?, position: Int, size: Int) {
                    holder.imageView.loadImage(data?.detailUrl.normalizeUrl())
                }
            })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Banner positions are zero-based and the indicator is one-based, so the third
                    // page of five shows "3 / 5".
                    updateIndicator(position + 1)
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
            .setOnBannerListener(object : DebouncedBannerListener<ShowDetailImage>() {
                override fun onSingleClick(data: ShowDetailImage, position: Int) {

                    // Mojito takes one view per image; each slot gets the banner itself, so the
                    // zoom transition starts from the banner whatever page is opened.
                    val viewList: MutableList<View> = ArrayList()
                    for (i in images.indices) {
                        // 所有图片共用banner作为共享元素
                        viewList.add(binding.banner)
                    }
                    Mojito.start(this@DesignShowActivity) {
                        this.views(*viewList.toTypedArray())
                        this.position(position)
                        this.urls(images.map { it.detailUrl.normalizeUrl() })
                        this.setActivityCoverLoader( MojitoCover(images.map { it.detailUrl.normalizeUrl() }))
                    }
                }

                // A double tap can only like, never unlike: toggleLike runs only when not yet
                // liked, but the heart animation plays every time.
                override fun onDoubleClick(data: ShowDetailImage, position: Int) {
                    if (!isLoggedIn()) return
                    detail?.let {
                        if (!liked) {
                            toggleLike()
                        }
                        binding.lottieView.visible()
                        binding.lottieView.playAnimation()
                        binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter(){
                            override fun onAnimationEnd(animation: Animator) {
                                // The listener removes itself when the animation ends, so repeated
                                // double taps don't stack listeners that hide the view.
                                binding.lottieView.removeAnimatorListener(this)
                                binding.lottieView.gone()
                            }
                        })
                    }
                }
            })
        binding.productRecycler.apply {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
            addTopBottomPaddingDecoration(leftPadding = 12, rightPadding = 12)
        }
        // The position indexes productAdapter.data; postType 3 opens a product, 2 opens a
        // production detail, and any other type does nothing.
        productAdapter.setOnItemClickListener { _, _, position ->
            detail?.let {
                val item=productAdapter.data[position]
                when(item.postType){
                    3 -> {
                        setPageExtra(this,pageName,"jump_to_detail","prod=${item.postId}")
                        ProductRouter.instance.openProduct(this,item.postId)
                    }
                    2 -> {
                        setPageExtra(this,pageName,"jump_to_detail","production=${item.postId}")
                        ProductRouter.instance.toProductionDetail(this,item.postId)
                    }
                }

            }
        }
        // Sets the indicator once before any data arrives; updateIndicator hides it unless the
        // banner has more than one item.
        updateIndicator(1)
    }

    fun observeViewModel() {
        viewModel.communityContent.observe(this) { result ->
            hideLoading()
            detail = result.customShowDetail
            // The error screen shows when error.isShow is exactly false or no detail came back. A
            // null error with a detail goes on to the content path.
            if (result.error?.isShow == false || detail == null) {
                binding.errorLayout.visible()
                binding.errorIv.loadImage(result.error?.errImgUrl)
                binding.errorTv.text = result.error?.errMsg
                binding.contentLayout.gone()
                binding.moreIv.gone()
                binding.toolbar.title=""
                return@observe
            }
            setupBanner()
            binding.banner.visible()
            // An empty or missing title falls back to the first 12 characters of the body.
            binding.titleTv.text = detail?.title.takeIf { !it.isNullOrEmpty() } ?: detail?.body?.take(12)
            binding.contentTv.text = detail?.body
            binding.userIv.loadImage(detail?.user?.avatar)
            binding.userNameTv.text = detail?.user?.name
            // updatedAt is in seconds and is multiplied by 1000 for Date. detail is not null here
            // because the null case returned above.
            binding.updateTimeTv.text = TimeUtils.date2String(Date(detail!!.updatedAt * 1000L),"MM月dd日")
            likeCount = detail?.like?.num?:0
            binding.likeNumTv.text = detail?.like?.num.toString()
            // On the content path a non-empty errMsg is still shown, as a status line over the
            // content.
            if (result.error?.errMsg.isNullOrEmpty()) {
                binding.statusTv.gone()
            } else {
                binding.statusTv.text = result.error?.errMsg
                binding.statusTv.visible()
            }
            ruleEnabled = result.rule == 1
            liked=detail?.like?.isLike?:false
            updateLikeView()

            // The banner's aspect ratio follows the first image's width and height.
            val imageDetail = detail?.images?.firstOrNull()
            CommunityViewUtils.adjustViewAspect(
                binding.banner,
                imageDetail?.width,
                imageDetail?.height
            )

            if (detail?.relatives.isNullOrEmpty()) {
                binding.productionGroup.gone()
            } else {
                binding.productionGroup.visible()
                productAdapter.setList(detail?.relatives)
            }

            // One pageSlide extra is recorded per related item, tagged prod for postType 3 and
            // production for any other type.
            detail?.relatives?.forEach {
                if (it.postType == 3) {
                    setPageExtra(this,pageName,"pageSlide","prod=${it.postId}")
                }else{
                    setPageExtra(this,pageName,"pageSlide","production=${it.postId}")
                }
            }
            images.clear()
            images.addAll(detail?.images ?: emptyList())
            // The banner is re-fed after the refill and the indicator is reset to page 1, since
            // the page count may have changed.
            binding.banner.setDatas(images)
            updateIndicator(1)
        }
        viewModel.privacy.observe(this) {
            // The new privacy value is stored on detail so the permission dialog (type 112) opens
            // with the current value.
            detail?.privacy = it
        }
        viewModel.deleteResult.observe(this) {
            // A delete result shows a success toast and closes the screen.
            ToastUtils.showShort("删除成功")
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            hideLoading()
        }
    }

    fun updateIndicator(position: Int) {
        // realCount counts only real items, so with zero or one image there is nothing to page and
        // the indicator is hidden.
        if (binding.banner.realCount <= 1) {
            binding.indicatorTv.gone()
        } else {
            binding.indicatorTv.visible()
            binding.indicatorTv.text = "$position / ${binding.banner.realCount}"
        }
    }

    fun updateLikeView() {
        // A count of zero hides the number and leaves only the like icon.
        if (likeCount == 0) {
            binding.likeNumTv.gone()
        } else {
            binding.likeNumTv.visible()
        }
        binding.likeNumTv.text = CommunityViewUtils.formatCount(likeCount)
        binding.likeLottie.setPraised(liked)
    }

    private fun setupBanner() {
        CommunityViewUtils.showBannerLikeTooltip(this, this, binding.banner)
    }

    fun toggleLike() {
        // The animation is given the state from before the flip. Example: liked false and count 4
        // become liked true and count 5, logged as "succ&production=<postId>".
        binding.likeLottie.animatePraise(liked)
        liked = !liked
        viewModel.likePost(postId, liked)
        if (liked){ likeCount++ }else{ likeCount-- }
        setPageSeed(this,pageName,"give_like",(if(liked) "succ" else "cancel")+"&production="+postId)
        updateLikeView()
    }

    fun showMoreDialog() {
        val dialog = MoreDialogFragment.newInstance(ruleEnabled, detail?.canEdit?:false)
        dialog.show(supportFragmentManager, "MoreDialogFragment")
        // Registered each time the menu opens under the same "chooseType" key and tied to this
        // activity's lifecycle; a later registration for that key replaces the earlier one.
        supportFragmentManager.setFragmentResultListener("chooseType",this){ _, bundle ->
            when(bundle.getInt("type")){
                // 118 and 119 only log a cancel event; 111 to 114 each start an action below.
                118 -> {
                    reportClick(pageName,"report_cancel")
                }
                119 -> {
                    setPageSeed(this,pageName,"edit_pop_up","cancel")
                }
                111 -> {
                    val privacyType=bundle.getInt("privacyType")
                    // privacyType 10 is logged as "public_custom" and any other value as "self";
                    // the raw value goes to updatePrivacy unchanged.
                    setPageSeed(this,pageName,"edit_authority",if(privacyType==10) "public_custom" else "self")
                    viewModel.updatePrivacy(postId, privacyType)
                }
                112 -> {
                    setPageSeed(this,pageName,"edit_pop_up","authority")
                    val permissionDialog= ShowPermissionDialogFragment().apply {
                        // The current privacy is passed as "permissionType" so the dialog can
                        // preselect it.
                        arguments = bundleOf("permissionType" to detail?.privacy)
                    }
                    permissionDialog.show(supportFragmentManager, "ShowPermissionDialogFragment")
                }
                113 -> {
                    setPageSeed(this,pageName,"edit_pop_up","delete")
                    reportTips(pageName,"delete_tips")
                    val dialog= AgreeDialog(this)
                    dialog.showWithButtons("是否确认删除？\n删除后将无法恢复","","取消","确认")
                    dialog.setListener {
                        // The dialog is dismissed first; a listener value of 1 confirms the
                        // delete, and any other value is logged as a cancel.
                        dialog.dialog.dismiss()
                        if(it==1){
                            setPageSeed(this,pageName,"on_delete_tips","succ")
                            viewModel.deletePost(postId)
                        }else{
                            setPageSeed(this,pageName,"on_delete_tips","cancel")
                        }
                    }
                }
                114 -> {
                    // Reporting requires a passing login check, then opens ReportActivity with the
                    // post id.
                    if (LoginStateChecker.checkLoginStatus(this)){
                        reportClick(pageName,"report_click")
                        val intent = Intent(this,ReportActivity::class.java)
                        intent.putExtra("postId",postId)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Shared by the like button and the double-tap like; a false result leaves both gestures as
     * no-ops.
     */
    fun isLoggedIn(): Boolean =  LoginStateChecker.checkLoginStatus(this)
}
