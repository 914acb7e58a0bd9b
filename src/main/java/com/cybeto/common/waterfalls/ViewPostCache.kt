/*
 * Keeps one shared in-memory list of ViewPostMo objects that callers append to and empty.
 */
package com.cybeto.common.waterfalls

import com.cybeto.common.model.ViewPostMo

object ViewPostCache {
    val posts = mutableListOf<ViewPostMo>()

    fun addPost(mo: ViewPostMo) {
        posts.add(mo)
    }

    fun clearPosts() {
        posts.clear()
    }
}
