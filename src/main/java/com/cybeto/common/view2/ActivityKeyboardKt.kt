/*
 * Hides the soft keyboard through the given view's window token; if no InputMethodManager is
 * available, it does nothing.
 */
package com.cybeto.common.view2

import android.app.Activity
import android.view.View

/**
 * 隐藏键盘
 * @param view 任意view
 */
fun Activity.hideKeyboard(view: View) {
    val inputMethodManager = getInputMethodManager()
    if (inputMethodManager !== null)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
