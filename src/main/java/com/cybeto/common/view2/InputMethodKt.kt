/*
 * Fetches the InputMethodManager system service, returning null when the context cannot provide
 * it.
 */
package com.cybeto.common.view2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * 获取键盘
 */
fun Context.getInputMethodManager(): InputMethodManager? {
    return ContextCompat.getSystemService(
        this,
        InputMethodManager::class.java
    )
}
