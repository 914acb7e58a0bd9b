// Stand-in for the Mojito image viewer fork's GlideImageLoader (net.lanrorel.mojito, not served): downloads an image to a
// file with Glide, for the viewer's pages.
package net.lanrorel.mojito.loader.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import net.lanrorel.mojito.download.ImageDownloader
import java.io.File
import java.io.IOException

class GlideImageLoader private constructor(private val context: Context) : ImageDownloader {
    private val requests = HashMap<Int, CustomTarget<File>>()

    override fun download(requestId: Int, uri: Uri, onlyCache: Boolean, listener: ImageDownloader.DownloadListener) {
        cancel(requestId)
        val target = object : CustomTarget<File>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                listener.onStart()
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                requests.remove(requestId)
                listener.onSuccess(resource)
                listener.onFinish()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                requests.remove(requestId)
                listener.onFailure(IOException("cannot load $uri"))
                listener.onFinish()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        requests[requestId] = target
        Glide.with(context).downloadOnly().load(uri).onlyRetrieveFromCache(onlyCache).into(target)
    }

    override fun cancel(requestId: Int) {
        requests.remove(requestId)?.let { Glide.with(context).clear(it) }
    }

    override fun cancelAll() {
        requests.keys.toList().forEach { cancel(it) }
    }

    companion object {
        fun with(context: Context): GlideImageLoader = GlideImageLoader(context.applicationContext)
    }
}
