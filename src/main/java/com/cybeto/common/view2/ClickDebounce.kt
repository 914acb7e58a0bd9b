package com.cybeto.common.view2

/**
 * Shared by every debounced view, and it only remembers the last clicked view's hash and time.
 */
object ClickDebounce {
    private var lastViewHash: Int = 0
    private var lastClickTime: Long = 0
    /**
     * Milliseconds. There is no setter, so it stays 500.
     */
    private var clickInterval: Long = 500 // 设置点击间隔时间，防止快速点击事件

    /**
     * @return the lastViewHash
     */
    fun getLastViewHash(): Int {
        return lastViewHash
    }

    /**
     * @return the lastClickTime
     */
    fun getLastClickTime(): Long {
        return lastClickTime
    }

    /**
     * @return the clickInterval
     */
    fun getClickInterval(): Long {
        return clickInterval
    }

    /**
     * @param lastViewHash the lastViewHash to set
     */
    fun setLastViewHash(lastViewHash: Int) {
        this.lastViewHash = lastViewHash
    }

    /**
     * @param lastClickTime the lastClickTime to set
     */
    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

}
