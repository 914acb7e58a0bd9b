/*
 * Adapter for selectable products: each cell shows its checked state, a square image sized from
 * the screen width, the cover, and the title.
 */
package com.cybeto.shop.my.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.my.R

class PublishProductListAdapter(
    private var activity: FragmentActivity,
    list: MutableList<PublishProductItemMo>
) :
    BaseQuickAdapter<PublishProductItemMo, BaseViewHolder>(R.layout.item_publish_product, list) {

    override fun convert(holder: BaseViewHolder, item: PublishProductItemMo) {

        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        val iv = holder.getView<ImageView>(R.id.iv)

        // The check icon's selected state mirrors item.checked, so the icon's visual state follows
        // the model.
        ivCheck.isSelected = item.checked

        // 计算iv 的宽高
        val screenW = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 36)
        // 宽高相等
        val lp = iv.layoutParams as RelativeLayout.LayoutParams
        lp.width = screenW / 2
        lp.height = lp.width
        iv.layoutParams = lp

        ImageLoadHelper.loadImageWithScheme(holder.getView(R.id.iv), item.cover)
        // A null title is shown as an empty string.
        holder.setText(R.id.tv_title, item.title ?: "")
    }
}
