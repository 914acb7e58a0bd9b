/*
 * Shows a list whose own views never react to touch, while dispatch itself stays default.
 */
package com.cybeto.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 拦截全部触摸事件且自身不处理的 RecyclerView
 */
class NoTouchRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Declining the down event means the rest of that gesture is not delivered here, so the
        // list never scrolls from touch.
        return false
    }

}
