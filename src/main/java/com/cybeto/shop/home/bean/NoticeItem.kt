/*
 * Immutable notice record whose category decides its integer item type.
 */
package com.cybeto.shop.home.bean

data class NoticeItem(
        val avatar: String,
        val category: Int,
        val couponName: String?,
        val createTime: Int,
        val image: String?,
        val jumpUrl: String,
        val name: String,
        val plateName: String,
        val postName: String,
        val subtitle: String,
        val title: String,
        val actionUserId:String?
) {
    /**
     * Recomputed on each read, so it always follows category, e.g. category 3 gives MODULE (2),
     * category 5 gives PIECE (1).
     */
    val itemProviderType: Int
        get() {

            // Only category 3 is special; any other value, including unknown ones, falls through.
            return when (category) {
                3 -> MODULE
                else -> PIECE
            }
        }

    companion object {

        const val PIECE = 1//其他
        const val MODULE = 2//三个角的Model
    }
}
