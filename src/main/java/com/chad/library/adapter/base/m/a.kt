/*
 * Builds one 300 ms linear fade-in for a view, animating alpha from the constructor's start value
 * b, default 0, to fully opaque.
 */
package com.chad.library.adapter.base.m

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class a(
    private val b: Float = 0.0F
) : b_2 {

    override fun a(view: View): Array<Animator> {
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", b, 1f)
        alphaAnim.setDuration(300L)
        alphaAnim.setInterpolator(LinearInterpolator())
        return arrayOf(alphaAnim)
    }
}
