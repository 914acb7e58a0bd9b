/*
 * Adapter for the publish screen's product slots: it shows either an add tile or a product tile,
 * loads the cover, and picks the work or product icon from the type.
 */
package com.cybeto.shop.my.adapter

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.model.mine.PublishProductItemMo
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.my.R

class PublishAddProductAdapter(
    private var maxProductCount: Int,
    private var activity: FragmentActivity,
    list: MutableList<PublishProductItemMo?>
) : BaseQuickAdapter<PublishProductItemMo?, BaseViewHolder>(R.layout.item_publish_add_product, list) {

    override fun convert(holder: BaseViewHolder, mo: PublishProductItemMo?) {
        // itemId 为 "-1" 的 item 为添加
        if (TextUtils.equals(mo?.itemId, "-1")) {
            // 显示加号
            holder.setGone(R.id.ll_product_add, false)
            holder.setGone(R.id.rl_product_content, true)
        } else {
            holder.setGone(R.id.ll_product_add, true)
            holder.setGone(R.id.rl_product_content, false)
        }

        // The cover is null when mo is null, and the loader receives that null.
        ImageLoadHelper.loadImage(
            holder.getView(R.id.iv),
            mo?.cover ?: null
        )
        // 按类型显示作品或商品图标
        if (mo?.type == 1) {
            holder.setImageResource(R.id.iv_publish, R.drawable.ic_publish_work)
        } else {
            holder.setImageResource(R.id.iv_publish, R.drawable.ic_publish_product)
        }
    }

    companion object
}
