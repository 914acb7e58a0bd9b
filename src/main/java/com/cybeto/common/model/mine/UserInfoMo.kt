/*
 * Holds two ids for a user, plus an avatar and name that may be null.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class UserInfoMo(
    var id: String,
    var userId: String,
    var avatar: String?,
    var name: String?
) : BaseReqModel()
