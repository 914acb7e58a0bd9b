/*
 * Holds one status-flow entry and splits its time text at spaces into two parts.
 */
package com.cybeto.shop.mall.bean

import com.cybeto.common.model.BaseReqModel

data class OrderStreamsBean(
    val title: String?,
    val detail: String?,
    val time: String?
) : BaseReqModel() {

    /**
     * Returns the text before the first space, so "x y" gives "x", and a time without spaces comes
     * back whole.
     */
    fun getDate():String{
        val list = time?.split(" ")
        return if (list!=null && list.size>0){
            list[0]
        }else  ""
    }
    /**
     * Returns the second piece, "y" for "x y"; empty when time is null or has no space.
     */
    fun getTimes():String{
        val list = time?.split(" ")
        return if (list!=null && list.size>1){
            list[1]
        }else  ""
    }
}
