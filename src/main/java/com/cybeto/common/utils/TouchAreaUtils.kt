package com.cybeto.common.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object TouchAreaUtils {

    /**
     * Widens the view's touch area by extra px on every side, through its parent's TouchDelegate
     * (set once the view is laid out).
     */
    @JvmStatic
    fun expandTouchArea(view: View, extra: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
