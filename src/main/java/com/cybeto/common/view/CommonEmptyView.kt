/*
 * Provides an empty-state container that inflates its layout binding during construction, so
 * mBinding is ready before any caller reads it.
 */
package com.cybeto.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.cybeto.common.databinding.CommonEmptyViewBinding

class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: CommonEmptyViewBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        // Passing true for attach adds the inflated layout as this FrameLayout's child.
        mBinding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
