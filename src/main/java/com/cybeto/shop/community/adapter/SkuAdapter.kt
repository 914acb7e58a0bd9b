/*
 * Lists SKU attribute groups, each with a nested flow-layout list of its values, and passes taps
 * on values to the shared SkuSelector, which holds the selection state. In label mode any tap
 * toggles the value. Otherwise disabled values ignore taps, and with multiSelect a tap in the
 * first group clears the chosen attributes before the new pick.
 */
package com.cybeto.shop.community.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.library.flowlayout.FlowLayoutManager
import com.cybeto.common.ktx.ext.view.addPaddingDecoration
import com.cybeto.common.model.product.CustomSku
import com.cybeto.shop.community.R
import com.cybeto.shop.community.SkuSelector

//SKUitem
class SkuAdapter(val skuHelper: SkuSelector, val multiSelect: Boolean) :
    BaseQuickAdapter<CustomSku, BaseViewHolder>(R.layout.community_activity_sku_item) {
    override fun convert(holder: BaseViewHolder, item: CustomSku) {
        holder.setText(R.id.skuNameTv, item.title)
        // A new sub-adapter, list and click listener are installed on every bind, so a recycled
        // row never keeps an earlier group's values.
        val subAdapter = SkuSubAdapter()
        val rl = holder.getView<RecyclerView>(R.id.skuSubRl)

        rl.adapter = subAdapter
        rl.layoutManager = FlowLayoutManager()
        // Without this check, each rebind of a recycled row would stack another padding
        // decoration.
        if (rl.itemDecorationCount == 0) rl.addPaddingDecoration(12, 12, 12, 12)

        subAdapter.setList(item.subList)
        subAdapter.setOnItemClickListener { adapter, _, position ->
            if (skuHelper.labelMode) {
                val isSelect = !subAdapter.data[position].select
                skuHelper.selectSub(isSelect, item.skuAttributeKey, subAdapter.data[position])
            } else {
                if (subAdapter.data[position].enable) {
                    // 如果多选
                    if (multiSelect && holder.bindingAdapterPosition == 0 && subAdapter.data[position].select) {
                        return@setOnItemClickListener
                    }
                    if (multiSelect && holder.bindingAdapterPosition == 0) {
                        // 多选时点第一组先清空已选属性
                        skuHelper.clearAttributes()
                    }
                    // 只有一个可选值且已选中时不能取消
                    if (subAdapter.data.size == 1 && subAdapter.data[position].select) return@setOnItemClickListener
                    val isSelect = !subAdapter.data[position].select
                    skuHelper.selectSub(isSelect, item.skuAttributeKey, subAdapter.data[position])
                }
            }
        }
    }
}
