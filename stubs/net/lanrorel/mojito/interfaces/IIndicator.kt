// Stand-in for the Mojito image viewer fork's IIndicator (net.lanrorel.mojito, not served): a page indicator over the viewer.
package net.lanrorel.mojito.interfaces

import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

interface IIndicator {
    fun attach(parent: FrameLayout)

    fun onShow(viewPager: ViewPager)

    fun move(moveX: Float, moveY: Float)

    fun fingerRelease(isToMax: Boolean, isToMin: Boolean)
}
