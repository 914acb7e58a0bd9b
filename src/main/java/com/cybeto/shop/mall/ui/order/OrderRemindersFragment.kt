/*
 * Shows a full-screen, undimmed dialog that sends a reminder request for an order and animates a
 * waiting message until the view model answers. doInitView starts a self-rescheduling runnable on
 * the main-thread handler, calls viewModel.reminder, then observes reminderSuccess and
 * errorLiveData. On success it stops the animation, shows a highlighted random count and reveals
 * the confirm button, and on an error it closes the dialog. The runnable is removed again on
 * success and in onDestroy, so it does not keep running after the fragment is gone.
 */
package com.cybeto.shop.mall.ui.order

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.view.WindowManager
import com.cybeto.common.dialog.BaseViewBindingDialogFragment
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.shop.mall.databinding.MallOrderRemindersFrgBinding
import com.cybeto.shop.mall.vm.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Random

class OrderRemindersFragment : BaseViewBindingDialogFragment<MallOrderRemindersFrgBinding>() {
    companion object {
        fun newInstance(orderId: String?): OrderRemindersFragment {
            return OrderRemindersFragment().apply {
                arguments = Bundle().apply {
                    putString("orderId", orderId)
                }
            }
        }
    }

    // 使用 Handler 来控制加载动画
    val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the animation step so the same instance can later be removed from handler; only this
     * class can replace it.
     */
    var dotsRunnable: Runnable? = null
        private set

    // Callback invoked after the confirm button closes the dialog
    var onDismiss: () -> Unit = {}

    val viewModel: OrderViewModel by viewModel()

    override fun doInitView() {
        // Local counter captured by the runnable; it cycles 0 → 1 → 2 → 0, giving one, two, then
        // three dots on successive ticks.
        var dotState = 0
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 去除背景变暗

        mBinding.titleTv.text = "您的催单已收到"
        mBinding.descTv.text = "正在处理中，请稍候"
        // 处理加载过程
        val orderId = arguments?.getString("orderId")
        
        // 开始跑马灯动画
        dotsRunnable = Runnable {
            when (dotState) {
                0 -> {
                    dotState = 1
                    mBinding.descTv.text = "正在处理中，请稍候."
                }
                1 -> {
                    dotState = 2
                    mBinding.descTv.text = "正在处理中，请稍候.."
                }
                else -> {
                    dotState = 0
                    mBinding.descTv.text = "正在处理中，请稍候..."
                }
            }
            // Each tick schedules the next one 300 ms later, so the animation runs until
            // removeCallbacks is called with this same runnable.
            handler.postDelayed(dotsRunnable!!, 300)
        }
        
        // 开始动画
        handler.postDelayed(dotsRunnable!!, 300)
        // orderId is null if the argument was missing, and it is passed on without a check.
        viewModel.reminder(orderId)

        // Both observers use the fragment as lifecycle owner, so they stop receiving updates once
        // it is destroyed.
        viewModel.reminderSuccess.observe(this) {
            // 停止动画
            dotsRunnable?.let { handler.removeCallbacks(it) }
            mBinding.singleTv.visible()
            mBinding.titleTv.text = "加急成功"
            // 随机生成 0~1000 的人数
            val number = Random().nextInt(1001)
            val text = "已为您加入新的生产线\n为您提前了${number}位用户"
            val spannable = SpannableStringBuilder(text)

            // 计算高亮位置
            val startIndex = text.indexOf(number.toString())
            val endIndex = startIndex + number.toString().length

            // 设置高亮颜色
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#363636")),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mBinding.descTv.text = spannable
        }
        viewModel.errorLiveData.observe(this) {
            // Any error closes the dialog without calling onDismiss.
            dismissAllowingStateLoss()
        }

        mBinding.singleTv.setDebouncedClickListener {
            // The dialog is dismissed first and onDismiss runs afterwards, so this callback fires
            // only from the confirm button.
            dismissAllowingStateLoss()
            onDismiss()
        }
    }

    override fun modifyLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams? {
        // 设置对话框的宽度和高度
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        return params
    }

    override fun onDestroy() {
        super.onDestroy()
        dotsRunnable?.let { handler.removeCallbacks(it) }
    }
}
