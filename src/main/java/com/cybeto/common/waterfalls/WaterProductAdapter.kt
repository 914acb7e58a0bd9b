/*
 * Binds one waterfall-grid card for MinePostItemMo items with view type 1, and leaves any other
 * WaterMultiMo untouched. The cover is as wide as half the screen width minus 24dp. Its height
 * comes from the cover's aspect ratio, clamped between 98dp and 310dp, or it is square when no
 * cover size is known. The card then gets its title, tag label and colour, like count, cover, icon
 * and avatar images, user name and praise button state.
 */
package com.cybeto.common.waterfalls

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.R
import com.cybeto.common.model.mine.MinePostItemMo
import com.cybeto.common.model.mine.WaterMultiMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper

class WaterProductAdapter(context: Context) : BaseItemProvider<WaterMultiMo>() {
    init {
        this.context = context
    }

    override val layoutId: Int
        get() = R.layout.item_water_product

    override val itemViewType: Int
        get() = 1

    override fun convert(holder: BaseViewHolder, item: WaterMultiMo) {
        if (item is MinePostItemMo){
            val item_icon = item.icon
            // The icon row shows only when an icon exists and its isShow is true; a missing icon
            // hides it.
            if (item_icon != null){
                when (item_icon.isShow){
                    true -> {holder.setGone(R.id.ll_icon, false)}
                    false -> {holder.setGone(R.id.ll_icon, true)}
                }
            }else{
                holder.setGone(R.id.ll_icon, true)
            }

            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            val ivCover = holder.getView<ImageView>(R.id.iv_cover)
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            val waterPraiseBtn = holder.getView<WaterPraiseButton>(R.id.iv_praise)

            // 这里需要动态设置图片在第一时间获取不到图片宽高的计算高度
            val sceenW = DisplayUtils.getScreenWidth(context)
            val paddingW = DisplayUtils.dpToPx(context, 24)
            val paddingW2 = sceenW - paddingW
            val layoutParams = ivCover.layoutParams as RelativeLayout.LayoutParams
            // Half of the width left after 24dp of padding, so two covers share a row.
            val imageW = paddingW2 / 2
            val maxHeight = DisplayUtils.dpToPx(context, 310)
            val minHeight = DisplayUtils.dpToPx(context, 98)
            if (item.hasCoverWH()) {
                layoutParams.width = imageW // 根据父控件宽度获取结果
                // Integer math, multiplied before dividing: a 504px column and a 1000x2000 cover
                // give 504*2000/1000 = 1008, which is then clamped to maxHeight if 310dp is
                // smaller.
                var realHeight = imageW * (item.cover?.height ?: 0) / (item.cover?.width ?: 1)
                // Heights above 310dp or below 98dp are pulled to the nearest bound; heights in
                // between are kept as computed.
                when (realHeight) {
                    in (maxHeight + 1)..Int.MAX_VALUE -> {
                        realHeight = maxHeight // 图片真实高度大于310dp时，设置为310dp
                    }

                    in Int.MIN_VALUE until minHeight -> {
                        realHeight = minHeight // 当高度小于最小高度时，按最小高度设置
                    }
                }
                layoutParams.height = realHeight
            }
            else {
                layoutParams.width = imageW // 根据父控件宽度获取结果
                layoutParams.height = imageW // 默认显示为1:1正方形
            }
            ivCover.layoutParams = layoutParams
            holder.setText(R.id.tv_title, item.title)
            var iconText = item.icon?.text ?: ""
            holder.setText(R.id.tv_icon, iconText)
            // Falls back to grey when the icon has no text colour; the string must be in a form
            // Color.parseColor accepts.
            var iconColor = item.icon?.textColor ?: "#666666"
            holder.setTextColor(R.id.tv_icon, Color.parseColor(iconColor))
            // A count of zero, or a missing like, hides the label. Any other value shows it.
            if ((item.like?.num ?: 0) == 0){
                holder.setText(R.id.tv_praise_num, "")
                holder.setGone(R.id.tv_praise_num, true)
            }else{
                holder.setGone(R.id.tv_praise_num, false)
                holder.setText(R.id.tv_praise_num, item.like?.num.toString())
            }


            ImageLoadHelper.loadImageWithScheme(ivCover, item.cover?.listUrl)
            ImageLoadHelper.loadImageWithScheme(ivIcon, item.icon?.iconUrl)
            ImageLoadHelper.loadCircleImage(context, ivAvatar, item.user?.avatar)
            holder.setText(R.id.tv_name, item.user?.name ?: "")
            // A missing like counts as not praised.
            waterPraiseBtn.setPraised(item.like?.isLike ?: false)
        }
    }
}
