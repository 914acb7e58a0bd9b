/*
 * Immutable cover data: full url, list url, width and height.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class MinePostCoverMo(
        val url: String,
        val listUrl: String,
        val width: Int,
        val height: Int
) : BaseReqModel()
