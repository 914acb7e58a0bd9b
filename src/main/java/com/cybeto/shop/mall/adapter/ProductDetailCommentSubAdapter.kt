/*
 * Shows one comment image per cell, loaded through ImageLoadHelper. Each cell is a square whose
 * side is a quarter of the screen width after 57dp is taken off.
 */
package com.cybeto.shop.mall.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.view2.dpToPx
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.shop.mall.R

class ProductDetailCommentSubAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_detail_comment_sub, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Example: a 1080px screen at 3x density, where 57dp is 171px, gives (1080 - 171) / 4,
        // about 227px per side, so four cells fit across.
        val width = (DisplayUtils.getScreenWidth(context) - dpToPx(57)) / 4
        holder.getView<ImageView>(R.id.profileIv).also {
            ImageLoadHelper.loadImageWithScheme(it, item.normalizeUrl())
            val layoutParams: ViewGroup.LayoutParams = it.layoutParams
            layoutParams.width = width
            layoutParams.height = width
            // Reassigning layoutParams makes the view lay out again at the new size.
            it.layoutParams = layoutParams
        }
    }
}
