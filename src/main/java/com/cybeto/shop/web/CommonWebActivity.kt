/*
 * Hosts shop web pages in a JavaScript-enabled WebView and connects them to native login, payment,
 * file picking and navigation. onCreate works out which URL to open from the intent extras and
 * deep-link data, decides whether a login is needed first, and then loads the page or starts
 * one-click login. ShopJsBridge calls back through NavigationCallback. callPayment stores a
 * pending CompletionHandler, onResume shows a waiting dialog for it, and a RequestInfo event or a
 * dialog button answers it and clears it. The file chooser and onActivityResult share request code
 * 10000 and the stored WebView callbacks, and a FlagHolder event reloads the current URL with its
 * enggo parameter filled in.
 */
package com.cybeto.shop.web

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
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

import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.R
import com.sankuai.waimai.router.annotation.RouterUri
import com.yg.common_view.JSWebView
import com.yg.third_login.aliyun.OneClickLoginManager
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.data.RequestInfo
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.model.web.H5Config
import com.cybeto.common.net.EnvManager
import com.cybeto.common.net.JsonUtils
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.view2.gone
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.analytics.logEvent
import com.cybeto.shop.ui.login.ThirdLoginHelper

import app.pay.PayHelper
import app.pay.PayResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

@RouterUri(path = ["/webview"])
class CommonWebActivity : BaseYgAct(), ShopJsBridge.NavigationCallback {
    /**
     * Created in onCreate and torn down in onDestroy; because it is lateinit, any use before
     * onCreate throws.
     */
    private lateinit var webView: JSWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var webSettings: WebSettings
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    /**
     * Each pending chooser callback is set back to null after it delivers its result, so the
     * WebView hears back once per request.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A non-null value means a payment is waiting for a result. It is set by callPayment, shown to
     * the user in onResume, and cleared by a RequestInfo event or a dialog choice.
     */
    private var payCallback: CompletionHandler<String>? = null
    /**
     * Passed to waitForPayResult as fileName, and from there to PayHelper.checkOrderPaid.
     */
    private var payExtra: String? = null
    private var progressDialog: AgreeDialog? = null
    private var currentUrl: String? = null


