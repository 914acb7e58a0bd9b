/*
 * Plain mutable holder whose three nullable text fields all start as null.
 */
package com.cybeto.common.model.pay

import com.cybeto.common.model.BaseReqModel

/**
 * 钱包-获取支付地址返回的异常显示参数
 */
class PayErrorM0 : BaseReqModel() {
    var errCode: String? = null
    var errStr: String? = null
    var errStrAliyun: String? = null
}
