/*
 * Shows a centered dialog offering two routes to customer service. It is registered with the
 * router under the DialogFragmentProvider interface, so other modules can obtain it by key.
 * onAttach captures the host activity, and doInitView sizes the window and wires the three click
 * handlers, each of which closes the dialog after acting. The online route opens a page under the
 * API base URL. The order route finishes the host when it is a SettingAct and posts StatusCode(2)
 * on the default EventBus for subscribers elsewhere.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.data.StatusCode
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.net.EnvManager
import com.cybeto.common.provider.DialogFragmentProvider
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.ui.my.SettingAct
import org.greenrobot.eventbus.EventBus

@RouterService(interfaces = [DialogFragmentProvider::class], key = ["ContactCustomerServiceDialog"])
class ContactCustomerServiceDialog : BaseDialogFragment(), DialogFragmentProvider {

    /**
     * Set only when the attaching context is a FragmentActivity; otherwise it stays null and is
     * passed to UrlOpener as null.
     */
    var mContext: FragmentActivity? = null
    var type = 0

    companion object {

        @JvmStatic
        fun newInstance(): ContactCustomerServiceDialog = ContactCustomerServiceDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            this.mContext = context
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_contact_customer_service
    }

    override fun doInitView() {
        if (dialog != null && dialog!!.window != null) {
            val wlp = dialog?.window?.attributes
            // The window is 95dp narrower than the screen, and center gravity splits that spare
            // width evenly between both sides.
            wlp?.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            wlp?.height = -2
            wlp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = wlp
        }
        val ivClose = fv(R.id.iv_close) as ImageView
        val tvOnline = fv(R.id.tv_online) as TextView
        val tvOrder = fv(R.id.tv_order) as TextView
        ivClose.setOnClickListener { dismiss() }
        tvOnline.setOnClickListener {
            UrlOpener.openWebPage(mContext, EnvManager.getApiUrl() + "/customer/service/redirect")
            dismissAllowingStateLoss()
        }
        tvOrder.setOnClickListener {
            // Only a SettingAct host is finished; any other host stays open while the dialog
            // dismisses and the event is still posted.
            if (mContext is SettingAct && mContext != null) {
                mContext!!.finish()
            }
            dismissAllowingStateLoss()
            EventBus.getDefault().post(StatusCode(2))
        }
    }

    /**
     * Returns a fresh dialog on every call rather than this instance, so each router lookup gets
     * its own fragment.
     */
    override fun provideInstance(): BaseDialogFragment {
        return ContactCustomerServiceDialog()
    }
}
