/*
 * Binds like notices into the like item layout: two images from normalized URLs, the item's name
 * as the title, its subtitle, and its createTime shown as month-day hour:minute.
 */
package com.cybeto.shop.home.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.normalizeUrl
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.home.R
import com.cybeto.shop.home.bean.NoticeItem
import java.util.Date

class LikeAdapter :
    BaseQuickAdapter<NoticeItem, BaseViewHolder>(R.layout.item_station_letter_like) {
    override fun convert(holder: BaseViewHolder, item: NoticeItem) {
        ImageLoadHelper.loadImageWithScheme(
            holder.getView(R.id.profileIv),
            item.image.normalizeUrl()
        )
        ImageLoadHelper.loadImageWithScheme(
            holder.getView(R.id.userImgIv),
            item.avatar.normalizeUrl()
        )
        // createTime is taken as seconds; the 1000L factor converts it to milliseconds in Long
        // arithmetic, so 90 becomes 90000 ms.
        holder
            .setText(R.id.titleTv, item.name)
            .setText(R.id.descTv, item.subtitle)
            .setText(R.id.timeTv,
                TimeUtils.date2String(Date(item.createTime * 1000L), "MM-dd HH:mm"))
    }

}
