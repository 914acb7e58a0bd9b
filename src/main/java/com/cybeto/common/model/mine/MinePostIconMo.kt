/*
 * Immutable icon settings; icon url, text and text colour may each be null.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class MinePostIconMo(
        val type: Int,
        val isShow: Boolean,
        val iconUrl: String?,
        val text: String?,
        val textColor: String?
) : BaseReqModel()
