/*
 * Shows an order's tracking steps top to bottom, styling the first entry as the current step and
 * the rest as earlier ones. Each row takes its position from the adapter's data, hides view v on
 * the last row, and turns phone numbers in the detail text into links through linkifyPhoneNumber.
 */
package com.cybeto.shop.mall.adapter.order

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.getActivityColor
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.bean.OrderStreamsBean
import com.cybeto.shop.mall.util.linkifyPhoneNumber

//订单物流
class OrderLogisticsAdapter(
    private val mContext: FragmentActivity,
    private val streams: MutableList<OrderStreamsBean>?
) : BaseQuickAdapter<OrderStreamsBean, BaseViewHolder>(R.layout.mall_item_logistics, streams) {

    override fun convert(holder: BaseViewHolder, item: OrderStreamsBean) {
        // getItemPosition looks the bean up in data, so the styling depends on where this bean
        // sits in the list.
        val position = getItemPosition(item)//列表序列号
        val detailText = R.id.tv_detail
        val detailTv = holder.getView<TextView>(detailText)

        holder.setText(R.id.tv_date, item.getDate())
        holder.setText(R.id.tv_time, item.getTimes())
        holder.setText(R.id.tv_title, item.title ?: "")

        val title = R.id.tv_title
        // The title hides only when it is non-null and empty; a null title stays visible with
        // empty text.
        holder.setGone(title, item.title != null && item.title.isEmpty())

        if (position == 0) {
            holder.setBackgroundResource(R.id.iv_first, R.drawable.mall_logistics_circle_current)
            //标题
            holder.setTextColor(title, Color.parseColor("#FC5F46"))
            val colorStr = R.color.text_22
            holder.setTextColor(detailText, mContext.getActivityColor(colorStr))
            holder.setTextColor(R.id.tv_date, mContext.getActivityColor(colorStr))
        } else {
            holder.setBackgroundResource(R.id.iv_first, R.drawable.mall_logistics_circle_before)
            holder.setTextColor(title, mContext.getActivityColor(R.color.text_66))
            val colorStr = R.color.text_99
            holder.setTextColor(detailText, mContext.getActivityColor(colorStr))
            holder.setTextColor(R.id.tv_date, mContext.getActivityColor(colorStr))
        }
        //最后一项隐藏
        holder.setVisible(R.id.v, position != data.size - 1)

        // A null detail becomes an empty string before linking.
        linkifyPhoneNumber(item.detail ?: "", detailTv, mContext)
    }
}
