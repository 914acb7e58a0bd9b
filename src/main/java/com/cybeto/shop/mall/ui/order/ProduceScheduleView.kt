/*
 * Shows a production-queue position as a line with the user's rank and total order count, plus a
 * progress bar and a percentage line driven by the bean's rankPercent. updateSchedule either plays
 * the Lottie animation, whose update listener ramps the bar from 0 up to rankPercent and swaps the
 * animation for the static icon once the fraction reaches 1, or jumps straight to the final value
 * with the icon shown. onDetachedFromWindow pauses the animation and drops its listeners, so a
 * detached view stops being updated.
 */
package com.cybeto.shop.mall.ui.order

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.bean.ProduceScheduleBean
import com.cybeto.shop.mall.databinding.MallProduceScheduleBinding

class ProduceScheduleView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    lateinit var mBinding: MallProduceScheduleBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        mBinding = MallProduceScheduleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun updateSchedule(animate: Boolean, bean: ProduceScheduleBean?) {
        // Both indicators are hidden first, so each call starts from the same state and each
        // branch then shows only the one it needs.
        mBinding.progressScheduleIcon.gone()
        mBinding.lottieView.gone()
        // With a null bean, Kotlin string concatenation puts the text "null" into both slots.
        mBinding.progressDescTv.text = "当前排位" + bean?.userRank + "/共" + bean?.orderCountDesc
        if (animate) {
            mBinding.lottieView.visible()
            // Clears listeners from earlier calls, so repeated updates don't stack listeners that
            // write different percentages.
            mBinding.lottieView.removeAllUpdateListeners()
            mBinding.lottieView.playAnimation()
            mBinding.lottieView.addAnimatorUpdateListener { animation: ValueAnimator ->
                val currentProgress = (animation.animatedFraction * ( bean?.rankPercent?: 0)).toInt()
                mBinding.progressTv.text = "排在${currentProgress}%用户之前"
                mBinding.scheduleProgress.setProgress(currentProgress)
                if (animation.animatedFraction >= 1) {
                    mBinding.lottieView.gone()
                    mBinding.progressScheduleIcon.visible()
                }
            }
        } else {
            mBinding.progressScheduleIcon.visible()
            mBinding.lottieView.pauseAnimation()
            mBinding.scheduleProgress.setProgress( bean?.rankPercent?: 0)
            mBinding.progressTv.text = "排在${bean?.rankPercent?: 0}%用户之前"

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.lottieView.pauseAnimation()
        mBinding.lottieView.removeAllAnimatorListeners()
        mBinding.lottieView.removeAllUpdateListeners()
    }
}
