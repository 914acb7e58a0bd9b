/*
 * Holds a user's avatar and real name as immutable values.
 */
package com.cybeto.common.model.product

data class User(
    val avatar: String,   //头像
    val name: String,  //真实姓名
)
