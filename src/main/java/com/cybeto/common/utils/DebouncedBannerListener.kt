package com.cybeto.common.utils

import android.os.Handler
import android.os.Looper
import com.youth.banner.listener.OnBannerListener

/**
 * Tells single taps from double taps on a banner: a second tap within 300 ms is a double tap,
 * otherwise the tap is reported as single once that time has passed.
 */
abstract class DebouncedBannerListener<T> : OnBannerListener<T> {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingSingle: Runnable? = null

    abstract fun onSingleClick(data: T, position: Int)

    abstract fun onDoubleClick(data: T, position: Int)

    override fun OnBannerClick(data: T, position: Int) {
        val pending = pendingSingle
        if (pending != null) {
            handler.removeCallbacks(pending)
            pendingSingle = null
            onDoubleClick(data, position)
            return
        }
        val single = Runnable {
            pendingSingle = null
            onSingleClick(data, position)
        }
        pendingSingle = single
        handler.postDelayed(single, DOUBLE_TAP_TIMEOUT)
    }

    companion object {
        private const val DOUBLE_TAP_TIMEOUT = 300L
    }
}
