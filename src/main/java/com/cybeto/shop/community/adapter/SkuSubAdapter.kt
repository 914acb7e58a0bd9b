/*
 * Draws each SKU value as a rounded chip whose text, fill and border colors show its state.
 * Disabled takes precedence over selected.
 */
package com.cybeto.shop.community.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.model.product.CustomSkuSub
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.getContextColor
import com.cybeto.shop.community.R

/**
 *SKU
 */
class SkuSubAdapter : BaseQuickAdapter<CustomSkuSub, BaseViewHolder>(R.layout.community_activity_sku_sub_item) {

    override fun convert(holder: BaseViewHolder, item: CustomSkuSub) {
        holder.setText(R.id.titleTv, item.valName)
            .setTextColor(
                R.id.titleTv,
                when {
                    !item.enable -> context.getContextColor(R.color.white)
                    item.select -> ContextCompat.getColor(context, R.color.colorAccent)
                    else -> ContextCompat.getColor(context, R.color.black)
                }
            )
        holder.getView<TextView>(R.id.titleTv).background = DrawableCreator.Builder()
            .setSolidColor(
                when {
                    !item.enable -> context.getContextColor(R.color.color_dd)
                    // Selected and unselected chips share the gray_f2 fill, so only the accent
                    // text and the accent border below mark a selection.
                    item.select -> context.getContextColor(R.color.gray_f2)
                    else -> context.getContextColor(R.color.gray_f2)
                }
            )
            .setStrokeColor(
                when {
                    // A disabled chip has a border in the same color as its fill, and so does an
                    // unselected one, so only a selected chip shows a visible border.
                    !item.enable -> context.getContextColor(R.color.color_dd)
                    item.select -> context.getContextColor(R.color.colorAccent)
                    else -> context.getContextColor(R.color.gray_f2)
                }
            )
            .setStrokeWidth(dpToPxFloat(context, 1f))
            .setCornersRadius(dpToPx(context, 12).toFloat())
            .build()
    }
}
