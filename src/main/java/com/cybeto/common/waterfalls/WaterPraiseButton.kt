/*
 * A frame that inflates a praise layout into itself and shows either the static icon iv or an
 * animation in lottieView. setPraised chooses the icon drawable. animatePraise swaps to the
 * animation and back to iv once it ends or is cancelled, and detaching from the window cancels it.
 */
package com.cybeto.common.waterfalls

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cybeto.common.R
import com.cybeto.common.databinding.LayoutWaterPraiseBinding
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible

/*瀑布流的点赞按钮,封装点赞转态**/
class WaterPraiseButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {


    var mBinding: LayoutWaterPraiseBinding? = null

    init {
        initBinding()
    }

    /**
     * 初始化
     */
    private fun initBinding() {
        // Passing true as the last argument adds the inflated views as children of this frame.
        mBinding = LayoutWaterPraiseBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 执行点赞动画
     * isOpenAnim
     * false -> 执行动画效果,结束后恢复静态点赞图标
     * true -> 不做处理
     */
    fun animatePraise(isOpenAnim: Boolean) {
        if (!isOpenAnim) {
            mBinding?.iv?.gone()
            mBinding?.lottieView?.visible()
            mBinding?.lottieView?.playAnimation()
            // Removing old listeners first keeps repeated calls from stacking one restore listener
            // per call.
            mBinding?.lottieView?.removeAllAnimatorListeners()
            mBinding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    mBinding?.iv?.visible()
                    mBinding?.lottieView?.gone()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mBinding?.iv?.visible()
                    mBinding?.lottieView?.gone()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * 设置当前的点赞状态
     * @param hasPraised true 点赞状态
     */
    fun setPraised(hasPraised: Boolean) {
        if (hasPraised) {
            mBinding?.iv?.setImageResource(R.drawable.ic_praised)
        } else {
            mBinding?.iv?.setImageResource(R.drawable.ic_unpraised)
        }
    }

    /**
     * Stops an animation still playing when the view leaves the window, such as when its list item
     * is scrolled off.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.lottieView?.cancelAnimation()
    }


}
