/*
 * Binds plain text tags as black labels on rounded light gray pills. The fill and the 1 dp border
 * use the same color, so the border blends into the fill.
 */
package com.cybeto.shop.community.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.getContextColor
import com.cybeto.shop.community.R

class PieceTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.community_item_piece_tag) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.titleTv, item)
            .setTextColor(R.id.titleTv, ContextCompat.getColor(context, R.color.black))
        holder.getView<TextView>(R.id.titleTv).background = DrawableCreator.Builder()
            .setSolidColor(context.getContextColor(R.color.gray_f2))
            .setStrokeColor(context.getContextColor(R.color.gray_f2))
            .setStrokeWidth(dpToPxFloat(context, 1f))
            .setCornersRadius(dpToPx(context, 12).toFloat())
            .build()
    }
}
