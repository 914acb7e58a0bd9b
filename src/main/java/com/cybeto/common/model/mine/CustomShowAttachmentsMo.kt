/*
 * Immutable record of one attachment: url, cover, width, height and bucket.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

data class CustomShowAttachmentsMo(val url: String, val cover: Int, val width: Int, val height: Int, val bucket: String) : BaseReqModel()
