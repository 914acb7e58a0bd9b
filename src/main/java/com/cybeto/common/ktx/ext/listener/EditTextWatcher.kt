/*
 * A TextWatcher that forwards each of the three text callbacks to an optional lambda. A callback
 * with no lambda set does nothing. It is meant to be configured and attached through the
 * addTextWatcher extension.
 */
package com.cybeto.common.ktx.ext.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * Des:Kotlin 简洁添加EditText文本变化监听 配合 扩展方法addTextWatcher使用
 */
class EditTextWatcher : TextWatcher {

    private var afterTextChangedListener: ((Editable?) -> Unit)? = null
    private var beforeTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    /**
     * Only one after-change lambda is held, so a second call replaces the first rather than adding
     * to it.
     */
    fun setAfterTextChangedListener(listener: ((Editable?) -> Unit)) {
        afterTextChangedListener = listener
    }

    override fun afterTextChanged(s: Editable?) {
        // The Editable is passed through unchanged, and it may be null.
        afterTextChangedListener?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(s, start, before, count)
    }
}
