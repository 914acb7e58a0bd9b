/*
 * Shows a fixed-width, centred dialog that asks the user to turn on notifications, and neither the
 * back key nor a tap outside closes it. The host is captured in onAttach when it is a BaseYgAct.
 * Tapping the background image calls setNotificationPending on that host, then opens the system
 * notification settings for this package, with the intent built according to the API level, and
 * closes the dialog. The close icon only dismisses. show commits with state loss allowed, so it
 * can run after the host has saved its state.
 */
package com.yg.push

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.utils.DisplayUtils

class CheckNotificationDialog : BaseDialogFragment() {
    /**
     * Set only in onAttach, and only for a BaseYgAct host, so every use below goes through safe
     * calls.
     */
    var hostActivity: BaseYgAct? = null
        private set

    override fun thisLayout(): Int {
        return R.layout.dialog_check_notification
    }

    override fun doInitView() {
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val lp = dialog.window?.attributes
            // 292 dp converted to pixels for the screen density, e.g. 876 px at density 3.0.
            lp?.width = DisplayUtils.dpToPx(context, 292)
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.CENTER
            dialog.window?.attributes = lp
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener(BackKeyListener())
        }
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        val ivBg: ImageView = view.findViewById(R.id.iv_bg)
        ivClose.setOnClickListener { v: View -> this.dismissDialog(v) }
        ivBg.setOnClickListener { v: View -> this.openNotificationSettings(v) }
    }

    private class BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Consumes back key events, both down and up, so the dialog stays open; other keys are
            // passed on.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseYgAct) {
            hostActivity = context
        }
    }

    private fun dismissDialog(v: View) {
        dismissAllowingStateLoss()
    }

    private fun openNotificationSettings(v: View) {
        val intent = Intent()
        hostActivity?.setNotificationPending(true)
        // API 26 and above read the package from EXTRA_APP_PACKAGE. API 21 to 25 read the
        // "app_package" and "app_uid" extras. Older versions open the app details page, addressed
        // by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, hostActivity?.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", hostActivity?.packageName)
            intent.putExtra("app_uid", hostActivity?.applicationInfo?.uid)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.setData(Uri.fromParts("package", hostActivity?.packageName, null))
        }
        // NEW_TASK lets the settings screen start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        dialog!!.dismiss()
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // A normal commit throws after onSaveInstanceState, and allowing state loss avoids that.
        ft.commitAllowingStateLoss()
    }
}
