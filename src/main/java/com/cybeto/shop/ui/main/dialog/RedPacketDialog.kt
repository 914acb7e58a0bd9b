/*
 * Shows an image dialog sized from the width, height and url arguments, with a title that pulses
 * by scaling. Tapping the title opens the url and closes the dialog. The pulse runs without end in
 * one AnimatorSet, which dismiss, dismissAllowingStateLoss and onDestroyView each cancel, so the
 * animation stops with the dialog. After the image is sized, it is passed to the RenderCallback if
 * one is set.
 */
package com.cybeto.shop.ui.main.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener

class RedPacketDialog : BaseDialogFragment() {

    override fun thisLayout() = R.layout.red_packet_dialog
    private var callback: RenderCallback? = null
    private var animatorSet = AnimatorSet()

    override fun dismiss() {
        super.dismiss()
        animatorSet.cancel()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        animatorSet.cancel()
    }

    /**
     * Covers closing by back press or outside touch, which skip dismiss.
     */
    override fun onDestroyView() {
        animatorSet.cancel()
        super.onDestroyView()
    }
    override fun doInitView() {
        val width = arguments?.getInt("width") ?: 0
        val height = arguments?.getInt("height") ?: 0
        val url = arguments?.getString("url")
        // Bundle.getInt yields 0 for a missing key, so an absent or zero size closes the dialog
        // before any sizing or animation takes place.
        if (width == 0 || height == 0) {
            dismiss()
            return
        }
        val dialogWidth = DisplayUtils.getScreenWidth(context) * 0.7f
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = dialogWidth.toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
        //图片和标题
        val img_red_packet = fv(R.id.iv) as RoundedImageView
        val tv_red_title = fv(R.id.tv) as TextView

        img_red_packet.apply {
            val layoutParams = img_red_packet.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = dialogWidth.toInt()
            // Keeps the source aspect ratio at the dialog width: on a 1080px screen dialogWidth is
            // 756, so a 600x800 image becomes 756x1008.
            layoutParams.height = (dialogWidth * height / width).toInt()
            img_red_packet.layoutParams = layoutParams
        }
        // Only the title gets a click listener; the image has none.
        tv_red_title.setOnClickListener { handleClick(url, this, it) }
        //动画部分
        val scaleX = ObjectAnimator.ofFloat(tv_red_title, "scaleX", 1f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(tv_red_title, "scaleY", 1f, 1.2f)
        // -1 is ValueAnimator.INFINITE, so each 1 to 1.2 scale cycle of 500ms repeats until the
        // set is cancelled.
        scaleX.repeatCount = -1 // 无限循环
        scaleY.repeatCount = -1
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 500
        animatorSet.start() // 开始动画
        callback?.onRender(img_red_packet)
    }

    fun interface RenderCallback {
        fun onRender(view: RoundedImageView)
    }

    companion object {
        private fun handleClick(url: String? , dialog: RedPacketDialog, view: View?) {
            // A null or empty url skips opening a page, but the dialog is dismissed in either
            // case.
            if (!TextUtils.isEmpty(url)) {
                UrlOpener.openWebPage(dialog.context, url!!)
            }
            dialog.dismiss()
        }
    }
}
