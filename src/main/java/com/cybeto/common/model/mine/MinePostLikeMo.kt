/*
 * Like status, with a count and flag that can change in place.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class MinePostLikeMo(
        val status: Int,
        var num: Int,
        var isLike: Boolean
) : BaseReqModel()
