// Stand-in for the Mojito image viewer fork's MojitoBuilder (net.lanrorel.mojito, not served): what Mojito.start shows.
package net.lanrorel.mojito

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.lanrorel.mojito.callback.ActivityCoverLoader
import net.lanrorel.mojito.interfaces.IIndicator

class MojitoBuilder {
    internal var urls: List<String> = emptyList()
    internal var position = 0
    internal var coverLoader: ActivityCoverLoader? = null
    internal var indicator: IIndicator? = null
    private var views: List<View?> = emptyList()
    private var recyclerView: RecyclerView? = null
    private var imageViewId = 0
    internal var sourceRects: List<Rect?> = emptyList()

    /** The views the images open from, one per url. */
    fun views(vararg views: View?): MojitoBuilder = apply { this.views = views.toList() }

    /** The images open from the view imageViewId inside each item of recyclerView. */
    fun views(recyclerView: RecyclerView, imageViewId: Int): MojitoBuilder = apply {
        this.recyclerView = recyclerView
        this.imageViewId = imageViewId
    }

    fun position(position: Int): MojitoBuilder = apply { this.position = position }

    fun urls(urls: List<String>): MojitoBuilder = apply { this.urls = urls }

    fun setActivityCoverLoader(loader: ActivityCoverLoader): MojitoBuilder = apply { coverLoader = loader }

    fun setIndicator(indicator: IIndicator): MojitoBuilder = apply { this.indicator = indicator }

    /** Where each source view is on screen now, for the opening transition. */
    internal fun captureSourceRects() {
        sourceRects = urls.indices.map { i ->
            val view = recyclerView?.layoutManager?.findViewByPosition(i)?.findViewById<View>(imageViewId)
                ?: views.getOrNull(i)
            if (view == null || view.width == 0) null else {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            }
        }
    }
}
