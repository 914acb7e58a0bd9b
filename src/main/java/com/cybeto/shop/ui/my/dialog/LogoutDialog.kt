/*
 * Confirms either a logout or an account-cancellation request, chosen by the "type" argument that
 * create stores. Type 0, also the default, sends the logout request; any other value hands the tap
 * to the LogoutDialogCallback registered through setCallBack. When type is 1, doInitData writes to
 * lateinit views assigned in doInitView, so it relies on doInitView running first. A successful
 * logout posts FlagHolder(false) on the EventBus, finishes the host and dismisses. Outside touches
 * and key code 4 are blocked, so only the buttons close it.
 */
package com.cybeto.shop.ui.my.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.dialog.BaseDialogFragment
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.shop.R
import com.cybeto.shop.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

class LogoutDialog : BaseDialogFragment() {

    var type = 0
        private set

    private var mContext: FragmentActivity? = null

    lateinit var tvCancel: TextView
    lateinit var tvLogout: TextView
    lateinit var tvTitle: TextView

    var callback: LogoutDialogCallback? = null
        private set

    fun setCallBack(mCallBack: LogoutDialogCallback) {
        callback = mCallBack
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            this.mContext = context
        }
    }

    override fun doInitData() {
        super.doInitData()
        // Missing arguments give 0, and arguments without a "type" key also give 0, because
        // Bundle.getInt defaults to 0.
        type = if (arguments == null) 0 else arguments!!.getInt("type")
        // Only type 1 swaps the title and button text; other non-zero values keep the default text
        // but still take the callback branch when tapped.
        if (type == 1) {
            tvLogout.text = "联系客服"
            tvTitle.text = "联系蓝帆客服进行帐号注销"
        }
    }

    override fun thisLayout(): Int {
        return R.layout.dialog_logout
    }

    override fun doInitView() {
        if (dialog != null && dialog!!.window != null) {
            val wlp = dialog?.window?.attributes
            wlp?.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 95)
            wlp?.height = -2
            wlp?.gravity = Gravity.CENTER
            dialog?.window?.attributes = wlp

            dialog?.setCanceledOnTouchOutside(false)

            dialog?.setOnKeyListener(LogoutKeyListener())
        }

        tvCancel = fv(R.id.tv_cancel) as TextView
        tvLogout = fv(R.id.tv_logout) as TextView
        tvTitle = fv(R.id.tv_title) as TextView

        tvCancel.setOnClickListener { dismiss() }

        tvLogout.setOnClickListener(View.OnClickListener {
            if (type == 0) {//退出登录
                AnalyticsTracker.getInstance().trackEvent("settings", "confrim_log_out")
                requestLogout()
            } else {//注销登录
                AnalyticsTracker.getInstance().trackEvent("settings", "to_custom_service")
                // With no callback registered, the tap does nothing and the dialog stays open.
                if (callback == null) {
                    return@OnClickListener
                }
                callback!!.onAction()
            }
        })
    }

    private fun requestLogout() {
        // The API call is composed with the RxUtils scheduler transformer, and the resulting
        // observer is handed to onLifecycle.
        onLifecycle(RetrofitHolder.getRetrofit().create(ApiService::class.java).logout()
                .compose(RxUtils.schedulersTransformer<CommonResponse>())
                .subscribeWith(object : ResultObserver<CommonResponse>() {
                    public override fun handleData(result: CommonResponse) {
                        EventBus.getDefault().post(FlagHolder(false))

                        // activity is null if the fragment has detached before the response
                        // arrives; finishing is then skipped, but dismiss still runs.
                        if (activity != null) {
                            activity!!.finish()
                        }

                        dismiss()
                    }

                    public override fun handleError(t: Throwable) {

                    }
                }))
    }


    companion object {

        /**
         * The type goes into fragment arguments, which the framework restores when it re-creates
         * the fragment, unlike a plain field.
         */
        fun create(type: Int): LogoutDialog {
            val args = Bundle()
            args.putInt("type", type)

            val fragment = LogoutDialog()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Implemented by the caller to handle a tap on the action button when the type is non-zero.
     */
    interface LogoutDialogCallback {
        fun onAction()
    }

}
