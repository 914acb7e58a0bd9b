// Stand-in for the Mojito image viewer fork's ImageViewLoadFactory (net.lanrorel.mojito, not served): makes the view a
// page shows and puts a downloaded image file into it.
package net.lanrorel.mojito.interfaces

import android.content.Context
import android.view.View
import java.io.File

interface ImageViewLoadFactory {
    fun createContentView(context: Context): View

    fun loadContent(view: View, file: File)
}
