package com.cybeto.common.model

/**
 * @desc ：<p>  H5页面调用上传图片
 * <p/>
 */


class WebUpPhotoMo{
    /**
     * Set to "start" by startUpload and "end" by endUpload.
     */
    var status:String? = null
    var data:WebUpPhotoDataMo? = null
}
