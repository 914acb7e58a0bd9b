package com.cybeto.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity window for the soft keyboard. The listener hears each change once, with the
 * height in px of the part of the window covered at the bottom (the keyboard's height while it is
 * shown). Call removeLayoutListener when the activity goes away.
 */
class KeyboardHeightObserver(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView: View = activity.window.decorView
    private var keyboardListener: KeyboardListener? = null
    private var keyboardShown = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setKeyboardListener(listener: KeyboardListener?) {
        keyboardListener = listener
    }

    fun removeLayoutListener() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val windowHeight = rootView.height
        val coveredHeight = windowHeight - visible.bottom
        // More than a quarter of the window covered is taken as the keyboard.
        val shown = coveredHeight > windowHeight / 4
        if (shown == keyboardShown) return
        keyboardShown = shown
        if (shown) {
            keyboardListener?.onKeyboardShown(coveredHeight)
        } else {
            keyboardListener?.onKeyboardHidden(coveredHeight)
        }
    }

    interface KeyboardListener {
        fun onKeyboardShown(height: Int)

        fun onKeyboardHidden(height: Int)
    }
}
