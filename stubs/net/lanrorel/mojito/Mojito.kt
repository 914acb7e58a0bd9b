// Stand-in for the Mojito image viewer fork's Mojito (net.lanrorel.mojito, not served): opens the full-screen viewer.
package net.lanrorel.mojito

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.lanrorel.mojito.download.ImageDownloader
import net.lanrorel.mojito.interfaces.ImageViewLoadFactory
import net.lanrorel.mojito.ui.ImageMojitoActivity

class Mojito {
    companion object {
        internal lateinit var imageLoader: ImageDownloader
        internal lateinit var imageViewLoadFactory: ImageViewLoadFactory
        /** What the viewer shows; views and callbacks cannot travel in an Intent. */
        internal var currentConfig: MojitoBuilder? = null

        @JvmStatic
        fun initialize(imageLoader: ImageDownloader, imageViewLoadFactory: ImageViewLoadFactory) {
            this.imageLoader = imageLoader
            this.imageViewLoadFactory = imageViewLoadFactory
        }

        @JvmStatic
        fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
            if (context == null) return
            val config = MojitoBuilder().apply(builder)
            config.captureSourceRects()
            currentConfig = config
            val intent = Intent(context, ImageMojitoActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }
}