    /**
     * Only request code 10000, the code openImageChooser uses, is handled. The multi-file callback
     * takes priority. The single-file callback gets the intent's data URI only for RESULT_OK with
     * an intent, and null otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 10000) {
            if (fileCallback == null && filePathCallback == null) {
                return
            }
            var result: Uri? = null
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.data
            }
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent)
            } else if (fileCallback != null) {
                fileCallback!!.onReceiveValue(result)
                fileCallback = null
            }
        }
    }

    /**
     * EventBus registration comes first, so FlagHolder and RequestInfo events can reach this
     * activity. onDestroy undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_common_web)
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressbar)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp)
        // Every URL the page navigates to is passed to AlipayHelper, and its Boolean decides
        // whether the WebView loads that URL itself.
        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                return AlipayHelper.shouldOverrideUrl(this@CommonWebActivity, view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // The bar stays visible while progress is below 100 and hides at 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                if (newProgress < 100) {
                    progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }

            // A null title leaves the previous toolbar text in place.
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title != null) {
                    toolbarTitle.text = title
                }
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                this@CommonWebActivity.filePathCallback = filePathCallback
                openImageChooser(
                    fileChooserParams.acceptTypes.firstOrNull()?.takeIf { it.isNotEmpty() },
                    fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
                )
                return true
            }
        }
        configureWebSettings(BaseApp.getAppHolder().channel)
        // URL precedence: the webUrl extra, then a deep-link webUrl (only when the extra is
        // empty), and finally a non-empty "url" extra, which overrides both and also skips the
        // login check.
        currentUrl = intent.getStringExtra("webUrl")

        // The substring "full_screen" anywhere in the URL hides the toolbar and lays the page
        // under a transparent status bar.
        if (currentUrl != null && currentUrl!!.contains("full_screen")) {
            toolbar.gone()
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init()
        }
        readUrlFromIntent()
        var isNoLogin = intent.getBooleanExtra("web_without_login", false)
        val rePurchaseUrl = intent.getStringExtra("url")
        if (!TextUtils.isEmpty(rePurchaseUrl)) {
            currentUrl = rePurchaseUrl
            isNoLogin = true
        }
        // Stores the product_id query value with the analytics tracker before the page loads.
        if (currentUrl != null && currentUrl!!.contains("redirect_name=detail&product_id")) {
            val idStr = Uri.parse(currentUrl).getQueryParameter("product_id")
            AnalyticsTracker.getInstance().put("product_id", idStr)
        }
        // No-login pages always get enggo appended. Pages off the base H5 host load unchanged.
        // Base-host pages load only when logged in, with enggo appended unless the URL already
        // contains it. Otherwise nothing loads here, and within this class it is a FlagHolder
        // event that loads the page later.
        if (isNoLogin) {
            currentUrl = AppUtils.appendEnggo(currentUrl)
            if (currentUrl != null) {
                webView.loadUrl(currentUrl)
            }
        } else if (!isBaseH5Url(currentUrl)) {
            if (currentUrl != null) {
                webView.loadUrl(currentUrl)
            }
        } else if (ThirdLoginHelper.isLoggedIn(this)) {
            if (currentUrl != null && !currentUrl!!.contains("enggo")) {
                currentUrl = AppUtils.appendEnggo(currentUrl)
            }
            if (currentUrl != null) {
                webView.loadUrl(currentUrl)
            }
        } else {
            OneClickLoginManager(this).startLogin()
        }
        // The activity is handed to the bridge as its NavigationCallback, so callPayment,
        // switchMainTab and goBack arrive back here.
        val handler = ShopJsBridge(this)
        AlipayHelper.registerHandlers(handler, webView)
    }

    /**
     * The WebView is detached from its parent before being destroyed. Any failure during teardown
     * is only printed, so it cannot crash onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.apply {
                stopLoading()
                settings.javaScriptEnabled = false
                clearHistory()
                removeAllViews()
                destroy()
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(flag: FlagHolder?) {
        if (flag == null || !flag.enabled) {
            return
        }
        if (currentUrl != null && !currentUrl!!.contains("enggo")) {
            currentUrl = AppUtils.appendEnggo(currentUrl)
        }
        val parse = Uri.parse(currentUrl)
        if (parse.getQueryParameter("enggo") == null || parse.getQueryParameter("enggo") == ""
        ) {
            currentUrl =
                currentUrl?.replace("enggo=", "enggo=" + AppUtils.getEnggo(BaseApp.getAppHolder()))
        }
        webView.loadUrl(currentUrl ?: "")
    }

    /**
     * The back key walks the web history first and only falls through to the default handling when
     * there is no history left.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Same rule as the back key, but when the history is empty it calls onBackPressed.
     */
    private fun onNavigationClick(view: View) {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onBackPressed()
        }
    }

    /**
     * A pending payment brings up the waiting dialog each time the activity resumes. The previous
     * dialog is dismissed first, so dialogs never stack.
     */
    override fun onResume() {
        super.onResume()
        if (payCallback != null) {
            progressDialog?.dismiss()
            progressDialog = AgreeDialog(this)
            waitForPayResult(this, progressDialog, payCallback, payExtra)
        }
    }

    /**
     * Asks the page, through its "config.route" handler, for its route, and handleH5Config
     * receives the reply.
     */
    override fun onScreenShotSkipped() {
        webView.callHandler<Any>("config.route") { result -> handleH5Config(result) }
    }

    /**
     * Replies that are not JSONObject, and null or empty pathnames, are not logged.
     */
    private fun handleH5Config(result: Any?) {
        if (result !is JSONObject) return
        val config = JsonUtils.fromJson(
            result.toString(), H5Config::class.java
        )
        val path = config.pathname
        if (path != null && path.isNotEmpty()) {
            logEvent(path, "screen_capture")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: RequestInfo?) {
        progressDialog?.dismiss()
        when (info?.url) {
            "alipay" -> {
                val result = PayResult(info?.headers)
                val resultStatus = result.resultStatus
                // Alipay reports "9000" for a successful payment
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.callbackPaySuccess(payCallback)
                } else {
                    PayHelper.callbackPayError(resultStatus, result.memo + "", payCallback)
                }
            }
            "wechat" -> if (TextUtils.equals(
                    info!!.wxCode,
                    "0"
                )
            ) {
                PayHelper.callbackPaySuccess(payCallback)
            } else {
                PayHelper.callbackPayError(info.wxCode, info.wxStr, payCallback)
            }
        }
        payCallback = null
        payExtra = null
    }

    /**
     * Only fills currentUrl when no webUrl extra was given. A deep-link webUrl that does not start
     * with the environment's web URL leaves currentUrl null.
     */
    private fun readUrlFromIntent() {
        val data = getIntent()?.data
        if (data != null && TextUtils.isEmpty(currentUrl)) {
            // A link's webUrl opens only on the app's own H5 host, where the bridge handlers belong.
            currentUrl = data.getQueryParameter("webUrl")?.takeIf { isBaseH5Url(it) }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val callback = filePathCallback
        var results: Array<Uri>? = null
        if (requestCode == 10000 && callback != null) {
            if (resultCode == RESULT_OK && intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                if (dataString != null) {
                    results = arrayOf(
                        Uri.parse(dataString)
                    )
                }
            }
            callback.onReceiveValue(results)
            filePathCallback = null
        }
    }

    private fun openImageChooser(mimeType: String?, allowMultiple: Boolean) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = mimeType ?: "image/*"
        if (allowMultiple) {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        }
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000)
    }

    /**
     * For which 0, the pending payment is cleared, and a fixed error code is both reported and
     * sent to the callback. For which 1, the order is checked with fileName instead. Clearing
     * first stops onResume from showing the dialog again. Any other value only dismisses the
     * dialog.
     */
    private fun handlePayResult(
        callback: CompletionHandler<String>?,
        activity: BaseYgLifecycleActivity,
        fileName: String,
        dialog: AgreeDialog?,
        which: Int
    ) {
        when (which) {
            0 -> {
                clearPayState()
                PayHelper.reportPayFailure(
                    "2222226",
                    "支付失败"
                )
                PayHelper.callbackPayError(
                    "2222226",
                    "支付失败",
                    callback
                )
            }
            1 -> {
                clearPayState()
                PayHelper.checkOrderPaid(activity, fileName, callback)
            }
        }
        dialog?.dismiss()
    }

    /**
     * This is a prefix match against EnvManager.getWebUrl(). A URL of that base plus any path
     * counts, and null never does.
     */
    private fun isBaseH5Url(url: String?): Boolean {
        return if (url == null) {
            false
        } else url.startsWith(
            EnvManager.getWebUrl()
        )
    }

    /**
     * textZoom 100 keeps page text at its set size. The user agent gets the channel appended, and
     * a null channel appears as the text "null".
     */
    private fun configureWebSettings(channel: String?) {
        webSettings = webView.settings
        webSettings.textZoom = 100
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.userAgentString =
            webSettings.userAgentString + " YGWebView/1.1.6 Acme/Shop Channel/" + channel
    }

    /**
     * Always returns null.
     */
    override fun getUploadUrl(): String? {
        return null
    }

    /**
     * Resetting both fields means the next onResume shows no waiting dialog.
     */
    fun clearPayState() {
        payCallback = null
        payExtra = null
    }

    /**
     * Only records the request. The waiting dialog first appears when the activity is next
     * resumed.
     */
    override fun callPayment(callback: CompletionHandler<String>, extra: String) {
        payCallback = callback
        payExtra = extra
    }

    /**
     * Forwards unchanged to AlipayHelper.openMainTab.
     */
    override fun switchMainTab(targetIndex: Int, extra: String) {
        AlipayHelper.openMainTab(targetIndex, extra)
    }

    /**
     * Posts the history walk to the UI thread, where the WebView must be used.
     */
    override fun goBack(steps: Int) {
        runOnUiThread { goBackSteps(steps, this) }
    }

    /**
     * If any argument is null, no dialog is shown. Touches outside the dialog are disabled, so the
     * user has to choose one of its buttons, whose index goes to handlePayResult.
     */
    fun waitForPayResult(
        payActivity: BaseYgLifecycleActivity?,
        dialog: AgreeDialog?,
        callback: CompletionHandler<String>?,
        fileName: String?
    ) {
        if (payActivity == null || dialog == null || callback == null || fileName == null) {
            return
        }
        dialog.disableOutsideTouch()
        dialog.showWithButtons(
            "正在获取支付结果...",
            "如果你已完成付款，请点击下方按钮",
            "支付失败",
            "完成付款"
        )
        dialog.setListener { result -> handlePayResult(callback, payActivity, fileName, dialog, result) }
    }

    companion object {
        /**
         * Each step goes back one page, and the activity finishes as soon as no history is left.
         * For example, steps 3 with one history entry goes back once and then finishes. Steps of
         * zero or less do nothing.
         */
        private fun goBackSteps(steps: Int, activity: CommonWebActivity) {
            var steps = steps
            while (1 <= steps) {
                steps--
                if (!activity.webView.canGoBack()) {
                    activity.finish()
                    return
                }
                activity.webView.goBack()
            }
        }
    }
}
