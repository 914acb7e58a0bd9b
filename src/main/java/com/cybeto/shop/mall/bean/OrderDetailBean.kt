/*
 * Holds one order's packages, payment and notice details, timestamps as strings, and flags for
 * which buttons to show.
 */
package com.cybeto.shop.mall.bean

/**
 * totalFee, status and updatePosition are var, so callers can change them after the object is
 * built.
 */
data class OrderDetailBean(
    val orderId: String?,
    var totalFee: Float = 0f,//实际支付
    val packages: List<OrderPackagesBean>,
    val payAt: String?,//支付时间
    val createdAt: String?,
    var status: Int, //订单状态
    val showModifyAddressButton: Boolean,
    val showRefundDetailButton: Boolean,
    val showRefundButton: Boolean,
    val isModifyAddressOnce: Boolean,
    val notice: OrderNoticeBean?,
    val payments: OrderPaymentsBean?,
    var updatePosition: Int? //adapter更新位置
)
