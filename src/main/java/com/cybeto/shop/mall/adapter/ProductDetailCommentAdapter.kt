/*
 * Binds product-detail review rows. Each comment shows the author's avatar, name, text, a rating
 * bar and a horizontal strip of its images. Every bind gives the strip a new
 * ProductDetailCommentSubAdapter and layout manager. Tapping an image opens the Mojito viewer over
 * the comment's image list, using a number indicator.
 */
package com.cybeto.shop.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.model.product.Comment
import com.cybeto.common.view2.loadImage
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.shop.mall.R
import net.lanrorel.mojito.Mojito
import net.lanrorel.mojito.impl.NumIndicator

class ProductDetailCommentAdapter: BaseQuickAdapter<Comment, BaseViewHolder>(
    R.layout.item_product_detail_comment, null) {

    override fun convert(holder: BaseViewHolder, item: Comment) {
        // 初始化子列表适配器
        val commentSubAdapter = ProductDetailCommentSubAdapter().apply {
            setList(item.images)
            setOnItemClickListener { adapter, view, position ->
                onSubItemClick(holder, item, adapter, view, position)
            }
        }
        holder.getView<RecyclerView>(R.id.commentImageRl).also {
            it.adapter = commentSubAdapter
            it.layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // Rows are recycled, so the padding decoration is added only on a holder's first bind;
            // adding it on every bind would stack the padding.
            if (it.itemDecorationCount == 0) it.addTopBottomPaddingDecoration(6)
        }
        holder.getView<ImageView>(R.id.profileIv).also {
            it.loadImage(item.user.avatar.normalizeUrl())
        }
        holder.setText(R.id.userNameTv, item.user.name)
            .setText(R.id.descTv, item.content)
        holder.getView<RatingBar>(R.id.ratingBar).also {
            // The rating bar's max is set to 5 before the comment's avgScore is applied.
            it.max = 5
            it.rating = item.avgScore
        }
    }

    private fun onSubItemClick(holder: BaseViewHolder, item: Comment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Mojito.start(context) {
            this@ProductDetailCommentAdapter.recyclerView
            // Passes the strip and the image view id inside its cells; the sub-adapter's layout
            // uses the same R.id.profileIv.
            this.views(holder.getView(R.id.commentImageRl), R.id.profileIv)
            this.urls(item.images)
            // The tapped index refers to item.images, the same list the sub-adapter shows, so the
            // viewer opens on the tapped picture.
            this.position(position)
            this.setIndicator(NumIndicator())
        }
    }
}
