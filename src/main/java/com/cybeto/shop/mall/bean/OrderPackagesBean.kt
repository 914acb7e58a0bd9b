/*
 * Holds one order's data for display: payment and creation times, products, status and delivery
 * codes, status-flow details, reminder flags and production progress, plus a parent index.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

/**
 * Many fields are var, so status, reminder and stream data can change after creation; data-class
 * equals and hashCode include them.
 */
data class OrderPackagesBean(
    val orderId: String?,
    val payAt: String,
    val createAt: String,
    val products: List<OrderProductsBean>,
    var status: Int,//订单状态
    var deliveryStatus: Int, //订单配送状态
    val isCommented: Boolean,
    val commentBtn: OrderCommonBean?,
    var statusStreams: OrderStatusStreamsBean?,//状态流信息
    var listStatusStreams: OrderStatusStreamsBean?,//状态流信息
    var confirmButtonStatus: Int,//复印装订订单确认物料状态
    var showReminderButton: Boolean,//是否展示催单按钮
    var isReminded: Boolean,//是否已催单
    var produceSchedule: ProduceScheduleBean?,//进度条中的生产进度信息
    var parentIndex: Int
) : BaseReqModel()
