/*
 * Shows an app update prompt as a centered dialog built from an AppUpdateModel held in the
 * fragment arguments, with a title, a list of change descriptions and an update button. A tap on
 * the button is only forwarded to the UpdateCallback given through setCallback. The host then
 * calls showProgress while updating and showInstallButton when it is done. Create the dialog with
 * newInstance so the model is stored under the key that doInitView reads.
 */
package com.cybeto.shop.ui.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.ktx.ext.view.addTopBottomPaddingDecoration
import com.cybeto.common.model.AppUpdateModel
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.AppUpdateAdapter
import com.cybeto.shop.R

open class AppUpdateDialog : BaseDialogFragment() {

    override fun thisLayout() = R.layout.app_update_service

    private var callback: UpdateCallback? = null

    override fun doInitView() {
        // Reads the key that newInstance writes; without arguments the model is null, so the title
        // and description list stay empty.
        val appUpdateModel = arguments?.getSerializable("appUpdateModel") as AppUpdateModel?
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // The width is the screen width less 95dp; on a 1080px screen where 95dp is 285px, the
            // dialog is 795px wide.
            layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
            // A mandatory update turns off closing by an outside touch, while a null model or flag
            // leaves it on.
            dialog?.setCanceledOnTouchOutside(!(appUpdateModel?.isMustUpdate ?: false))
            // The listener consumes every back key event, so the back key never closes this
            // dialog, whether or not the update is mandatory.
            dialog?.setOnKeyListener(BackKeyListener())
        }

        val adapter = AppUpdateAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.descRv)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addTopBottomPaddingDecoration(topPadding = 16, bottomPadding = 0)

        adapter.setList(appUpdateModel?.items)

        view.findViewById<TextView>(R.id.titleTv).text = appUpdateModel?.title
        val updateTextView = view.findViewById<TextView>(R.id.updateTv)
        // Only forwards the tap, so nothing happens if setCallback was not called beforehand.
        updateTextView.setDebouncedClickListener {
            callback?.onUpdateClick()
        }
    }

    interface UpdateCallback {
        fun onUpdateClick()
    }

    /**
     * Swaps the progress bar and its text back for the button, now labelled for installing; like
     * showProgress, it looks up views on each call, so the dialog's view must already exist.
     */
    fun showInstallButton() {
        view.findViewById<View>(R.id.updateTv).visible()
        view.findViewById<View>(R.id.progress).gone()
        view.findViewById<View>(R.id.progressDescTv).gone()
        view.findViewById<TextView>(R.id.updateTv).text = "立即安装"
    }

    fun setCallback(callback: UpdateCallback) {
        this.callback = callback
    }

    companion object {
        fun newInstance(appUpdateModel: AppUpdateModel): AppUpdateDialog {
            val bundle = Bundle()
            bundle.putSerializable("appUpdateModel", appUpdateModel)
            val dialog = AppUpdateDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Hides the button and shows the bar and text; for example, 42 sets the bar to 42 and the text
     * ends in 42%.
     */
    fun showProgress(progress: Int) {
        view.findViewById<View>(R.id.updateTv).gone()
        view.findViewById<View>(R.id.progress).visible()
        view.findViewById<View>(R.id.progressDescTv).visible()
        view.findViewById<ProgressBar>(R.id.progress).progress = progress
        view.findViewById<TextView>(R.id.progressDescTv).text = "正在更新中 $progress%"
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
