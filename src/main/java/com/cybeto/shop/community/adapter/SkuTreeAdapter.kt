/*
 * Shows each Sku's name as a black label on a gray rounded chip. It has no selected or disabled
 * styling, so every row looks the same.
 */
package com.cybeto.shop.community.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.model.product.Sku
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.getContextColor
import com.cybeto.shop.community.R

class SkuTreeAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.community_activity_sku_tree_item) {

    override fun convert(holder: BaseViewHolder, item: Sku) {
        holder.setText(R.id.titleTv, item.skuName)
            .setTextColor(R.id.titleTv, ContextCompat.getColor(context, R.color.black))
        // A new drawable is built on every bind, with a gray_f2 fill, a 1 dp border in the same
        // color and a 12 dp radius rounded to whole pixels.
        holder.getView<TextView>(R.id.titleTv).background = DrawableCreator.Builder()
            .setSolidColor(context.getContextColor(R.color.gray_f2))
            .setStrokeColor(context.getContextColor(R.color.gray_f2))
            .setStrokeWidth(dpToPxFloat(context, 1f))
            .setCornersRadius(dpToPx(context, 12).toFloat())
            .build()
    }
}
