/*
 * Supplies a pull-to-refresh header that drives a Lottie animation. The layout is inflated in init
 * and its animation view is kept. The animation starts looping when the user begins pulling down,
 * and it is cancelled when the header leaves the window.
 */
package com.cybeto.common.view

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cybeto.common.R

class CustomLayoutHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    var lottie: LottieAnimationView? = null

    init {
        initView()
    }

    private fun initView() {
        lottie =
                inflate(context, R.layout.refresh_header_layout, this).findViewById(R.id.refresh_header_lottie)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        // The returned number is the delay in milliseconds the refresh layout waits before closing
        // the header, so the finished state stays visible for half a second.
        return 500
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation loops forever once started, so it has to be stopped here to avoid running
        // after detach.
        if (lottie?.isAnimating == true) {
            lottie?.cancelAnimation()
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                lottie?.playAnimation()
                // Any other state leaves the animation alone, and nothing else in this class stops
                // it before detach.
                lottie?.repeatCount = LottieDrawable.INFINITE
            }
            else -> {
            }
        }
    }
}
