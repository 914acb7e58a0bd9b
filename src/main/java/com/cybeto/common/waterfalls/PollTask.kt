package com.cybeto.common.waterfalls

import android.os.Handler
import android.os.Looper
import com.cybeto.common.api.CommunityApi
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.RetrofitHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * Sends the posts viewed since the last run to POST /community/home/visitLog as
 * {"posts":[{"id","type"}]} and clears ViewPostCache. Nothing is sent while the cache is empty.
 */
class PollTask : TimerTask() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        // The cache is filled on the main thread, so it is read and cleared there as well.
        mainHandler.post {
            if (ViewPostCache.posts.isEmpty()) return@post
            val posts = ArrayList(ViewPostCache.posts)
            ViewPostCache.clearPosts()
            upload(posts)
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun upload(posts: List<Any>) {
        GlobalScope.launch(Dispatchers.IO) {
            // A failed upload drops these posts; the next run sends only newer ones.
            runCatching {
                RetrofitHolder.retrofit.create(CommunityApi::class.java)
                    .addVisitLog(RequestBodies.createJsonBody(mapOf("posts" to posts)))
            }
        }
    }
}
