/*
 * Groups the local media, product items, title, body and selected ids gathered for publishing.
 */
package com.cybeto.common.model.mine

import com.luck.picture.lib.entity.LocalMedia

data class SavePublishMo(
    var realAddList: List<LocalMedia>,
    var productlist: List<PublishProductItemMo>,
    var title: String,
    var body: String,
    var selectId: List<String>
)
