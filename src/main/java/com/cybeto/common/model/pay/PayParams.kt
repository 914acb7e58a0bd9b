/*
 * Immutable payment parameters, all nullable, so any key absent from the JSON simply stays null.
 */
package com.cybeto.common.model.pay

import com.google.gson.annotations.SerializedName
import com.cybeto.common.model.BaseReqModel

data class PayParams(
    val orderString: String?,
    val appid: String?,
    val noncestr: String?,
    @SerializedName("package")
    val packageValue: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: String?
) : BaseReqModel()
