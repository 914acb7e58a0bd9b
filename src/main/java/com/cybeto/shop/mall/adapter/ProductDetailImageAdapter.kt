/*
 * Product-detail image list. Each string is passed through normalizeUrl and loaded into the row's
 * profileIv by ImageLoadHelper; this adapter adds no sizing or click handling.
 */
package com.cybeto.shop.mall.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.shop.mall.R

class ProductDetailImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_detail, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.profileIv).also {
            ImageLoadHelper.loadImageWithScheme(it, item.normalizeUrl())
        }
    }
}
