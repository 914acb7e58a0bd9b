/*
 * Shows the product thumbnails for one package in a nested list, loading each product's thumbImage
 * into the row's image.
 */
package com.cybeto.shop.mall.adapter.order

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.loadImage
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.bean.OrderProductsBean

/**包裹内商品缩略图列表，最多显示4个*/
class OrderProductAdapter(
    private val activity: FragmentActivity,
    private val items: MutableList<OrderProductsBean>,
) : BaseQuickAdapter<OrderProductsBean, BaseViewHolder>(
    R.layout.mall_item_package_product, items
) {

    private val itemCount = items.size

    /**
     * Caps the rows the RecyclerView asks for, so six products bind only positions 0 to 3, while
     * two products bind both.
     */
    override fun getItemCount(): Int {
        return 4.coerceAtMost(items.size)
    }

    override fun convert(holder: BaseViewHolder, item: OrderProductsBean) {
        holder.getView<ImageView>(R.id.iv_pk_product).loadImage(item.thumbImage)
    }
}
