// Stand-in for the Mojito image viewer fork's ActivityCoverLoader (net.lanrorel.mojito, not served): a view the viewer
// shows over its pages, told about drags, releases and page changes.
package net.lanrorel.mojito.callback

import android.view.View

interface ActivityCoverLoader {
    fun attach(context: IMojitoActivity)

    fun providerView(): View

    fun move(moveX: Float, moveY: Float)

    fun fingerRelease(isToMax: Boolean, isToMin: Boolean)

    fun pageChange(totalSize: Int, position: Int)
}
