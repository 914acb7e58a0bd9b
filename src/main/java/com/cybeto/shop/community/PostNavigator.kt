/*
 * Opens a community post's screen through the router and passes the post id as the "postId" extra.
 */
package com.cybeto.shop.community

import android.content.Context
import com.sankuai.waimai.router.common.DefaultUriRequest

object PostNavigator {

    fun openPost(context: Context, postId: String, postType: Int) {
        // Only types 1 and 2 pick a screen; any other type starts nothing.
        when (postType){
            1 -> DefaultUriRequest(context, "/CommunityDesignShowActivity").putExtra("postId", postId).start()
            2 -> {
                DefaultUriRequest(context, "/CommunityPieceDetailActivity").putExtra("postId", postId).start()
            }
        }
    }
}
