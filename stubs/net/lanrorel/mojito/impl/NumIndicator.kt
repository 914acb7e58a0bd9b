// Stand-in for the Mojito image viewer fork's NumIndicator (net.lanrorel.mojito, not served): "page/total" at the bottom.
package net.lanrorel.mojito.impl

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import net.lanrorel.mojito.interfaces.IIndicator

class NumIndicator : IIndicator {
    private var numTv: TextView? = null

    override fun attach(parent: FrameLayout) {
        val tv = TextView(parent.context)
        tv.setTextColor(Color.WHITE)
        tv.textSize = 16f
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        lp.bottomMargin = (24 * parent.resources.displayMetrics.density).toInt()
        parent.addView(tv, lp)
        numTv = tv
    }

    override fun onShow(viewPager: ViewPager) {
        val total = viewPager.adapter?.count ?: 0
        numTv?.text = "${viewPager.currentItem + 1}/$total"
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                numTv?.text = "${position + 1}/$total"
            }
        })
    }

    override fun move(moveX: Float, moveY: Float) {
        numTv?.alpha = 0f
    }

    override fun fingerRelease(isToMax: Boolean, isToMin: Boolean) {
        numTv?.alpha = if (isToMax) 1f else 0f
    }
}
