// Stand-in for the Mojito image viewer fork's SketchImageLoadFactory (net.lanrorel.mojito, not served; the Sketch image
// library is not served either): a page's image is a plain ImageView, fitted to the screen.
package net.lanrorel.mojito.view.sketch

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.lanrorel.mojito.interfaces.ImageViewLoadFactory
import java.io.File

class SketchImageLoadFactory : ImageViewLoadFactory {
    override fun createContentView(context: Context): View =
        ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    override fun loadContent(view: View, file: File) {
        Glide.with(view).load(file).into(view as ImageView)
    }
}
