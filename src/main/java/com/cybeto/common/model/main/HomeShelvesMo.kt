package com.cybeto.common.model.main

/**
 * Description: home page shelves data class
 */
data class HomeShelvesMo(
    val name: String, // data-name
    val imgUrl: String // data-imgUrl
)
