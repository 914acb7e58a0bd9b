/*
 * Fills each cell for a related item of a show detail with a square cover sized from the screen
 * width, a type badge chosen by post type, and the item's title.
 */
package com.cybeto.shop.community.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.community.ShowDetailRelative
import com.cybeto.common.view2.screenWidth
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.community.R
import kotlin.math.roundToInt

class DesignShowProductAdapter : BaseQuickAdapter<ShowDetailRelative, BaseViewHolder>(R.layout.community_item_desigin_show_product) {
    override fun convert(holder: BaseViewHolder, item: ShowDetailRelative) {
        val image = holder.getView<View>(R.id.profileIv)
        image.layoutParams = image.layoutParams.apply {
            // Width and height both take 40% of the screen width, so the cover is always square; a
            // 1080 px wide screen gives 432 px per side. Reassigning the params makes the view lay
            // out again at the new size.
            width = (context.screenWidth * 0.4f).roundToInt()
            height = (context.screenWidth * 0.4f).roundToInt()
        }
        // 图片
        ImageLoadHelper.loadImageWithScheme(
            holder.getView(R.id.profileIv),
            item.imageUrl
        )
        // A postType of 3 gets the shop badge; every other value, including ones not listed here,
        // falls back to the image badge.
        Glide.with(context)
            .load(
                if (item.postType == 3) R.drawable.community_ic_relative_shop else R.drawable.community_ic_relative_image
            )
            .into(holder.getView<ImageView>(R.id.typeIv))
        //标题
        holder.setText(R.id.titleTv, item.title)
    }
}
