/*
 * Holds two counts and a user that may be null.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class MineInfoMo(var customShowNum: Int, var workNum: Int, var user: UserInfoMo?) : BaseReqModel()
