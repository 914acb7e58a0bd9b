/*
 * Shows a centered dialog with a title and description read from its arguments, and passes agree
 * and disagree clicks to a ProtocolClickListener. The agree button runs a 3-second countdown, and
 * a callback rewrites its label on each tick and enables it at the finish. The back key and
 * outside touches do not close the dialog, so it only closes through whatever the listener does.
 * newInstance writes the "title" and "desc" keys that doInitView reads back. bindDesc runs last,
 * after the description text is set.
 */
package com.yg.third_login.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.yg.common_view.CountDownTextView
import com.yg.third_login.R
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.utils.DisplayUtils

open class MergeDialog : BaseDialogFragment() {

    /**
     * Stays null until setProtocolClickListener is called. Until then, both buttons ignore clicks.
     */
    private var protocolClickListener: ProtocolClickListener? = null

    /**
     * Does not dismiss the dialog. Closing it is left to the listener.
     */
    private fun onAgreeClick(v: View) {
        if (null != protocolClickListener) {
            protocolClickListener!!.onAgree()
        }
    }

    private fun onDisagreeClick(v: View) {
        if (null != protocolClickListener) {
            protocolClickListener!!.onDisagree()
        }
    }

    override fun thisLayout(): Int {
        return R.layout.login_dialog_merge
    }

    override fun doInitView() {
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            // The width is the screen width minus 95 dp. For example, if dpToPx returns 285 on a
            // 1080-px-wide screen, the dialog is 795 px wide.
            lp.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(MergeBackKeyBlocker())
        }

        val tvAgree = view.findViewById<CountDownTextView>(R.id.tv_agree)
        val tvDisAgree = view.findViewById<TextView>(R.id.tv_dis_agree)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        tvAgree.startCountDown(3)
        tvAgree.setCallback(MergeCountDownCallback(tvAgree))
        tvAgree.setOnClickListener { v -> onAgreeClick(v) }
        tvDisAgree.setOnClickListener { v -> onDisagreeClick(v) }
        // Missing arguments or missing keys fall back to "", so both text views are cleared rather
        // than left at their layout text.
        val title = arguments?.getString("title") ?: ""
        val desc = arguments?.getString("desc") ?: ""
        tvTitle.text = title
        tvDesc.text = desc
        // Runs after tvDesc.text is set, so an override starts with the plain description already
        // shown and can replace it.
        bindDesc(tvDesc, desc)
    }

    open fun bindDesc(tvDesc: TextView, desc: String) {
        // 子类可以重写这个方法来绑定描述文本
    }

    fun setProtocolClickListener(protocolClick: ProtocolClickListener) {
        protocolClickListener = protocolClick
    }

    interface ProtocolClickListener {
        fun onAgree()
        fun onDisagree()
    }

    companion object {
        /**
         * Always builds a plain MergeDialog. A subclass that overrides bindDesc has to supply its
         * own arguments under the same "title" and "desc" keys.
         */
        fun newInstance(title: String, desc: String): MergeDialog {
            val dialog = MergeDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("desc", desc)
            dialog.setArguments(bundle)
            return dialog
        }
    }



    /**
     * Writes to the tvAgree it was built with and ignores the textView parameter. For example,
     * second = 2 shows the label followed by " 2", and second = 0 shows the bare label.
     */
    private class MergeCountDownCallback(private val tvAgree: CountDownTextView) :
        CountDownTextView.Callback {
        override fun onTick2(textView: CountDownTextView?, second: Long) {
            if (second == 0L) {
                tvAgree.text = "确认合并"
            } else {
                tvAgree.text = "确认合并 $second"
            }
        }

        override fun onFinish2(textView: CountDownTextView?) {
            tvAgree.text = "确认合并"
            tvAgree.isEnabled = true
        }
    }

    private class MergeBackKeyBlocker : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            // Returns true for every back-key event, both down and up, so the dialog counts it as
            // handled and stays open. Other keys return false and get their default handling.
            return i == KeyEvent.KEYCODE_BACK
        }
    }
}
