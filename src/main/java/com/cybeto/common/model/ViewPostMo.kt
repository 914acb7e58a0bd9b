/*
 * Data class holding a nullable id and an Int type.
 */
package com.cybeto.common.model

data class ViewPostMo(val id: String?,val type:Int):BaseReqModel()
