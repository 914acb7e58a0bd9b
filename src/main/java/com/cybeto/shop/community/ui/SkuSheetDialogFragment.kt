/*
 * Shows a bottom sheet where the user picks one SKU from the options carried in the `SkuParams`
 * argument, then hands the choice back as a fragment result. `onViewCreated` copies the argument
 * into local lists, then wires the list, starts `SkuSelector.init()` in `lifecycleScope` and
 * observes its LiveData. Each emission refreshes the header (image, name, prices) and replaces the
 * adapter data. The lazy selector and adapter capture the lists, labels and `autoFilterItem` when
 * first touched, so those fields must be filled before `setupRecyclerView` runs.
 */
package com.cybeto.shop.community.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.model.product.Attr
import com.cybeto.common.model.product.CustomSku
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuLabels
import com.cybeto.common.model.product.SkuParams
import com.cybeto.common.model.product.SkuPrice
import com.cybeto.common.view2.buildPriceSpan
import com.cybeto.common.view2.invisible
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.community.R
import com.cybeto.shop.community.SkuSelector
import com.cybeto.shop.community.adapter.SkuAdapter
import com.cybeto.shop.community.databinding.CommunityFragmentSkuSheetBinding
import com.cybeto.shop.community.util.CommunityViewUtils
import kotlinx.coroutines.launch

internal class SkuSheetDialogFragment : BottomSheetDialogFragment() {

    companion object FACTORY {
        /**
         * 简单工厂,用以生成SkuSheetDialogFragment
         */
        fun newInstance(params: SkuParams?): SkuSheetDialogFragment {
            val bundle = Bundle()
            // Stored under "skuParams", the key `setupData` reads back; a null params gives an
            // empty sheet with `autoFilterItem` false.
            bundle.putParcelable("skuParams", params)
            return SkuSheetDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set in `onCreateView`; reading it earlier throws because it is `lateinit`.
     */
    lateinit var mBinding: CommunityFragmentSkuSheetBinding


    private var skuLabels: SkuLabels? = null
    private var skuParams: SkuParams? = null
    private val skuList: MutableList<Sku> = mutableListOf()
    private val attrList: MutableList<Attr> = mutableListOf()
    private val skuPriceList: MutableList<SkuPrice> = arrayListOf()
    /**
     * Built on first access, which is `setupRecyclerView` via the adapter, so it receives the
     * lists already filled by `setupData`.
     */
    private val viewModel: SkuSelector by lazy {
        SkuSelector(
            skuList,
            attrList,
            skuLabels,
            true
        )
    }
    /**
     * The `true` default is overwritten in `setupData` before the adapter reads it.
     */
    private var autoFilterItem: Boolean = true
    private val adapter: SkuAdapter by lazy {
        SkuAdapter(
            viewModel,
            autoFilterItem
        )
    }

    /**
     * Runs for every selector emission; the header shows full prices only once every attribute has
     * a choice.
     */
    private fun updateSkuViews(list: List<CustomSku>) {
        if (viewModel.isAllSelected()) {
            val sku = viewModel.getSelectedSku()
            mBinding.profileImage.loadImage(sku?.imageUrl)
            // Falls back to the placeholder when no SKU matches or its name is null.
            mBinding.name.text = viewModel.getSelectedSku()?.skuName
                ?: "请选择"
            mBinding.price.visible()
            // Picks the first price entry whose `skuId` matches the selected SKU; with no
            // selection or no match it is null and null prices are passed on.
            val price = skuPriceList.find { sku != null && it.skuId==sku.skuId }
            mBinding.originPrice.visible()
            val string = SpannableString(buildPriceSpan(price?.originalPrice,"原价",14,14,0,true))
            // Strikes through from offset 2 to the end, so the first two characters stay unstruck.
            string.setSpan(StrikethroughSpan(), 2, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.originPrice.text =string
            // Hidden here; `setPriceAndDiscount` gets the view and the matched price to set it.
            mBinding.discountType.invisible()
            CommunityViewUtils.setPriceAndDiscount(mBinding.price,mBinding.discountType,price)
        } else {
            // Before a full selection the image comes from the first SKU in the selector, or none
            // if it is empty.
            val sku = viewModel.skus.firstOrNull()
            mBinding.profileImage.loadImage(sku?.imageUrl)
            mBinding.name.text = "请选择"
            mBinding.price.invisible()
            mBinding.originPrice.invisible()
        }
        // A copy is passed so the adapter does not hold the emitted list itself.
        adapter.setNewData(list.toMutableList())
    }

    private fun analyze() {
        lifecycleScope.launch {
            viewModel.init()
        }
    }

    private fun setupData() {
        // Fills the lists once per view creation; a second call on the same instance would append
        // duplicates.
        skuParams = arguments?.getParcelable("skuParams")
        skuLabels = skuParams?.skuLabels
        skuList.addAll(skuParams?.skuList ?: emptyList())
        attrList.addAll(skuParams?.attrList ?: emptyList())
        skuPriceList.addAll(skuParams?.skuPrices ?: emptyList())
        autoFilterItem = skuParams?.autoFilterItem ?: false
        // Must follow the list and flag setup above, because this call first creates the adapter
        // and selector.
        setupRecyclerView()
        analyze()
        observeSkus()
        // The result is sent only for a chosen SKU; otherwise a toast says none was selected and
        // the sheet stays open.
        mBinding.skuButton.setDebouncedClickListener {
            viewModel.getSelectedSku()?.let {
                setFragmentResult("SKU", bundleOf("SKU" to it))
            }?:let {
                ToastUtils.showShort("你没有选中任何Sku")
            }
        }
    }


    private fun setupRecyclerView() {
        mBinding.skuList.apply {
            adapter = this@SkuSheetDialogFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addTopBottomPaddingDecoration(0, 20, 0, 0, 20, 0, 0, 0)
        }
    }


    private fun observeSkus() {
        // Tied to the view lifecycle, so updates stop when the sheet's view is destroyed.
        viewModel.getLiveData().observe(viewLifecycleOwner) { skus ->
            updateSkuViews(skus)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme; it must run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CommunityFragmentSkuSheetBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
    }


}
