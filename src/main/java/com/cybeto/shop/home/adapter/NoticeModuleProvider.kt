package com.cybeto.shop.home.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.r.a
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.ext.view2.normalizeUrl
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.home.R
import com.cybeto.shop.home.bean.NoticeItem
import java.util.Date

class NoticeModuleProvider : a<NoticeItem>() {

    override fun g(): Int {
        return 2
    }

    override fun h(): Int {
        return R.layout.item_station_letter_module
    }

    /**
     * createTime is in seconds, so 1000L turns it into Long milliseconds. The "MM-dd HH:mm"
     * pattern drops the year, so notices from different years can show the same time.
     */
    override fun a(helper: BaseViewHolder, item: NoticeItem) {
        ImageLoadHelper.loadImageWithScheme(
            helper.getView(R.id.profileIv),
            item.image.normalizeUrl()
        )
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.contentTv, item.subtitle)
            .setText(R.id.timeTv,
                TimeUtils.date2String(Date(item.createTime * 1000L), "MM-dd HH:mm"))
    }
}
