/*
 * Renders a single-choice list of permission labels and shows the check icon only on the row whose
 * position equals selectedPosition.
 */
package com.cybeto.shop.community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.shop.community.R

class PermissionItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.community_item_permission_choose) {
    /**
     * Starts on the first row; assigning it does not redraw any row, so callers must notify the
     * adapter afterwards.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.titleTv, item)
        holder.setGone(R.id.statusIv, selectedPosition != holder.bindingAdapterPosition)
    }
}
