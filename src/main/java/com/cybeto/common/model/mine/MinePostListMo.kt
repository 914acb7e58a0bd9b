/*
 * One page of posts; total is a string and items can be changed.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class MinePostListMo(
        var total: String,
        var hasMore: Boolean,
        var items: MutableList<MinePostItemMo>
) : BaseReqModel()
