/*
 * Binds a list that mixes blank templates and finished works. isTemplate() decides the button
 * color and label, the title and the cover source. Each cover keeps its aspect ratio at half of
 * the screen width minus 20 dp.
 */
package com.cybeto.shop.community.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.model.mine.MinePostCoverMo
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.common.view2.dpToPxRounded
import com.cybeto.common.view2.loadImage
import com.cybeto.shop.community.R
import com.cybeto.shop.community.bean.TemplateItemBean
import kotlin.math.roundToInt

class TemplateAdapter : BaseQuickAdapter<TemplateItemBean, BaseViewHolder>(R.layout.community_item_choose_template) {
    override fun convert(holder: BaseViewHolder, item: TemplateItemBean) {
        val isTemplate = item.isTemplate()
        val tvBg = holder.getView<TextView>(R.id.doneTv)
        // Both drawables are transparent with a 15 dp radius and a 1 dp border and differ only in
        // stroke color, which matches the text color set below.
        tvBg.background =
            if (isTemplate) DrawableCreator.Builder()
                .setSolidColor(0)
                .setCornersRadius(dpToPxFloat(15f))
                .setStrokeWidth(dpToPxFloat(1f))
                .setStrokeColor(Color.parseColor("#4198FE"))
                .build()
            else
                DrawableCreator.Builder()
                    .setSolidColor(0)
                    .setCornersRadius(dpToPxFloat(15f))
                    .setStrokeWidth(dpToPxFloat(1f))
                    .setStrokeColor(Color.parseColor("#FF664B"))
                    .build()

        tvBg.setTextColor(if (isTemplate) Color.parseColor("#4198FE") else Color.parseColor("#FF664B"))
        tvBg.text = if (isTemplate) "立即DIY" else "定制模板"
        var cover: MinePostCoverMo? = null
        // If the chosen source or its cover is null, cover stays null. The title then falls back
        // to an empty string, and the height below uses 1 for each missing dimension.
        if (isTemplate) {
            cover = item.blankTemplate?.cover
        } else {
            cover = item.workDetail?.cover
        }
        holder.setText(
            R.id.titleTv, if (isTemplate) item.blankTemplate?.title ?: "" else item.workDetail?.title
                ?: ""
        )
        val image = holder.getView<ImageView>(R.id.profileIv)
        val imageWidth = ScreenUtils.getScreenWidth()

        val layoutParams = image.layoutParams
        // Height is the cell width divided by the cover's width-to-height ratio. For example, a
        // 1080 px screen at density 3 gives (1080 − 60) / 2 = 510; a 600×800 cover has a ratio of
        // 0.75, so the height is 680 px.
        layoutParams.height = (((imageWidth - dpToPxRounded(20f))
                / 2f) / ((cover?.width?.toFloat() ?: 1f) / (cover?.height?.toFloat() ?: 1f))).roundToInt()

        image.layoutParams = layoutParams
        image.loadImage(cover?.url)
    }
}
