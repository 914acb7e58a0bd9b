/*
 * Shows a centered 306 by 404 dp dialog with the cooperation QR code layout, opened from
 * CooperationDialog's purchase option. It sets no key listener or outside-touch rule of its own.
 * Its close button uses dismissAllowingStateLoss, so it can close even after the host has saved
 * its state.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R

class CooperationQrCodeDialog : BaseDialogFragment() {

    /**
     * Null when the attaching context is not a FragmentActivity, and then passed as null to both
     * dp conversions.
     */
    private var mContext: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            this.mContext = context
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_cooperation_qrcode
    }

    override fun doInitView() {
        if (dialog != null && dialog!!.window != null) {
            val wlp = dialog?.window?.attributes

            wlp?.width = DisplayUtils.dpToPx(mContext, 306)
            wlp?.height = DisplayUtils.dpToPx(mContext, 404)
            wlp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = wlp
        }

        val ivClose = fv(R.id.iv_close) as ImageView
        ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun create(): CooperationQrCodeDialog {
            return CooperationQrCodeDialog()
        }
    }

}
