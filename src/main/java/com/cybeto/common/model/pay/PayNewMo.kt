/*
 * Pairs an order id and paid flag with optional PayParams; unpaid by default.
 */
package com.cybeto.common.model.pay

import com.cybeto.common.model.BaseReqModel

class PayNewMo : BaseReqModel() {
    var orderId: String? = null
    var isPaid: Boolean = false
    var params: PayParams? = null
}
