package com.cybeto.common.utils

/**
 * One app-wide throttle: a call within 500 ms of the last accepted one is a rapid click.
 */
object ClickThrottle {
    private const val INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
