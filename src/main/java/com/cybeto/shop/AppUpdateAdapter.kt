/*
 * Shows a list of plain strings, one per item_update row, by setting each string on update_tv.
 */
package com.cybeto.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppUpdateAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update) {

    override fun convert(helper: BaseViewHolder, update: String) {
        helper.setText(R.id.update_tv, update)
    }
}
