/*
 * Grid adapter for picked media: it shows either an add tile or an image tile, marks the first
 * item as cover, and loads the image from a path that depends on the Android version.
 */
package com.cybeto.shop.my.adapter

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.shop.my.R

class PublishAddPicAdapter(
    private var maxPicCount: Int,
    private var activity: FragmentActivity,
    list: MutableList<LocalMedia>
) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_publish_add_pic, list) {

    /**
     * Defaults to true, so only the four-argument constructor can turn off the cover badge.
     */
    private var coverEnabled = true

    constructor(
        maxPicCount: Int, activity: FragmentActivity,
        list: MutableList<LocalMedia>,
        coverEnabled: Boolean
    ) : this(maxPicCount, activity, list) {
        this.coverEnabled = coverEnabled
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        // id 为 -100001 的 item 为添加
        if (item.id == -100001L) {
            // 显示加号
            holder.setGone(R.id.ll_add, false)
            holder.setGone(R.id.rl_content, true)
        } else {
            holder.setGone(R.id.ll_add, true)
            holder.setGone(R.id.rl_content, false)
        }
        // 首选标志显示
        if (data.indexOf(item) == 0 && coverEnabled) {
            holder.setGone(R.id.tv_cover, false)
        } else {
            holder.setGone(R.id.tv_cover, true)
        }
        // android 10 及以上使用 getAndroidQToPath()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // realPath is used on API levels below 29, and androidQToPath on 29 and above.
            ImageLoadHelper.loadImage(
                holder.getView(R.id.iv),
                item.realPath
            )
        } else {
            ImageLoadHelper.loadImage(
                holder.getView(R.id.iv),
                item.androidQToPath
            )
        }
    }

    companion object
}
