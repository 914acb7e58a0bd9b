/*
 * Shows a SKU picker and returns the chosen SKU to the parent through a fragment result under the
 * key "SKU". onViewCreated reads SkuParams from the arguments and copies its lists into fields.
 * The lazily built SkuSelector and adapters are then created from those fields, so they must be
 * filled first. The selector is initialised on a background dispatcher, and its LiveData drives
 * every later refresh of the header, prices and attribute list. When autoFilterItem is set, a
 * search box lets the user pick a SKU directly by name.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.library.flowlayout.FlowLayoutManager
import com.cybeto.common.ktx.ext.listener.addTextWatcher
import com.cybeto.common.ktx.ext.view.addPaddingDecoration
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.lifecycle.BaseViewBindingFrg
import com.cybeto.common.model.product.Attr
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuLabels
import com.cybeto.common.model.product.SkuParams
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.view2.buildPriceSpan
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.invisible
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.analytics.reportPageView
import com.cybeto.shop.community.SkuSelector
import com.cybeto.shop.community.adapter.SkuAdapter
import com.cybeto.shop.community.adapter.SkuTreeAdapter
import com.cybeto.shop.community.databinding.CommunityFragmentSkuBinding
import com.cybeto.shop.community.util.CommunityViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * SKU 选择 Fragment，选中结果通过 "SKU" 回传
 */
class SkuFragment : BaseViewBindingFrg<CommunityFragmentSkuBinding>() {

    /**
     * Filled once in bindArguments; the selector and the price lookup read these same list
     * instances.
     */
    private var skuParams: SkuParams? = null
    private val skuList = arrayListOf<Sku>()
    private var skuLabels: SkuLabels? = null
    private val attrList = mutableListOf<Attr>()
    private val skuPrices = mutableListOf<SkuPrice>()

    /**
     * The lazy block reads skuLabels on first access, which is the creation of skuAdapter in
     * setupSkuList, after bindArguments has assigned it.
     */
    private val viewModel by lazy { SkuSelector(skuList, attrList, skuLabels) }

    /**
     * Read by skuAdapter only when it is first created, so it must be final before setupSkuList
     * runs.
     */
    private var autoFilterItem: Boolean = true
    private val skuAdapter by lazy { SkuAdapter(viewModel, autoFilterItem) }
    private val skuTreeAdapter by lazy { SkuTreeAdapter() }

