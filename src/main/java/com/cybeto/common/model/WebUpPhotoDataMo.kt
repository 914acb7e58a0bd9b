/*
 * All-nullable payload; startUpload fills only count, endUpload only list.
 */
package com.cybeto.common.model

class WebUpPhotoDataMo{
    var count: Int? = null
    var list: List<WebUpPhotoDataMo>? = null
    var idx: Int? = null
    var succ: Int? = null
    var url: String? = null
    var errStr:String? = null
}
