/*
 * Shows one category's posts as a paged, staggered waterfall list, loaded page by page with a
 * server cursor. initViews sets up the adapter, two load-more triggers, click routing and exposure
 * tracking. initListeners sends HomeViewModel list and error results and CommonViewModel like
 * results to private handlers that update the shared list. The isLoadMore and isLoading flags are
 * set before each request and read or reset when its response arrives. A like tap first stores the
 * post and its position so the later result updates that same item.
 */
package com.cybeto.shop.home.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yg.third_login.LoginStateChecker
import com.cybeto.common.lifecycle.BaseListViewFrg
import com.cybeto.common.model.ViewPostMo
import com.cybeto.common.model.main.HomeDesignListMo
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.MinePostLikeMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.vm.CommonViewModel
import com.cybeto.common.waterfalls.StaggeredExposureHelper
import com.cybeto.common.waterfalls.ViewPostCache
import com.cybeto.common.waterfalls.WaterPraiseButton
import com.cybeto.common.waterfalls.initStaggeredGridLayoutManager
import com.cybeto.shop.analytics.setPageExtra
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.community.PostNavigator
import com.cybeto.shop.home.R
import com.cybeto.shop.home.adapter.HomeWaterFallsAdapter
import com.cybeto.shop.home.databinding.FragmentHomeCategoriesBinding
import com.cybeto.shop.home.vm.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeCategoriesFrg : BaseListViewFrg<FragmentHomeCategoriesBinding, WaterMultiMo>(), OnItemChildClickListener,
    OnItemClickListener {

    //判断正在加载数据中
    var isLoading = false
    /**
     * Paging cursor from the server: null before the first response, replaced by each successful
     * list response and passed to every loadHomeList call.
     */
    var cursor: String? = null

    /**
     * Read from arguments in initViews, becoming "" when absent; sent with every request and added
     * to exposure extras.
     */
    var categoryId: String? = null

    //true: the next page replaces the list (first page); load-more pages are appended
    var isLoadMore = true

    val homeViewModel: HomeViewModel by viewModel()

    /**
     * Assigned to items in initViews, and the click handlers index it by adapter position.
     */
    private var dataList = mutableListOf<WaterMultiMo>()

    val commonViewModel: CommonViewModel by viewModel()

    //当前选中的帖子Mo
    var curPost: MinePostItemMo? = null

    //当前点赞的索引
    var praiseIndex = 0

    /**
     * Post whose like request is pending, kept apart from curPost so a later tap that changes
     * curPost does not redirect the like result.
     */
    private var likedPost: MinePostItemMo? = null

    //帖子曝光管理类
    private var mWaterExposure: StaggeredExposureHelper<WaterMultiMo>? = null

    override fun initViews() {
        //设置数据集合
        items = dataList

        refreshLayout = mBinding.innerSrf
        activity?.let {
            val adapter = HomeWaterFallsAdapter(it)
            adapter.setPreloadCount(12)
            // Adapter-driven load-more sets isLoading, so a pull-up on the refresh layout is
            // ignored until onDesignListLoaded or onLoadError clears it.
            adapter.setOnLoadMore {
                isLoading = true
                isLoadMore = false
                homeViewModel.loadHomeList(cursor, pageSize, categoryId)
            }
            multiAdapter = adapter
            mBinding.recyclerView.adapter = multiAdapter
        }

        categoryId = arguments?.getString("categoryId") ?: ""

        val recyclerView = mBinding.recyclerView
        initStaggeredGridLayoutManager(recyclerView, context)

        //瀑布流刷新只有下拉刷新
        mBinding.innerSrf.setEnableRefresh(false)
        // If an adapter request is already in flight, the pull-up only closes the footer instead
        // of sending a second request; this path itself does not set isLoading.
        mBinding.innerSrf.setOnLoadMoreListener {
            if (!isLoading) {
                isLoadMore = false
                homeViewModel.loadHomeList(cursor, pageSize, categoryId)
            } else {
                finishLoading()
            }
        }
        // Taps on the praise and cover views go to onItemChildClick, and other taps on an item go
        // to onItemClick.
        multiAdapter?.addChildClickViewIds(R.id.iv_praise, R.id.iv_cover)
        multiAdapter?.setOnItemChildClickListener(this)
        multiAdapter?.setOnItemClickListener(this)


        mWaterExposure = StaggeredExposureHelper<WaterMultiMo>(
            recyclerView,
            multiAdapter as BaseQuickAdapter<WaterMultiMo, BaseViewHolder>,
            refreshLayout,
            context,
            this
        )
        mWaterExposure?.listener = object : StaggeredExposureHelper.ItemListener<WaterMultiMo> {
            override fun onExposed(item: WaterMultiMo) {
                // Only post items are recorded; type 1 is logged as custom, type 2 as production,
                // and other types are only cached. Exposure records use 1 as the ViewPostMo code,
                // while openPostDetail uses 2.
                if (item != null && item is MinePostItemMo) {
                    ViewPostCache.addPost(ViewPostMo(item.postId, 1))
                    when (item.type) {
                        1 -> setPageExtra(
                            this,
                            "home",
                            "pageSlide",
                            "custom=${item.postId}&categoryId=${categoryId}"
                        )
                        2 -> setPageExtra(
                            this,
                            "home",
                            "pageSlide",
                            "production=${item.postId}&categoryId=${categoryId}"
                        )
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // Observers are tied to the fragment, so results delivered after it is destroyed are not
        // handled.
        homeViewModel.homeList.observe(this) {
            onDesignListLoaded(it)
        }
        homeViewModel.errorLiveData.observe(this) {
            onLoadError(it)
        }
        //点赞取消点赞完成
        commonViewModel.postLikeLiveData.observe(this) {
            onLikeChanged(it)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dataList[position] is MinePostItemMo) {
            curPost = dataList[position] as MinePostItemMo
        }
        // curPost is replaced only when the tapped item is a post, and taps on non-post items
        // return here.
        if (curPost == null || dataList[position] !is MinePostItemMo) return
        openPostDetail()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dataList[position] is MinePostItemMo) {
            curPost = dataList[position] as MinePostItemMo
        }
        // curPost is replaced only when the tapped item is a post, so for a non-post position the
        // previously selected post is used.
        if (curPost == null) return
        if (view.id == R.id.iv_praise) {
            //如果用户没有登录-->拦截点赞操作
            if (!LoginStateChecker.checkLoginStatus(context as FragmentActivity)) {
                return
            }
            // Missing like data counts as not liked, and the request asks for the opposite state,
            // e.g. liked → postLike(id, false).
            val isLikeAtPresent = curPost?.like?.isLike ?: false
            praiseIndex = position
            likedPost = curPost
            (view as WaterPraiseButton).animatePraise(isLikeAtPresent)
            curPost?.postId?.let {
                commonViewModel.postLike(it, !isLikeAtPresent)
            }
        }
        if (view.id == R.id.iv_cover) {
            //跳转到详情页
            openPostDetail()
        }
    }

    private fun onDesignListLoaded(mo: HomeDesignListMo) {
        this.cursor = mo.cursor
        // With isLoadMore true the page replaces the list; after any load-more it stays false,
        // since loadFirstPage does not reset it.
        updateItems(isLoadMore, mo.realWaterItems, mo.hasMore)
        isLoading = false
    }

    private fun onLoadError(throwable: Throwable?) {
        // An error passes no items and hasMore false, which ends paging for this list.
        updateItems(isLoadMore, null, false)
        isLoading = false
    }

    private fun onLikeChanged(model: MinePostLikeMo?) {
        val curPost = likedPost
        // Only posts that carry like data are updated. Status 1 means liked, and any other status
        // or a null result sets isLike to false.
        if (curPost?.like?.isLike != null) {
            curPost?.like?.isLike = (model != null && model.status == 1)
            val mServerParams = StringBuilder()
            if (model != null && model.status == 1) {
                mServerParams.append("value=succ&")
            } else {
                mServerParams.append("value=cancel&")
            }
            if (curPost?.type == 1) {
                mServerParams.append("custom=${curPost?.postId}")
            } else if (curPost?.type == 2) {
                mServerParams.append("production=${curPost?.postId}")
            }
            setPageSeed(
                this@HomeCategoriesFrg,
                "home",
                "give_like",
                mServerParams.toString()
            )
            val likeCount = curPost?.like?.num ?: 0
            // The count changes only for status 1 or 0, e.g. num 5 with status 1 → 6. A null
            // result or other status leaves it unchanged.
            if (model != null && model.status == 1) {
                curPost?.like?.num = likeCount + 1
            } else if (model != null && model.status == 0) {
                curPost?.like?.num = likeCount - 1
            }
            // Redraws the position captured at tap time, which assumes the list has not shifted
            // since then.
            multiAdapter?.notifyItemChanged(praiseIndex)
        }
    }

    override fun loadFirstPage() {
        // Uses whatever cursor is current, which is null before any response.
        homeViewModel.loadHomeList(cursor, pageSize, categoryId)
    }

    override fun getEmptyViewId(): Int {
        return 0
    }

    private fun openPostDetail() {
        ViewPostCache.addPost(ViewPostMo(curPost?.postId, 2))
        val mServerParams = StringBuilder()
        when {
            curPost?.type == 1 -> {
                mServerParams.append("custom=${curPost?.postId}")
            }
            curPost?.type == 2 -> {
                mServerParams.append("production=${curPost?.postId}")
            }
        }
        setPageSeed(
            this@HomeCategoriesFrg,
            "home",
            "jump_to_product",
            mServerParams.toString()
        )
        // A missing postId becomes "0", and a null type throws at the !! cast.
        PostNavigator.openPost(
            requireActivity(),
            curPost?.postId ?: "0",
            curPost?.type!!
        )
    }

    companion object FragmentFactory {
        /**
         * Stores the id under "categoryId", the key initViews reads.
         */
        fun newInstance(categoryId: String): HomeCategoriesFrg {
            val fragment = HomeCategoriesFrg()
            fragment.arguments = Bundle().apply {
                putString("categoryId", categoryId)
            }
            return fragment
        }
    }
}