    companion object {
        /**
         * A null skuParams is allowed; all lists then stay empty and autoFilterItem becomes false.
         */
        fun newInstance(skuParams: SkuParams?) = SkuFragment().apply {
            arguments = Bundle().apply {
                putParcelable("skuParams", skuParams)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    /**
     * Runs init off the main thread; the results reach the UI only through the LiveData watched in
     * observeData.
     */
    private fun analyze() {
        lifecycleScope.launch(Dispatchers.Default) {
            viewModel.init()
        }
    }

    private fun bindArguments() {
        skuParams = arguments?.getParcelable("skuParams")
        skuList.addAll(skuParams?.skuList ?: emptyList())
        skuLabels = skuParams?.skuLabels
        attrList.addAll(skuParams?.attrList ?: emptyList())
        skuPrices.addAll(skuParams?.skuPrices ?: emptyList())

        // Missing params turn off the search and auto-filter mode, not the default true.
        autoFilterItem = skuParams?.autoFilterItem ?: false
        if (autoFilterItem) {
            reportPageView("select_phone_model")
        }

        setupSkuList()
        analyze()
        observeData()

        // Returns a result only when the selector reports a complete selection; otherwise it shows
        // a toast.
        mBinding.skuBtn.setDebouncedClickListener {
            val selectedSku = viewModel.getSelectedSku()
            if (selectedSku == null) {
                // 提示用户未选择任何Sku
                ToastUtils.showShort("你没有选中任何Sku")
            } else {
                setFragmentResult("SKU", bundleOf("SKU" to selectedSku))
            }
        }
    }

    private fun setupSkuList() {
        mBinding.skuRl.apply {
            adapter = skuAdapter
            layoutManager = LinearLayoutManager(context)
            addTopBottomPaddingDecoration(topPadding = 20, bottomPadding = 20)
        }

        if (autoFilterItem) {
            mBinding.searchRl.apply {
                adapter = skuTreeAdapter
                layoutManager = FlowLayoutManager()
                addPaddingDecoration(12, bottom = 12)
            }

            // Matching ignores case and uses Locale.ROOT, so typing "PRO" finds a skuName such as
            // "Phone pro". Clearing the text brings back the attribute list.
            mBinding.searchEt.addTextWatcher {
                setAfterTextChangedListener {
                    val filterText = it.toString()
                    if (filterText.isNotEmpty()) {
                        mBinding.skuRl.gone()
                        val list = viewModel.skus.filter { sku ->
                            sku.skuName.lowercase(Locale.ROOT).contains(filterText.lowercase(Locale.ROOT))
                        }
                        if (list.isEmpty()) {
                            mBinding.noFoundPhoneModelTv.visible()
                            mBinding.searchRl.gone()
                        } else {
                            skuTreeAdapter.setList(list)
                            // The listener is set again on each change; position indexes the
                            // adapter's current filtered data, so the tapped match is returned.
                            skuTreeAdapter.setOnItemClickListener  { adapter, _, position ->
                                setFragmentResult("SKU", bundleOf("SKU" to skuTreeAdapter.data[position]))
                            }
                            mBinding.noFoundPhoneModelTv.gone()
                            mBinding.searchRl.visible()
                        }
                    } else {
                        mBinding.skuRl.visible()
                        mBinding.searchRl.gone()
                        mBinding.noFoundPhoneModelTv.gone()
                    }
                }
            }
        } else {
            mBinding.searchLayout.gone()
        }
    }

    /**
     * Makes the automatic first-option selection happen only on the first LiveData delivery.
     */
    private var firstLoad: Boolean = true

    private fun observeData() {
        viewModel.getLiveData().observe(viewLifecycleOwner) {
            if (autoFilterItem) {
                mBinding.searchLayout.visible()
            }

            // The header shows the SKU's image, name and prices only when every attribute has a
            // value.
            if (viewModel.isAllSelected()) {
                val selectedSku = viewModel.getSelectedSku()
                mBinding.profileIv.loadImage(selectedSku?.imageUrl)
                mBinding.nameTv.text = viewModel.getSelectedSku()?.skuName ?: "请选择"

                mBinding.priceTv.visible()
                // The price is matched by skuId; if there is no match, null is passed on to the
                // span and price helpers.
                val skuPrice = skuPrices.firstOrNull { it.skuId == selectedSku?.skuId }
                mBinding.originPriceTv.visible()

                val string = buildPriceSpan(skuPrice?.originalPrice, "原价", 14, 14)
                val originPriceSpan = SpannableString(string)
                // The strikethrough starts at index 2, which leaves the first two characters, the
                // length of the "原价" label, unstruck.
                originPriceSpan.setSpan(StrikethroughSpan(), 2, originPriceSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.originPriceTv.text = originPriceSpan

                // Hidden first, so only setPriceAndDiscount can make it visible again.
                mBinding.discountTypeTv.gone()

                CommunityViewUtils.setPriceAndDiscount(mBinding.priceTv, mBinding.discountTypeTv, skuPrice)
            } else {
                // While the selection is incomplete, the first SKU's image stands in as a
                // placeholder.
                mBinding.profileIv.loadImage(viewModel.skus.firstOrNull()?.imageUrl)
                mBinding.nameTv.text = "请选择"

                mBinding.priceTv.invisible()
                mBinding.originPriceTv.invisible()
                mBinding.discountTypeTv.gone()
            }

            if (autoFilterItem) {
                // Works on copies of the groups. The first group keeps all its options, each
                // enabled. Later groups keep only their enabled options.
                val becomeNewList = it.map { c -> c.copy() }.toMutableList()
                for (i in becomeNewList.indices) {
                    val item = becomeNewList[i]
                    if (i != 0) {
                        val filter = item.subList.filter { subItem ->
                            subItem.enable
                        }
                        item.subList = filter
                    } else {
                        item.subList.forEach { item -> item.enable = true }
                    }

                    // A group with a single option is selected in the selector and marked
                    // selected. For example, storage with one enabled option is chosen
                    // automatically.
                    if (item.subList.size == 1) {
                        viewModel.updateAttribute(true, item.skuAttributeKey, item.subList.first())
                        item.subList.forEach { subItem -> subItem.select = true }
                    }
                }

                // Only groups with more than one option are shown. For colour(3) and storage(1),
                // only colour is listed.
                val filter = becomeNewList.filter { item -> item.subList.size > 1 }
                skuAdapter.setList(filter)
            } else {
                skuAdapter.setList(it)
            }

            if (autoFilterItem && firstLoad) {
                firstLoad = false
                // Selects the first option of the first custom group once, so the later groups can
                // be narrowed.
                viewModel.selectSub(true, viewModel.customSkus.first().skuAttributeKey, viewModel.customSkus.first().subList.first())
            }
        }
    }
}
