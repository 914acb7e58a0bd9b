/*
 * Shows one tab of a user's profile as a staggered waterfall grid of posts, with pull-to-refresh
 * and page-numbered load-more. The index the fragment is created with picks the tab. It sets the
 * post type sent to MineCustomDesignViewModel.loadPostList and decides whether a cover tap opens a
 * production detail or a custom item. Post-list and error LiveData feed updateItems, while
 * CommonViewModel handles likes; the tapped item and position are stored so the like result can
 * update that row. A publish event on LiveDataBus reloads from the first page.
 */
package com.cybeto.shop.my

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.lifecycle.BaseListViewFrg
import com.cybeto.common.lifecycle.LiveDataBus
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.utils.ProductRouter
import com.cybeto.common.vm.CommonViewModel
import com.cybeto.common.waterfalls.WaterPraiseButton
import com.cybeto.common.waterfalls.initStaggeredGridLayoutManager
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.adapter.MineWaterFallsAdapter
import com.cybeto.shop.my.databinding.FragmentPersonalHomeBinding
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalHomeFrg : BaseListViewFrg<FragmentPersonalHomeBinding, WaterMultiMo>(),
    OnItemChildClickListener {
    private var tabIndex: Int = 0
    var clickedPosition: Int = 0
    var selectedItem: MinePostItemMo? = null
    private var likedItem: MinePostItemMo? = null
    var userId: String? = null
    private var items2: MutableList<WaterMultiMo> = mutableListOf()
    var type = 2
    val sourceTag = "personal_custom_design"


    override fun initViews() {
        refreshLayout = mBinding.refreshLayout
        items = items2
        initStaggeredGridLayoutManager(mBinding.rv, context)
        activity?.let {
            multiAdapter=MineWaterFallsAdapter(it)
            mBinding.rv.adapter = multiAdapter
        }
        // Tab 0 maps to post type 2 and any other index to type 1, so create(1, id) loads type 1
        // posts.
        tabIndex = arguments?.getInt("index") ?: 0
        userId = arguments?.getString("userId")
        type = if (tabIndex == 0) {
            2

        } else {
            1
        }
        // The publish button appears only on tab 1 when userId equals "0"; every other combination
        // hides it.
        if (tabIndex == 1 && TextUtils.equals(userId, "0")) {
            mBinding.ivPublish.setDebouncedClickListener {
                setPageSeed(sourceTag, "upload_more")
                Router.startUri(context, "/publishDesignActivity")
            }
            mBinding.ivPublish.visible()
        } else {
            mBinding.ivPublish.gone()
        }
        // Only taps on the praise button and the cover reach onItemChildClick.
        multiAdapter?.addChildClickViewIds(R.id.iv_praise, R.id.iv_cover)
        multiAdapter?.setOnItemChildClickListener(this@PersonalHomeFrg)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets to page 1 and sets hasMore, the flag the observers pass as updateItems'
                // first argument.
                hasMore = true
                page = 1
                designViewModel.loadPostList(type, userId, page, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances page before requesting, so page 2 becomes 3, and clears hasMore for the
                // observers' updateItems call.
                hasMore = false
                page += 1
                designViewModel.loadPostList(type, userId, page, pageSize)
            }
        })
    }

    override fun getEmptyViewId(): Int = R.layout.none_post_empty_view

    override fun initListeners() {
        designViewModel.postList.observe(this@PersonalHomeFrg) { data ->
            updateItems(hasMore,data.items,data.hasMore)
        }
        designViewModel.errorLiveData.observe(this@PersonalHomeFrg) {
            updateItems(hasMore,null,false)
        }
        commonViewModel.postLikeLiveData.observe(this@PersonalHomeFrg) { data ->
            val selectedItem = likedItem
            // Runs only when the remembered liked item has a like object. Status 1 marks it liked
            // and adds one, and status 0 removes one, so 5 likes becomes 6 or 4. Any other status
            // clears isLike but keeps the count.
            if (selectedItem?.like?.isLike != null) {
                selectedItem?.like?.isLike = data != null && data.status == 1
                val num = selectedItem?.like?.num ?: 0
                if (data != null && data.status == 1) {
                    selectedItem?.like?.num = num + 1
                } else if (data != null && data.status == 0) {
                    selectedItem?.like?.num = num - 1
                }
                // Redraws the row whose position was stored when the praise button was tapped.
                multiAdapter?.notifyItemChanged(clickedPosition)
            }
        }
        LiveDataBus.getChannel<Boolean>("publishDesign").observe(this@PersonalHomeFrg) {
            hasMore = true
            page = 1
            loadFirstPage()
        }
    }

    override fun loadFirstPage() {
        designViewModel.loadPostList(type, userId, page, pageSize)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (items2.size == 0) return
        // selectedItem changes only when the tapped row is a MinePostItemMo; otherwise it keeps
        // the value from an earlier tap.
        if (items2[position] is MinePostItemMo) {
            selectedItem = items2[position] as MinePostItemMo
        }
        if (view.id == R.id.iv_praise) {
            clickedPosition = position
            // likedItem is kept separately so the like observer updates this item even if
            // selectedItem changes before the response arrives.
            likedItem = selectedItem
            if (items2[position] is MinePostItemMo) {
                val isLike =
                    if (selectedItem?.like == null) false else selectedItem!!.like!!.isLike
                (view as WaterPraiseButton).animatePraise(isLike)
                selectedItem?.itemId?.let { commonViewModel.postLike(it, !isLike) }
            }
        }
        if (view.id == R.id.iv_cover) {
            if (tabIndex == 0) {
                setPageSeed(sourceTag, "jump_to_detail", "production=${selectedItem?.itemId}")
                ProductRouter.instance.toProductionDetail(requireActivity(), selectedItem?.itemId)
            } else if (tabIndex == 1) {
                setPageSeed(sourceTag, "jump_to_detail", "custom=${selectedItem?.itemId}")
                ProductRouter.instance.openCustom(requireActivity(), selectedItem?.itemId)
            }
        }
    }

    companion object {
        /**
         * Stores the tab index and userId in arguments, which initViews reads back; a missing
         * index falls back to 0.
         */
        fun create(index: Int, userId: String?): PersonalHomeFrg {
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putString("userId", userId)
            val frg = PersonalHomeFrg()
            frg.arguments = bundle
            return frg
        }
    }

    /**
     * Koin delegates resolve lazily on first access, so initViews and initListeners can use these
     * even though they are declared at the end of the class.
     */
    val designViewModel: MineCustomDesignViewModel by viewModel()
    val commonViewModel: CommonViewModel by viewModel()
}
