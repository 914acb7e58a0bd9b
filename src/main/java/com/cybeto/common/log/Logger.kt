package com.cybeto.common.log

import android.util.Log

object Logger {

    @JvmStatic
    fun error(tag: String?, message: String?) {
        Log.e(tag, message ?: "")
    }
}
