/*
 * Mutable H5 payment result whose three fields start as null, with errors carried as PayErrorM0.
 */
package com.cybeto.common.model.pay

import com.cybeto.common.model.BaseReqModel

/**
 * 钱包-获取支付地址webview_result返回的参数
 */
class PayTOH5M0 : BaseReqModel() {
    var error // 当返回值是H5支付宝时，会返回见pay_error_m0
            : PayErrorM0? = null
    var resDic // h5支付的重定向url
            : String? = null
    var succ // 成功后的参数
            : String? = null
}
