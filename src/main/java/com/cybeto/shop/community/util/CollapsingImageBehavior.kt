/*
 * Scales the child down from its top-center as a sibling AppBarLayout scrolls away.
 * layoutDependsOn ties the child to any AppBarLayout, and onDependentViewChanged reruns on every
 * bar move. It uses the measured width of the R.id.space view as the distance over which the scale
 * falls from 1.
 */
package com.cybeto.shop.community.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.cybeto.shop.community.R

class CollapsingImageBehavior : CoordinatorLayout.Behavior<View> {

    private var context: Context? = null

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val header = dependency as AppBarLayout
        val totalScrollRange = header.y
        val space = parent.findViewById<View>(R.id.space).measuredWidth.toFloat()
        val dependencyScrollRange = space
        // Example: a space width of 400 and a bar y of -100 give ratioI 0.25 and a scale of 0.75.
        val ratioI = -totalScrollRange / dependencyScrollRange
        val ratio = 1 - ratioI
        val scale = ratio
        child.pivotX = space / 2f
        child.pivotY = 0f
        child.scaleX = scale
        child.scaleY = scale
        return true
    }
}
