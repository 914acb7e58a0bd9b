/*
 * Shows station letter notices with two providers, the module layout for type 2 and the piece
 * layout for type 1, and takes each row's type from the item's own itemProviderType.
 */
package com.cybeto.shop.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cybeto.shop.home.bean.NoticeItem

class StationLetterAdapter :
    BaseProviderMultiAdapter<NoticeItem>() {
    init {
        addItemProvider(NoticeModuleProvider())
        addItemProvider(NoticePieceProvider())
    }

    /**
     * itemProviderType must equal a registered provider's itemViewType, which is 1 or 2.
     */
    override fun getItemType(data: List<NoticeItem>, position: Int): Int {
        return data[position].itemProviderType
    }
}
