/*
 * Publish payload filled by setting properties after construction; unset text and lists stay null
 * and workPrivacy stays 0.
 */
package com.cybeto.common.model.mine

import com.cybeto.common.model.BaseReqModel

class PublishCustomShowMo : BaseReqModel() {
    var title: String? = null
    var workPrivacy: Int = 0
    var body: String? = null
    var attachments: List<CustomShowAttachmentsMo>? = null
    var relatives: List<CustomShowRelativesMo>? = null
}
