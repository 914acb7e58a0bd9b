/*
 * Provides view type 1 of the station letter list. It binds a notice's image, title, subtitle and
 * time, plus three labelled lines for the piece's name, its section and its reward.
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

class NoticePieceProvider : BaseItemProvider<NoticeItem>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_station_letter_piece


    override fun convert(helper: BaseViewHolder, item: NoticeItem) {

        ImageLoadHelper.loadImageWithScheme(
            helper.getView(R.id.profileIv),
            item.image.normalizeUrl()
        )
        // The award line gets text even when couponName is null, which prints as null, but
        // setVisible then hides it whenever couponName is null or empty.
        helper.setText(R.id.titleTv, item.title)
            .setText(R.id.contentTv, item.subtitle)
            .setText(R.id.timeTv,
                TimeUtils.date2String(Date(item.createTime * 1000L), "MM-dd HH:mm"))
            .setText(R.id.pieceNameTv, "作品名：${item.postName}")
            .setText(R.id.descTv, "入选板块：${item.plateName}")
            .setText(R.id.awardTv, "奖励：${item.couponName}")
            .setVisible(R.id.awardTv,!item.couponName.isNullOrEmpty() )

    }

}
