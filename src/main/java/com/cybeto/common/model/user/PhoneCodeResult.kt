/*
 * Holds a phone code request's result: the combine flag, the code and the error details.
 */
package com.cybeto.common.model.user

import com.cybeto.common.model.BaseReqModel

data class PhoneCodeResult(
    val needConfirmCombine: Boolean,
    val code: Int,//返回验证码
    val errCode: Int,
    val errMessage: String
) : BaseReqModel()
