/*
 * Renders one coupon group as a title plus a nested list, building a fresh CouponItemAdapter for
 * the group's type on every bind. A tap on a row's use button first records an analytics seed
 * chosen from the group type and the coupon's price. Then, except for types 7 and 4, it passes the
 * tapped coupon and a confirmation message to the injected CouponUseListener.
 */
package com.cybeto.shop.mall.adapter.coupon

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.model.product.CouponsAdapterData
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.adapter.CouponItemAdapter

class CouponGroupAdapter(
    val useBtnListener: CouponUseListener,
) : BaseItemProvider<CouponsAdapterData>() {

    override val itemViewType: Int get() = 6

    override val layoutId: Int
        get() = R.layout.mall_item_coupon

    override fun convert(helper: BaseViewHolder, item: CouponsAdapterData) {
        helper.setText(R.id.titleTv, item.title)

        // Type 4 groups get a grey panel with rounded bottom corners; every other type clears the
        // background, so a recycled item view never keeps a stale panel.
        helper.itemView.background = if (item.type == 4) DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, dpToPxFloat(12f), dpToPxFloat(12f))
            .setSolidColor(Color.parseColor("#F2F2F2"))
            .build()
        else null

        val adapter = CouponItemAdapter(item.type)
        helper.getView<RecyclerView>(R.id.couponSubRl).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Old decorations are removed first, otherwise each rebind of a recycled view would
            // stack another padding decoration.
            while (it.itemDecorationCount > 0) it.removeItemDecorationAt(0)
            it.addTopBottomPaddingDecoration(
                lastBottomPadding = 10,
                topPadding = 10
            )
        }

        adapter.addChildClickViewIds(R.id.useNowBtn)
        adapter.setOnItemChildClickListener { _, _, position ->
            when (item.type) {
                1,
                2 -> {
                    // A nonzero price on a type 2 group picks the smallChange seed; type 1, or a
                    // zero price, picks newChange.
                    if (adapter.data[position].price != 0f && item.type != 1) {
                        this.setPageSeed("detail", "smallChangeBtn")
                    } else {
                        this.setPageSeed("detail", "newChangeBtn")
                    }
                }
                7 -> {
                    // 零钱不足时不埋点
                }
                else -> {
                    this.setPageSeed("detail", "productsDiscountYellow")
                }
            }

            if (item.type == 7 || item.type == 4) return@setOnItemChildClickListener
            useBtnListener.onUseClick(
                item.couponList?.get(position), when (item.type) {
                    // The price is divided by 100f, so a price of 250f reads as ￥2.5 in the
                    // prompt.
                    2 -> "确认用 ￥${(item.couponList?.get(position)?.price ?: 0f) / 100f} 零钱兑换？"
                    1 -> "确认兑换？\n新人仅有1次兑换机会"
                    else -> ""
                }
            )
        }
        adapter.setList(item.couponList)
    }
}
