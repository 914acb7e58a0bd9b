/*
 * Combines a gesture callback base, whose handlers keep their default behavior, with a view touch
 * listener.
 */
package org.zendevex.artplayer.ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 播放器手势监听
 */
class PlayerGestureListener : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Returning false leaves each touch event unconsumed, so the view's own handling still
        // runs.
        return false
    }
}
