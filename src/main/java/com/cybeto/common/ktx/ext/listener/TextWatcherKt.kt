/*
 * Configures a new EditTextWatcher through the receiver lambda, then attaches it, so the listeners
 * are set before any callback can fire.
 */
package com.cybeto.common.ktx.ext.listener

import android.widget.TextView

/**
 * Des:添加EditText文本变化监听扩展方法 配合[com.cybeto.common.ktx.ext.listener.EditTextWatcher] 更简洁强大
 */
fun TextView.addTextWatcher(watcher: (EditTextWatcher.() -> Unit)) {
    val textWatcher = EditTextWatcher()
    watcher(textWatcher)
    addTextChangedListener(textWatcher)
}
