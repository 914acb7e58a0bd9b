/*
 * Shows a centered, non-cancelable progress dialog. A 10-second countdown on the confirm button
 * makes no tick updates. When it finishes, it makes the button visible and hides the progress bar.
 * Clicking confirm forwards onAgree to the MergeDialog.ProtocolClickListener and then dismisses
 * the dialog. The views are found lazily through the fragment's view, so they must not be read
 * before that view exists.
 */
package com.yg.third_login.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.yg.common_view.CountDownTextView
import com.yg.third_login.R
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible
import com.cybeto.common.utils.DisplayUtils

open class MergingDialog : BaseDialogFragment() {

    private var protocolClickListener: MergeDialog.ProtocolClickListener? = null

    /**
     * The lazy delegate runs findViewById once, on first access, and keeps that result for later
     * reads.
     */
    val tvAgree : CountDownTextView by lazy { view.findViewById<CountDownTextView>(R.id.tv_agree) }
    val loadingPb : ProgressBar by lazy { view.findViewById<ProgressBar>(R.id.loadingPb) }
    private val tvDesc : TextView by lazy { view.findViewById<TextView>(R.id.tv_desc) }

    private fun onConfirmClick(v: View) {
        if (null != protocolClickListener) {
            protocolClickListener!!.onAgree()

        }
        // Runs whether or not a listener is set. dismissAllowingStateLoss also dismisses after the
        // host's state has been saved.
        dismissAllowingStateLoss()
    }


    override fun doInitView() {
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(MergingBackKeyBlocker())
        }

        // The tick handler below is empty, so nothing changes during the 10 seconds. Only the
        // finish swaps the progress bar for the button.
        tvAgree.startCountDown(10)
        tvAgree.setCallback(object  : CountDownTextView.Callback{
            override fun onTick2(tv: CountDownTextView?, time: Long) {
            }

            override fun onFinish2(tv: CountDownTextView?) {
                // Calls visible() on the confirm button and gone() on the progress bar.
                // isAgreeVisible reports the button's resulting state.
                tvAgree.visible()
                loadingPb.gone()
            }
        })
        tvAgree.setOnClickListener { v -> onConfirmClick(v) }
    }

    override fun thisLayout(): Int {
        return R.layout.login_dialog_merging
    }

    fun setProtocolClickListener(protocolClick: MergeDialog.ProtocolClickListener) {
        protocolClickListener = protocolClick
    }



    fun isAgreeVisible(): Boolean {
        // Only View.VISIBLE counts, so INVISIBLE and GONE both return false.
        return tvAgree.visibility == View.VISIBLE
    }

    /**
     * Its only step is clearCallback on the confirm button. It starts no countdown itself.
     */
    fun startCountDown() {
        tvAgree.clearCallback()
    }

    private class MergingBackKeyBlocker : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Consumes every back-key event, the same way MergeDialog does, so the back key cannot
            // close the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
