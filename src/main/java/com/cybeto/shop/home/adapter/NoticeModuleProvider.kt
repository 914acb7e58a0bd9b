/*
 * Provides view type 2 of the station letter list, binding a notice's image, title, subtitle and
 * time into the module layout.
 */
package com.cybeto.shop.home.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.home.R
import com.cybeto.shop.home.bean.NoticeItem
import java.util.Date

class NoticeModuleProvider : BaseItemProvider<NoticeItem>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_station_letter_module

    override fun convert(helper: BaseViewHolder, item: NoticeItem) {
        ImageLoadHelper.loadImageWithScheme(
            helper.getView(R.id.profileIv),
            item.image.normalizeUrl()
        )
        // Unlike LikeAdapter, this shows title rather than name; createTime is in seconds and is
        // multiplied by 1000L into Long milliseconds before formatting as MM-dd HH:mm.
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.contentTv, item.subtitle)
            .setText(R.id.timeTv,
                TimeUtils.date2String(Date(item.createTime * 1000L), "MM-dd HH:mm"))
    }
}
