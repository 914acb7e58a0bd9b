/*
 * Binds one row per package of an order: production progress, the latest logistics stream, the
 * action buttons and a nested strip of product thumbnails. Holders are recycled, so each bind
 * recomputes every view's visibility from the package's status, deliveryStatus and
 * confirmButtonStatus. Later steps read visibilities set by earlier ones (the arrow and container,
 * and the padding decision), so the order of the blocks matters. Clicks on the comment, reminder,
 * confirm and logistics views all go to the single clickListener with parentBean, the package and
 * the clicked View.
 */
package com.cybeto.shop.mall.adapter.order

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.view.NoTouchRecyclerView
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.pxToDp
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.bean.OrderDetailBean
import com.cybeto.shop.mall.bean.OrderPackagesBean
import com.cybeto.shop.mall.ui.order.ProduceScheduleView
import com.cybeto.shop.mall.util.linkifyPhoneNumber

class OrderPackageAdapter(
    val activity: FragmentActivity,
    private val items: MutableList<OrderPackagesBean>,
    val parentBean: OrderDetailBean,
    private val mode: Int,
    private val clickListener: ((OrderDetailBean, OrderPackagesBean, View) -> Unit)?,
) :
    BaseQuickAdapter<OrderPackagesBean, BaseViewHolder>(R.layout.mall_item_order_package, items) {
    /**
     * Captured once at construction, so the last-package divider check keeps using the original
     * size if items later grows or shrinks.
     */
    private val packageCount = items.size

    /**
     * Computed on first use as the screen width in dp minus 357, split by three; e.g. a 411 dp
     * screen gives (411 - 357) / 3 = 18, used as the right padding of the thumbnail strip.
     */
    private val itemWidth by lazy {
        val screenWidth = pxToDp(activity, DisplayUtils.getScreenWidth(activity))
        (screenWidth - 24 - 256 - 24 - 53) / 3
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: OrderPackagesBean) {

        val pbSchedule = holder.getView<ProduceScheduleView>(R.id.producescheduleview)
        // Prefers listStatusStreams and falls back to statusStreams; the result may be null, so
        // every read below is null-safe.
        val statusStreamsBean =
            if (item.listStatusStreams != null) item.listStatusStreams else item.statusStreams

        //加工进度
        if (item.produceSchedule == null) {
            pbSchedule.gone()
        } else {
            // Only the first package in mode 0 gets updateSchedule(true, ...); every other package
            // gets false.
            if (mode == 0 && getItemPosition(item) == 0) {
                pbSchedule.updateSchedule(
                    true,
                    item.produceSchedule
                )
            } else {
                pbSchedule.updateSchedule(false, item.produceSchedule)
            }
            pbSchedule.visible()
        }

        val tvFinalStatus = holder.getView<TextView>(R.id.tv_final_status)
        val tvReminder = holder.getView<TextView>(R.id.tv_reminder)
        val tvComment = holder.getView<TextView>(R.id.tv_comment)
        val tvConfirmGoods = holder.getView<TextView>(R.id.tv_confirm_goods)
        val rlLogistics = holder.getView<RelativeLayout>(R.id.rl_logistics)

        // Listeners are reassigned on each bind so that a recycled holder reports the current
        // item; the callback tells the four views apart by the View argument.
        tvComment.setOnClickListener {
            parentBean.let { parent ->
                clickListener?.invoke(parent, item, it)
            }
        }

        tvReminder.setOnClickListener {
            parentBean.let { parent ->
                clickListener?.invoke(parent, item, it)
            }
        }

        tvConfirmGoods.setOnClickListener {
            parentBean.let { parent ->
                clickListener?.invoke(parent, item, it)
            }
        }

        rlLogistics.setOnClickListener {
            parentBean.let { parent ->
                clickListener?.invoke(parent, item, it)
            }
        }

        //最终状态
        holder.setText(R.id.tv_final_status, "${statusStreamsBean?.finalStatusText ?: ""}")
        //物流最新状态
        holder.setText(R.id.tv_logistics_title, "${statusStreamsBean?.title ?: ""}")

        // Shows one of the two labels. With a non-empty finalStatusText, the final status shows
        // (except for status 6) and the title is hidden; otherwise the title shows unless it is an
        // empty string, so a null title leaves a visible blank label.
        if (statusStreamsBean?.finalStatusText.isNullOrEmpty().not()) {
            holder.setGone(R.id.tv_final_status, item.status == 6)
            holder.setGone(R.id.tv_logistics_title, true)
        } else {//只显示一个状态
            holder.setGone(R.id.tv_final_status, true)
            holder.setGone(R.id.tv_logistics_title, statusStreamsBean?.title?.isEmpty() == true)
        }

        // Status 1 or 6 hides the whole logistics block. Otherwise, with no streams only
        // rl_logistics is hidden; with streams the first entry fills date, time, title and detail,
        // and rl_logistics is hidden whenever a production schedule exists.
        if (item.status == 1 || item.status == 6) {
            holder.setGone(R.id.include_logistics, true)
        } else {
            if (statusStreamsBean?.streams?.isEmpty() ?: true) {
                holder.setGone(R.id.rl_logistics, true)
            } else {
                holder.setGone(R.id.rl_logistics, item.produceSchedule != null)
                holder.setGone(R.id.include_logistics, false)
                holder.setText(R.id.tv_logistics_date, statusStreamsBean?.streams?.get(0)?.getDate() ?: "")
                holder.setText(R.id.tv_logistics_time, statusStreamsBean?.streams?.get(0)?.getTimes() ?: "")
                holder.setText(R.id.tv_streams_title, statusStreamsBean?.streams?.get(0)?.title ?: "")
                linkifyPhoneNumber(statusStreamsBean?.streams?.get(0)?.detail ?: "", holder.getView(R.id.tv_streams_detail), activity)
            }
        }

        //供复用item调用，保证布局不出现错误
        if (rlLogistics.visibility == View.VISIBLE || pbSchedule.visibility == View.VISIBLE) {
            // Reads the visibilities set above, so this must stay after the schedule and logistics
            // steps; the arrow and container show when either view is visible.
            holder.setGone(R.id.iv_streams_arrow, false)
            holder.setGone(R.id.container_logistics, false)
        } else {
            holder.setGone(R.id.iv_streams_arrow, true)
            holder.setGone(R.id.container_logistics, true)
        }

        // Both buttons start hidden on each bind, so a recycled holder cannot keep one from
        // another package; only the branches below reveal them.
        holder.setGone(R.id.tv_reminder, true)
        holder.setGone(R.id.tv_comment, true)

        // The reminder applies only to status 2 with deliveryStatus 1 and showReminderButton; once
        // reminded, it is deselected and disabled.
        if (item.status == 2 && item.deliveryStatus == 1) {
            if (item.showReminderButton) {
                if (item.isReminded) {
                    tvReminder.isSelected = false
                    holder.setText(R.id.tv_reminder, "已催单")
                } else {
                    tvReminder.isSelected = true
                    holder.setText(R.id.tv_reminder, "我要催单")
                }
                holder.setEnabled(R.id.tv_reminder, !item.isReminded)
                holder.setGone(R.id.tv_reminder, false)
            } else {
                holder.setGone(R.id.tv_reminder, true)
            }
        } else if (item.status == 2 && item.deliveryStatus == 3 || item.status == 7) {
            // Reached for status 2 with deliveryStatus 3, or for any status 7, since && binds
            // tighter than ||; isSelected is true only while the package is not yet commented.
            if (item.isCommented) {
                tvComment.isSelected = false
                holder.setText(R.id.tv_comment, "查看评论")
            } else {
                tvComment.isSelected = true
                holder.setText(R.id.tv_comment, "晒单评论")
            }
            holder.setGone(R.id.tv_comment, false)
        }

        // confirmButtonStatus 0 hides the button, 2 shows it disabled and deselected, and any
        // other value shows it enabled.
        if (item.confirmButtonStatus != 2) {
            tvConfirmGoods.isSelected = true
            holder.setText(R.id.tv_confirm_goods, "确认收货")
        } else {
            tvConfirmGoods.isSelected = false
            holder.setText(R.id.tv_confirm_goods, "已确认收货")
        }

        holder.setEnabled(R.id.tv_confirm_goods, item.confirmButtonStatus != 2)
        holder.setGone(R.id.tv_confirm_goods, item.confirmButtonStatus == 0)

        // Runs after all button visibilities are settled. With no visible button, or with a stream
        // bean whose finalStatusText is empty but not null, only bottom padding is set and the
        // divider is hidden. Otherwise the label gets 25 dp at top and bottom and
        // include_logistics is made visible again, even after the status 1 or 6 hide above.
        if (tvComment.visibility == View.GONE && tvConfirmGoods.visibility == View.GONE && tvReminder.visibility == View.GONE) {
            tvFinalStatus.setPadding(0, 0, 0, DisplayUtils.dpToPx(activity, 25))
            holder.setGone(R.id.title_divider, true)
        } else if (statusStreamsBean != null && statusStreamsBean.finalStatusText?.isEmpty() == true) {
            tvFinalStatus.setPadding(0, 0, 0, DisplayUtils.dpToPx(activity, 25))
            holder.setGone(R.id.title_divider, true)
        } else {
            tvFinalStatus.setPadding(0, DisplayUtils.dpToPx(activity, 25), 0, DisplayUtils.dpToPx(activity, 25))
            holder.setGone(R.id.title_divider, false)
            holder.setGone(R.id.include_logistics, false)
        }

        // 初始化包裹内商品
        val mRVProduct = holder.getView<NoTouchRecyclerView>(R.id.rv_pk_product)
        // For null or empty products, tv_product_num and the nested list are cleared.
        if (!item.products.isNullOrEmpty()) {
            // Sums totalCount across the products; e.g. counts 2 and 3 give "共5件".
            var productNum = 0//商品数量
            item.products!!.forEach {
                productNum += it.totalCount
            }
            holder.setText(R.id.tv_product_num, "共${productNum}件")
            // A fresh manager is built on each bind, but it is installed only when the
            // RecyclerView has none, so a recycled holder keeps its first one; it refuses
            // horizontal scrolling.
            val linearLayoutManager =
                object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            linearLayoutManager.initialPrefetchItemCount = 4

            mRVProduct.setHasFixedSize(true)

            // The guard keeps the padding decoration from stacking each time the holder is
            // rebound.
            if (mRVProduct.itemDecorationCount == 0) {
                mRVProduct.addTopBottomPaddingDecoration(
                    leftPadding = 0,
                    topPadding = 0,
                    rightPadding = itemWidth,
                    bottomPadding = 0
                )
            }

            if (mRVProduct.layoutManager == null)
                mRVProduct.layoutManager = linearLayoutManager

            // A new adapter over a copy of the products replaces the previous one on every bind.
            mRVProduct.adapter = OrderProductAdapter(activity, item.products!!.toMutableList())
        } else {
            holder.setText(R.id.tv_product_num, "")
            mRVProduct.adapter = null
        }

        // Numbers are 1-based from the item's index; e.g. index 0 shows "包裹1". The divider is
        // hidden on the row whose number equals packageCount.
        holder.setText(R.id.tv_package_name, "包裹${getItemPosition(item) + 1}")
        holder.setGone(R.id.divider_pk_product, getItemPosition(item) + 1 == packageCount)
    }

}
