/*
 * Lets the user pick works (tab 0) or products (tab 1) to attach to a post, shown in a staggered
 * grid where a tap toggles a checked state. Selections live in a ShareSelectModel scoped to the
 * hosting activity, so both tabs add to and remove from one shared list capped at nine entries.
 * Tab 0 pages through works with a cursor kept from each response, while tab 1 loads products once
 * with load-more disabled. Results from MineCustomDesignViewModel are marked checked against the
 * shared selection before they reach updateItems.
 */
package com.cybeto.shop.my

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cybeto.common.view2.visible
import com.cybeto.common.lifecycle.BaseListViewFrg
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.waterfalls.initStaggeredGridLayoutManager
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.my.adapter.PublishProductListAdapter
import com.cybeto.shop.my.databinding.FragmentPublishProductBinding
import com.cybeto.shop.my.vm.ShareSelectModel
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectProductHomeFrg : BaseListViewFrg<FragmentPublishProductBinding, PublishProductItemMo>(),
    OnItemChildClickListener {
    private val sourceTag = "publish_design"
    var tabIndex: Int = 0
    /**
     * Cursor from the latest works response; it is null before the first load and cleared on
     * refresh.
     */
    var cursor: String? = null
    var items3: MutableList<PublishProductItemMo> = mutableListOf()
    val designViewModel: MineCustomDesignViewModel by viewModel()
    /**
     * Fetched from the activity's ViewModelProvider, so every fragment in the same activity gets
     * the same instance.
     */
    val shareSelectModel: ShareSelectModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareSelectModel::class.java)
    }

    override fun initViews() {
        refreshLayout = mBinding.smartRefreshLayout
        items = items3
        initStaggeredGridLayoutManager(mBinding.rv, context)
        activity?.let {
            adapter = PublishProductListAdapter(it, items3)
            adapter?.addChildClickViewIds(R.id.ll_root)
            adapter?.setOnItemChildClickListener(this@SelectProductHomeFrg)
            mBinding.rv.adapter = adapter
        }
        tabIndex = arguments?.getInt("index") ?: 0

        if (tabIndex == 1) mBinding.tvTip.visible()
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                hasMore = true
                cursor = ""
                loadFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                hasMore = false
                if (tabIndex == 0) {
                    designViewModel.getPublishWorksList(cursor)
                }
            }
        })
        // Only the works tab pages, so load-more is switched on just for tab 0.
        mBinding.smartRefreshLayout.setEnableLoadMore(tabIndex == 0)
    }

    override fun getEmptyViewId(): Int = R.layout.none_post_empty_view

    override fun initListeners() {
        // The selected-id value is read once here, when initListeners runs, and reused for every
        // later response.
        val selectIds = shareSelectModel.selectedItemIds?.value
        designViewModel.publishProducts.observe(this@SelectProductHomeFrg) { data ->
            if (data == null || data.items == null) return@observe updateItems(hasMore, null,false)
            data.items?.forEach { item -> item.checked = selectIds?.contains(item.itemId) == true}
            // Products arrive as one list, so tab 1 always reports no further pages and leaves
            // cursor unchanged.
            if (tabIndex == 1) updateItems(hasMore, data.items,false)
            else {
                // Saving the cursor here is what lets the next onLoadMore continue from this page.
                cursor = data.cursor
                updateItems(hasMore, data.items, data.hasMore)
            }
        }
        designViewModel.errorLiveData.observe(this@SelectProductHomeFrg) {
            updateItems(hasMore, null,false)
        }
    }

    override fun loadFirstPage() {
        if (tabIndex == 0) designViewModel.getPublishWorksList(cursor)
        else designViewModel.loadPublishProductList()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (R.id.ll_root == view.id) {
            // selectedItems comes from the shared model, so the cap of 9 counts picks from both
            // tabs: five works plus four products blocks a tenth pick on either tab.
            val selectedItems = shareSelectModel.selectedItems.value
            // The limit only blocks adding; a checked item can still be unselected
            if (selectedItems != null && selectedItems.size == 9 && !items3[position].checked) {
                ToastUtils.showShort("作品和商品最多选择9张");
                return
            }
            val item = items3[position]
            // Unchecking removes the item from the shared model. Checking logs the choice, stamps
            // the item's type from the tab and adds it.
            if (items3[position].checked) {
                shareSelectModel.removeItem(item)
                items3[position].checked = false
            } else {
                setPageSeed(
                    sourceTag,
                    if (tabIndex == 0) "choose_production" else "choose_prod",
                    if (tabIndex == 0) "production=${item.itemId}" else "prod=${item.itemId}"
                )
                items3[position].checked = true
                items3[position].type = item.setType(tabIndex)
                shareSelectModel.addItem(item)
            }
            // Redraws just this row so its checked state matches the flag set above.
            this.adapter?.notifyItemChanged(position)
        }
    }

    companion object {
        fun create(index: Int): SelectProductHomeFrg {
            val bundle = Bundle()
            bundle.putInt("index", index)
            val frg = SelectProductHomeFrg()
            frg.arguments = bundle
            return frg
        }
    }
}
