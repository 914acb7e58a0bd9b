/*
 * A centered consent dialog. It shows the title and description that newInstance stores in its
 * arguments. Outside touches and the back key are blocked, so the user must press agree or
 * disagree. Both buttons only forward to the ProtocolClickListener registered through
 * setProtocolClickListener. Subclasses restyle the description in styleDescription, which runs
 * after the plain text is set.
 */
package com.cybeto.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.cybeto.common.R
import com.cybeto.common.utils.DisplayUtils

open class CommonAgreeDialog : BaseDialogFragment() {

    companion object {
        /**
         * The keys "title" and "desc" must match the ones doInitView reads back.
         */
        fun newInstance(title: String, desc: String): CommonAgreeDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("desc", desc)
            val dialog = CommonAgreeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var protocolClickListener: ProtocolClickListener? = null

    /**
     * Consumes every back-key event by returning true, on both key down and key up, and passes all
     * other keys on.
     */
    class BackKeyBlocker : DialogInterface.OnKeyListener {

        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK -> true
                else -> false
            }
        }

    }

    override fun thisLayout(): Int {
        return R.layout.dialog_common_agree
    }

    override fun doInitView() {

        if (dialog != null && dialog!!.window != null) {

            val params: WindowManager.LayoutParams? =
                dialog?.window?.attributes

            // The width leaves a 95dp margin in total; for example, if dpToPx gives 285 px on a
            // 1080 px wide screen, the dialog is 795 px wide.
            params?.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.CENTER

            // The attributes are assigned back so the window applies the changed width, height and
            // gravity.
            dialog?.window?.attributes = params

            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setOnKeyListener(BackKeyBlocker())
        }

        val tvAgree: TextView = view.findViewById(R.id.tv_agree)
        val tvDisAgree: TextView = view.findViewById(R.id.tv_dis_agree)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)

        tvAgree.setOnClickListener(this::onAgreeClick)
        tvDisAgree.setOnClickListener(this::onDisagreeClick)


        // Missing arguments fall back to empty text instead of null.
        val title = arguments?.getString("title") ?: ""
        val desc = arguments?.getString("desc") ?: ""
        tvTitle.text = title
        tvDesc.text = desc
        // Runs after the plain text is set, so an override can replace tvDesc.text.
        styleDescription(tvDesc, desc)
    }

    private fun onAgreeClick(v: View?) {
        // These handlers do not dismiss the dialog, and with no listener set a click does nothing.
        protocolClickListener?.onAgree()
    }

    private fun onDisagreeClick(v: View?) {
        protocolClickListener?.onDisagree()
    }

    /**
     * 子类可重写以设置描述文字的样式
     */
    open fun styleDescription(tvDesc: TextView, desc: String) {
    }

    interface ProtocolClickListener {
        fun onAgree()
        fun onDisagree()
    }

    fun setProtocolClickListener(protocolClick: ProtocolClickListener) {
        protocolClickListener = protocolClick
    }

}
