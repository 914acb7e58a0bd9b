/*
 * Shows a centered dialog where the user types a new name, which is sent to the server as a JSON
 * body under the key "name". doInitView sizes the window, blocks the back key, wires the two
 * buttons and opens the keyboard. Confirm leads to submitName, which posts the request and, only
 * on a successful response, tells the registered NameCallback and closes. The caller passes the
 * current name through newInstance and must set the callback with setCallBack before the response
 * arrives, because it is read only then.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.api.ApiService
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R

class UpdateNameDialog : BaseDialogFragment() {

    companion object {

        /**
         * Keeps the current name in the arguments bundle under "name" so it survives fragment
         * re-creation; doInitView reads it back as the field's hint.
         */
        fun newInstance(name: String): UpdateNameDialog {
            val bundle = Bundle().apply {
                putString("name", name)
            }
            val dialog = UpdateNameDialog()
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * Assigned in doInitView; submitName and the response handler read it, so they must not run
     * before the view is set up.
     */
    lateinit var etName: EditText
    private var initialName: String? = null

    private var activity: FragmentActivity? = null
    var callback: NameCallback? = null
        private set

    fun setCallBack(mCallBack: NameCallback) {
        callback = mCallBack
    }

    override fun doInitView() {

        dialog?.run {
            window?.run {
                attributes?.run {
                    // Width is the screen width minus 95 dp; for example, a 1080 px screen at
                    // density 3 gives 1080 - 285 = 795 px.
                    width =
                        DisplayUtils.getScreenWidth(this@UpdateNameDialog.context) - DisplayUtils.dpToPx(
                            this@UpdateNameDialog.context,
                            95
                        )
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                    // The changed attributes are assigned back to the window so that the new size
                    // and gravity take effect.
                    this@UpdateNameDialog.dialog?.window?.attributes = this
                }
                setCanceledOnTouchOutside(false)
                // Together with the disabled outside touch, this leaves the two buttons as the
                // only way to close the dialog.
                setOnKeyListener(BackKeyListener())
            }

        }



        etName = fv(R.id.et_name)
        val tvCancel: TextView = fv(R.id.tv_cancel)
        val tvConfirm: TextView = fv(R.id.tv_complete)

        etName.requestFocus()
        // The keyboard toggle waits 300 ms so that the window is shown and the field has focus
        // first.
        etName.postDelayed({
            val inputMethodManager =
                etName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 打开软键盘
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }, 300);

        // A missing argument becomes an empty string, so the hint is never null.
        initialName = arguments?.getString("name") ?: ""

        etName.hint = initialName

        tvCancel.setOnClickListener(this::onCancelClicked)
        tvConfirm.setOnClickListener(this::onConfirmClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        submitName()
    }

    private fun submitName() {
        // An empty field closes the dialog without sending anything; the hint is not counted as
        // text.
        if (TextUtils.isEmpty(etName.text)) {
            dismiss()
            return
        }

        val params: MutableMap<String, Any> = ArrayMap()
        params["name"] = etName.text.toString()
        val body = RequestBodies.createJsonBody(params)
        onLifecycle(
            RetrofitHolder.getRetrofit().create(ApiService::class.java)
                .saveUser(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResponse>() {

                    override fun handleData(result: CommonResponse) {
                        // The name passed on is read from the field again when the response
                        // arrives.
                        callback?.onNameChanged(etName.text.toString())

                        dismiss()
                    }

                    override fun handleError(t: Throwable) {

                    }

                })
        )
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
            // Returns true for every event with the back key code, both press and release, which
            // marks it handled so the dialog stays open; all other keys fall through.
            return i == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a FragmentActivity host is kept; with any other context the field stays null.
        if (context is FragmentActivity) {
            activity = context
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_update_name
    }

    interface NameCallback {
        fun onNameChanged(name: String)
    }
}
