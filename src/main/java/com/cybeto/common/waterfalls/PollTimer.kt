/*
 * Runs a PollTask on one background Timer every 5000 ms, starting immediately; stop cancels it.
 */
package com.cybeto.common.waterfalls

import java.util.Timer

object PollTimer {

    private var timer: Timer? = null
    private const val period: Long = 5000 // 5秒

    fun start() {
        // Any running timer is cancelled first, so repeated start calls never leave two timers
        // polling.
        timer?.cancel()
        timer = Timer().apply {
            scheduleAtFixedRate(PollTask(), 0, period)
        }
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
