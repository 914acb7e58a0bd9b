/*
 * Hosts a JSWebView page that loads the "webUrl" argument, shows load progress and page titles in
 * a toolbar, and answers the page's file-chooser requests. Payments go through a JS bridge:
 * callPayment stores the page's callback and order info. A later onResume with that state shows a
 * confirm-or-fail dialog, while payment-result events from EventBus answer the callback directly.
 * Both paths end with resetPayState. Without a pending payment, resuming while logged in or
 * becoming visible reloads the decorated URL and clears history a second later. EventBus
 * registration happens in onViewCreated and is undone in onDestroy, together with the WebView
 * teardown.
 */
package com.cybeto.shop.web

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.pay.PayHelper
import app.pay.PayResult
import com.luck.picture.lib.thread.PictureThreadUtils
import com.yg.common_view.JSWebView
import com.cybeto.common.data.RequestInfo
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.lifecycle.BaseYgFrg
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.utils.AppUtils
import com.cybeto.shop.R
import com.cybeto.shop.ui.login.ThirdLoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wendu.dsbridge.CompletionHandler

class BaseWebFragment : BaseYgFrg(), ShopJsBridge.NavigationCallback {

    /**
     * Set by onShowFileChooser and cleared once handleFileChooserResult has answered it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var uploadCallback: ValueCallback<Uri>? = null
    private var hostActivity: FragmentActivity? = null
    private var webUrl: String? = null
    private var webView: JSWebView? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var webSettings: WebSettings
    private var payDialog: AgreeDialog? = null
    /**
     * A non-null value means a payment is pending. onResume then shows the result dialog instead
     * of reloading, and onEvent only acts while it is set.
     */
    private var jsCallback: CompletionHandler<String>? = null
    private var orderInfo: String? = null
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private fun openFileChooser(mimeType: String?, acceptMultiple: Boolean) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimeType ?: "image/*"
        if (acceptMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), OPEN_FILE_CHOOSER)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for another request code, or one with no waiting callback, is ignored.
        if (requestCode != OPEN_FILE_CHOOSER || fileChooserCallback == null) {
            return
        }
        var uris: Array<Uri?>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                // Multiple selections arrive as clipData, one URI per item. When the intent also
                // carries a data string, that single URI replaces the clip list.
                if (clipData != null) {
                    uris = arrayOfNulls<Uri>(clipData.itemCount)
                    for (i in uris.indices) {
                        val item = clipData.getItemAt(i)
                        uris[i] = item.uri
                    }
                }
                if (dataString != null) {
                    uris = arrayOf(Uri.parse(dataString))
                }
            }
        }
        // A cancelled or empty result passes null. The WebView expects exactly one answer per
        // onShowFileChooser, so the callback is cleared right after.
        fileChooserCallback!!.onReceiveValue(uris as Array<Uri>?)
        fileChooserCallback = null
    }

    private fun clearHistoryAfterResume(fragment: BaseWebFragment){
        webView?.clearHistory()
    }
    private fun clearHistoryAfterHidden(fragment: BaseWebFragment){
        webView?.clearHistory()
    }
    private fun configureWebSettings(channelName: String?) {
        webSettings = webView?.settings!!
        // Fixes text scaling at 100 percent, so the page layout does not follow the system font
        // size.
        webSettings.textZoom = 100
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        // For channel "x" this appends " YGWebView/1.1.6 Cybeto/Shop Channel/x". A null channel
        // appends "Channel/null".
        webSettings.userAgentString = webSettings.userAgentString + " YGWebView/" + "1.1.6" +
                " Cybeto/Shop" + " Channel/" + channelName
    }

    /**
     * Ends a pending payment. After this, onResume reloads the page again and onEvent ignores
     * later payment events.
     */
    fun resetPayState() {
        jsCallback = null
        orderInfo = null
    }

    /**
     * Detaches the view from its parent before stopping and destroying it. Any exception is
     * printed rather than thrown, so onDestroy still reaches super.onDestroy.
     */
    private fun destroyWebView() {
        webView?.let {
            try {
                val parent = webView!!.parent!!
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }
                webView!!.stopLoading()
                webView!!.settings.javaScriptEnabled = false
                webView!!.clearHistory()
                webView!!.removeAllViews()
                webView!!.destroy()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result: Uri? = null
        // The multi-URI callback takes priority. Otherwise the single-URI callback gets the
        // intent's data, or null when the result was not OK.
        if (requestCode == OPEN_FILE_CHOOSER && (uploadCallback != null || fileChooserCallback != null)) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            if (fileChooserCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                uploadCallback?.apply {
                    onReceiveValue(result)
                    uploadCallback = null
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity, or the cast throws.
        hostActivity = context as FragmentActivity
        webUrl = arguments?.getString("webUrl")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine_base_web, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: RequestInfo?) {
        // An event that arrives with no pending payment is dropped without touching the dialog.
        jsCallback ?: return
        payDialog?.dismiss()
        if (e?.url == "alipay") {
            val payResult = PayResult(e?.headers)
            val resultStatus = payResult.getResultStatus()
            // A result status of "9000" counts as success. Any other status is passed back with
            // the payment memo as an error.
            if (TextUtils.equals(resultStatus, "9000")) {
                PayHelper.callbackPaySuccess(jsCallback)
            } else {
                PayHelper.callbackPayError(resultStatus, payResult.getMemo().toString(), jsCallback)
            }
        } else if (e?.url == "wechat") {
            // For this branch a wxCode of "0" means success. Otherwise the code and its message go
            // back as an error.
            if (TextUtils.equals(e!!.wxCode, "0")) {
                PayHelper.callbackPaySuccess(jsCallback)
            } else {
                PayHelper.callbackPayError(e.wxCode, e.wxStr, jsCallback)
            }
        }
        // Clears the pending state for any event url, including ones matching neither branch.
        resetPayState()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        destroyWebView()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible drops any pending payment and reloads the decorated URL. History is
        // cleared 1000 ms after the reload starts, so back navigation does not return to earlier
        // pages.
        if (!hidden){
            resetPayState()
            webUrl?.let {
                webView?.loadUrl(AppUtils.decorateUrl(it))
                webView?.postDelayed({ clearHistoryAfterHidden(this@BaseWebFragment) }, 1000)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only without a pending payment does resuming reload the page.
        if (jsCallback == null) {
            val activity = activity
            if (activity == null || !ThirdLoginHelper.isLoggedIn(activity)) { //未登录时不重新加载页面
                return
            }
            webUrl?.let {
                webView?.loadUrl(AppUtils.decorateUrl(it))
                webView?.postDelayed({ clearHistoryAfterResume(this@BaseWebFragment) }, 1000)
            }
            return
        }
        // The pending state is not cleared here. The dialog reappears on every resume until a
        // button or a payment event resets it.
        payDialog?.dismiss()
        payDialog = AgreeDialog(activity)
        awaitPayResult(activity as BaseYgLifecycleActivity?, payDialog, jsCallback, orderInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because the view can be recreated for the same fragment instance, while
        // onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        webView = view.findViewById(R.id.js_webview)
        progressBar = view.findViewById(R.id.progressbar)
        toolbar = view.findViewById(R.id.toolbar)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        toolbar.setNavigationOnClickListener { toolbar -> webView?.goBack() }
        // The toolbar's back button is hidden, so its goBack listener only fires if an icon is set
        // later.
        toolbar.navigationIcon = null
        webView?.setWebViewClient(object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                val localUri = Uri.parse(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation decision is delegated to AlipayHelper, whose return value tells
                // the WebView whether to skip the load.
                return AlipayHelper.shouldOverrideUrl(context, view, url)
            }
        })
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // The bar is shown while loading and hidden when the load completes. For example,
                // 30 makes a hidden bar visible, and 100 hides it.
                if (newProgress < 100 && progressBar.visibility == View.GONE) {
                    progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                title?.let {
                    toolbarTitle.text = title
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                fileChooserCallback = filePathCallback
                openFileChooser(fileChooserParams.acceptTypes.firstOrNull()?.takeIf { it.isNotEmpty() }, fileChooserParams.mode.equals(FileChooserParams.MODE_OPEN_MULTIPLE))
                return true
            }
        })
        configureWebSettings(BaseApp.getAppHolder().channel)
        // URLs containing "enggo" load unchanged, and all others pass through appendEnggo. The
        // first load skips decorateUrl, which later reloads apply.
        if (webUrl != null && !webUrl!!.contains("enggo")) {
            webUrl = AppUtils.appendEnggo(webUrl)
        }
        webUrl?.let {
            webView?.loadUrl(it)
        }
        webView?.let {
            AlipayHelper.registerHandlers(ShopJsBridge(this), it)
        }
    }

    /**
     * If any argument is null, nothing is shown and the pending state stays as it is.
     */
    fun awaitPayResult(activity: BaseYgLifecycleActivity?, dialog: AgreeDialog?, callback: CompletionHandler<String>?, orderId: String?) {
        if (activity == null || dialog == null || callback == null || orderId == null) {
            return
        }
        dialog.disableOutsideTouch()
        dialog.showWithButtons("正在获取支付结果...", "如果你已完成付款，请点击下方按钮", "支付失败", "完成付款")
        dialog.setListener { button ->
            when (button) {
                // Button 0 reports the payment as failed and answers the page with a fixed error
                // code. Button 1 passes the order id and callback to checkOrderPaid. Both buttons
                // reset first, so a later resume does not reopen the dialog.
                0 -> {
                    resetPayState()
                    PayHelper.reportPayFailure("2222226", "支付失败")
                    PayHelper.callbackPayError("2222226", "支付失败", callback)
                }
                1 -> {
                    resetPayState()
                    PayHelper.checkOrderPaid(activity, orderId, callback)
                }
            }
            dialog?.dismiss()
        }
    }

    /**
     * Only records the request; nothing is shown now. The next onResume or payment event acts on
     * it.
     */
    override fun callPayment(callback: CompletionHandler<String>, orderInfo: String) {
        this.jsCallback = callback
        this.orderInfo = orderInfo
    }

    override fun switchMainTab(index: Int, chanceId: String) {
        AlipayHelper.openMainTab(index, chanceId)
    }


    override fun goBack(steps: Int) {
        // Page navigation is posted to the UI thread because WebView methods must run on the main
        // thread.
        PictureThreadUtils.runOnUiThread { goBackSteps(steps) }
    }

    private fun goBackSteps(steps: Int) {
        var steps = steps
        // Stops early when history runs out. For example, steps 3 with one back entry does one
        // goBack and returns, and 0 or less does nothing.
        while (steps-- > 0) {
            if (webView != null && webView!!.canGoBack()) webView?.goBack() else return
        }
    }

    companion object {
        /**
         * Request code shared by openFileChooser, onActivityResult and handleFileChooserResult.
         */
        const val OPEN_FILE_CHOOSER = 10000
    }
}
