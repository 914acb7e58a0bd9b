package com.cybeto.shop.community

import android.content.Context
import com.sankuai.waimai.router.c.b_2

object PostNavigator {

    fun openPost(context: Context, postId: String, postType: Int) {
        // Only types 1 and 2 navigate; any other value does nothing.
        when (postType){
            1 -> b_2(context, "/CommunityDesignShowActivity").v("postId", postId).q()
            2 -> {
                b_2(context, "/CommunityPieceDetailActivity").v("postId", postId).q()
            }
        }
    }
}
