/*
 * Lists the payment channel codes usable for an order; the list may be null.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

data class OrderPaymentsBean(
    val availablePaymentChannels: ArrayList<Int>?
) : BaseReqModel()
