package com.cybeto.common.model

import com.cybeto.common.net.JsonUtils

/**
 * @desc ：<p>用于H5页面上传文件的mo
 * <p/>
 */
fun startUpload(count:Int):String{
    val mo = WebUpPhotoMo()
    val dataMo = WebUpPhotoDataMo()
    mo.status = "start"
    dataMo.count = count
    mo.data = dataMo
    // The !! throws if toJson returns null; status is "start" and only count is set.
    return JsonUtils.toJson(mo)!!
}

fun endUpload(list:List<WebUpPhotoDataMo>):String{
    val mo = WebUpPhotoMo()
    val dataMo = WebUpPhotoDataMo()
    dataMo.list = list
    // The end message carries entries in data.list; count stays null.
    mo.status = "end"
    mo.data = dataMo
    return JsonUtils.toJson(mo)!!
}
