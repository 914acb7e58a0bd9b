/*
 * Subclasses LinkMovementMethod so that when a TextView touch ends without reaching a link, the
 * tap becomes a click on the TextView's parent; the companion lazily creates one shared instance.
 */
package com.cybeto.shop.mall.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**
 * Link movement method that hands taps not consumed by a link on to the parent view.
 */
class ParentClickMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val res = super.onTouchEvent(widget, buffer, event)
        // Only an unconsumed ACTION_UP is forwarded, so link taps still work and the parent gets
        // one click per gesture.
        if (!res && event.action == MotionEvent.ACTION_UP) {
            val parent = widget.parent
            if (parent is ViewGroup) {
                return parent.performClick()
            }
        }
        return res
    }

    companion object {

        private var sharedInstance: ParentClickMovementMethod? = null

        /**
         * Created on first access and reused after that; the check is not synchronized.
         */
        val instance: ParentClickMovementMethod?
            get() {
                if (sharedInstance == null) {
                    sharedInstance = ParentClickMovementMethod()
                }
                return sharedInstance
            }
    }
}
