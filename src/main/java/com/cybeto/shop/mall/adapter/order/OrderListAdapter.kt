/*
 * Lists orders, each with a nested package list and a footer of action buttons. Every bind hides
 * all footer buttons first, then shows the ones that match the order's status and flags, so no
 * button from a previously bound order survives recycling.
 */
package com.cybeto.shop.mall.adapter.order

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cybeto.common.view2.formatTwoDecimals
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.R
import com.cybeto.shop.mall.bean.OrderDetailBean
import com.cybeto.shop.mall.bean.OrderPackagesBean

class OrderListAdapter(
    private val mContext: FragmentActivity,
    private val packageListener: ((order: OrderDetailBean, pkg: OrderPackagesBean, modifyAddrBtn: View) -> Unit)?
) : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.mall_item_order_list) {

    /**
     * One pool shared by every nested package list, so package item views can be reused across
     * order rows.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    private fun hideOrderButtons(holder: BaseViewHolder) {
        //隐藏底部按钮
        holder.setGone(R.id.tv_bottom_text, true)
        holder.setGone(R.id.tv_delete_order, true)
        holder.setGone(R.id.tv_go_pay, true)
        holder.setGone(R.id.tv_cancel_order, true)
        holder.setGone(R.id.tv_modify_address, true)
        holder.setGone(R.id.tv_refund_detail, true)
        holder.setGone(R.id.tv_request_refund, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        hideOrderButtons(holder)

        //包裹
        val packageRv = holder.getView<RecyclerView>(R.id.package_rv)
        packageRv.setRecycledViewPool(recycledViewPool)
        if (item.packages.isNullOrEmpty()) {
            packageRv.gone()
        } else {//设置包裹
            packageRv.visible()
            // Vertical scrolling is turned off so the nested list does not scroll on its own
            // inside the outer list.
            val linearLayoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            packageRv.setHasFixedSize(true)
            // A layout manager is assigned only when none exists, so a recycled view keeps its
            // first one and the new object goes unused.
            if (packageRv.layoutManager == null) {
                packageRv.layoutManager = linearLayoutManager
            }
            // Each bind builds a new package adapter with a copy of the packages, the order, and
            // the order's position in this list.
            packageRv.adapter = OrderPackageAdapter(mContext, item.packages.toMutableList(), item, getItemPosition(item), packageListener)
            // Touches on the nested list go to the row view, and the row handler's result decides
            // whether the event is consumed.
            packageRv.setOnTouchListener { _, event ->
                holder.itemView.onTouchEvent(event)
            }
            packageRv.setHasFixedSize(true)

            holder.setText(R.id.tv_package_num, "共" + item.packages.size + "个包裹")
        }

        //时间
        if (!item.payAt.isNullOrEmpty()) {
            holder.setText(R.id.tv_time, "付款时间：" + item.payAt)
        } else if (!item.createdAt.isNullOrEmpty()) {
            holder.setText(R.id.tv_time, "创建时间：" + item.createdAt)
        } else {
            holder.setText(R.id.tv_time, "")
        }

        // Status 1 shows the payable total, with totalFee divided by 100 and formatted to two
        // decimals, plus pay and cancel. Status 6 shows a cancelled note with delete.
        if (item.status == 1) {//待支付
            //显示底部按钮
            val tvBottomText = R.id.tv_bottom_text
            holder.setGone(tvBottomText, false)
            holder.setGone(R.id.tv_go_pay, false)
            holder.setGone(R.id.tv_cancel_order, false)
            //应付
            holder.setText(tvBottomText, "应付: ${("¥" + (item.totalFee / 100).formatTwoDecimals())}")
        } else if (item.status == 6) {//已取消
            //显示底部按钮
            val tvBottomText = R.id.tv_bottom_text
            holder.setGone(tvBottomText, false)
            holder.setGone(R.id.tv_delete_order, false)
            holder.setText(tvBottomText, "订单已取消")
        }

        //展示修改地址、退款
        if (item.status != 6) {
            //显示修改地址
            holder.setGone(R.id.tv_modify_address, !item.showModifyAddressButton)
            //退款
            if (item.showRefundButton) {
                // The refund buttons are only ever shown here, never hidden, so this relies on the
                // reset at the start of convert.
                holder.setGone(R.id.tv_request_refund, false)
            }
            //退款明细
            if (item.showRefundDetailButton) {
                holder.setGone(R.id.tv_refund_detail, false)
            }
        }

        //底部容器显隐
        if (item.status == 1 || item.status == 6 || item.showModifyAddressButton || item.showRefundButton || item.showRefundDetailButton) {
            // The footer shows when the status is 1 or 6 or any of the three button flags is set.
            // For status 6 the flags still count even though their buttons stay hidden.
            holder.setGone(R.id.include_order_container, false)
        } else {
            holder.setGone(R.id.include_order_container, true)
        }
    }
}
