/*
 * View helpers for visibility, image loading, number formatting and click debouncing. Debouncing
 * keeps its state in the global ClickDebounce object, which all views share. A click on a
 * different view, compared by hashCode, always fires. A repeat click on the same view fires only
 * after more than 500 ms since the last fired click; clicks at 0, 300 and 600 ms fire at 0 and
 * 600.
 */
package com.cybeto.common.view2

import android.view.View
import android.widget.ImageView
import com.cybeto.common.utils.ImageLoadHelper

/**
 * 设置防抖动，防止快速点击事件
 */
fun View.setDebouncedClickListener(action: (clickN: View) -> Unit) {
    setOnClickListener { clickNew ->
        performDebouncedClick(this, action, clickNew)
    }
}

/**
 * clickN is the view the listener was set on and identifies repeats; view is the one the click
 * callback passes to action.
 */
private fun performDebouncedClick(clickN: View, action: (clickN: View) -> Unit, view: View) {
    val constants = ClickDebounce
    if (clickN.hashCode() != constants.getLastViewHash()) {
        constants.setLastViewHash(clickN.hashCode())
        constants.setLastClickTime(System.currentTimeMillis())
        action(view)
    } else {
        // lastClickTime advances only when a click fires, so suppressed clicks do not extend the
        // wait.
        if (System.currentTimeMillis() - constants.getLastClickTime() > constants.getClickInterval()) {
            constants.setLastClickTime(System.currentTimeMillis())
            action(view)
        }
    }
}

/**
 * 隐藏view 不占位置
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 隐藏view 仍占位置
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ImageView?.loadImage(url: String?) {
    // A null ImageView is ignored without loading anything.
    if (this == null) return
    ImageLoadHelper.loadImageWithScheme(this, url)
}

fun Float?.formatTwoDecimals(): String {
    return String.format("%.2f", this)
}

/**
 * 显示view
 */
fun View.visible() {
    visibility = View.VISIBLE
}
