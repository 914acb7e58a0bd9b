/*
 * Pairs a post id with a post type code; the known codes are constants below.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class CustomShowRelativesMo(var postId: String, var postType: String) : BaseReqModel() {

    /**
     * Codes are strings so they can be assigned to postType directly.
     */
    companion object {
        const val POST_WORK = "2"
        const val POST_PRODUCT = "3"
    }
}
