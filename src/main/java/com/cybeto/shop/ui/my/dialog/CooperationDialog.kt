/*
 * Presents a fixed-size dialog with three cooperation options and a close button. Touching outside
 * does not close it, and CooperationKeyListener consumes key code 4, so only its buttons close it.
 * Two options open pages under the web base URL without requiring login. The third shows
 * CooperationQrCodeDialog on the host's fragment manager before this dialog dismisses itself. The
 * host captured in onAttach supplies both the context for dp conversion and that fragment manager.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.net.EnvManager
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener

class CooperationDialog : BaseDialogFragment() {

    var mContext: FragmentActivity? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            this.mContext = context
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_cooperation
    }

    override fun doInitView() {
        if (dialog != null && dialog!!.window != null) {
            val wlp = dialog?.window?.attributes

            // The size is a fixed 338 by 368 dp, independent of screen width, unlike the dialogs
            // that subtract 95dp from the screen width.
            wlp?.width = DisplayUtils.dpToPx(mContext, 338)
            wlp?.height = DisplayUtils.dpToPx(mContext, 368)
            wlp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = wlp

            dialog?.setCanceledOnTouchOutside(false)

            dialog?.setOnKeyListener(CooperationKeyListener())
        }

        val tvAppeal = fv(R.id.tv_appeal) as TextView
        val tvBrand = fv(R.id.tv_brand) as TextView
        val tvPurchase = fv(R.id.tv_purchase) as TextView
        val ivClose = fv(R.id.iv_close) as ImageView

        ivClose.setOnClickListener { dismissAllowingStateLoss() }

        tvAppeal.setOnClickListener {
            UrlOpener.openWebPageWithoutLogin(mContext, EnvManager.getWebUrl() + "/infringe")
            dismissAllowingStateLoss()
        }

        tvBrand.setOnClickListener {
            UrlOpener.openWebPageWithoutLogin(mContext, EnvManager.getWebUrl() + "/cooperation")
            dismissAllowingStateLoss()
        }

        tvPurchase.setOnClickListener {
            // If the host was not a FragmentActivity, mContext is null and no QR code dialog
            // appears, yet this dialog still dismisses below.
            mContext?.supportFragmentManager?.let {
                CooperationQrCodeDialog.create().show(it, "cooperationQrCodeDialog")
            }

            dismissAllowingStateLoss()
        }

    }

    companion object {
        fun create(): CooperationDialog {
            return CooperationDialog()
        }
    }

}
