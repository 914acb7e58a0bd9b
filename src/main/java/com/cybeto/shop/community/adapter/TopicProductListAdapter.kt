/*
 * Lists topic products as square images sized from the screen width, each with its title and the
 * number of creation templates it offers.
 */
package com.cybeto.shop.community.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.community.TopicProductMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.community.R

class TopicProductListAdapter(
    private val mContext: FragmentActivity,
    list: MutableList<TopicProductMo>
) : BaseQuickAdapter<TopicProductMo, BaseViewHolder>(R.layout.community_item_topic_product, list) {
    override fun convert(holder: BaseViewHolder, item: TopicProductMo) {
        val imageView = holder.getView<ImageView>(R.id.iv)
        // Screen width minus 24 dp, halved for each square side. A 1080 px screen at density 3
        // gives (1080 − 72) / 2 = 504 px, and integer division drops an odd pixel.
        val i = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPx(mContext, 24)
        // The cast throws unless the image's parent in the item layout is a LinearLayout.
        val lp = imageView.layoutParams as LinearLayout.LayoutParams
        lp.width = i / 2
        lp.height = i / 2
        imageView.layoutParams = lp
        ImageLoadHelper.loadImageWithScheme(holder.getView<ImageView>(R.id.iv), item.image)


        holder.setText(R.id.tv_title, item.title ?: "")
        // A null title shows as empty text, and the count is joined to a fixed label.
        holder.setText(R.id.tv_num, item.topicWorkNum.toString() + "个创作模板可选")
    }
}
