/*
 * Hosts the shop page in a WebView, with a toolbar for the page title and an up button, a load
 * progress bar and file uploads. onCreate wires the views and a WebViewClient that sends
 * app-scheme payment URLs to external apps and adds a Referer header for one payment host. It also
 * sets a WebChromeClient that updates progress and title and starts the image picker. The picker
 * uses request code 10000, and onActivityResult hands the chosen URIs to whichever upload callback
 * is pending, then clears it. The channel meta-data value goes into both the start URL's query and
 * the user agent.
 */
package com.cybeto.shop

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.content.pm.PackageManager
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.luck.picture.lib.R

class MainActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var webSettings: WebSettings
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    /**
     * Reads a string from the app's manifest meta-data; returns an empty string when the package
     * lookup fails.
     */
    private fun readMetaData(key: String): String {
        return try {
            val appInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            appInfo.metaData.getString(key).toString()
        }catch (e: PackageManager.NameNotFoundException) {
            // 打印异常
            e.printStackTrace()
            ""
        }
    }

    // 处理从文件选择器返回的结果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Serves only the array callback set by onShowFileChooser; any other request code is
        // ignored.
        if (requestCode != 10000 || uploadMessageArray == null) return

        // Stays null when the user cancels, and the page receives that null as no file chosen.
        var results: Array<Uri>? = null

        if (resultCode == Activity.RESULT_OK && intent != null) {
            // 解析文件路径
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                // Multiple selections arrive as ClipData; for example, three picked images give an
                // array of three URIs.
                results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
            }
            // The single data URI is used only when no clip-data list was returned.
            if (dataString != null && results == null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }

        // 将结果返回给上传回调
        uploadMessageArray?.onReceiveValue(results)
        // Cleared so the next file chooser request stores a fresh callback.
        uploadMessageArray = null
    }

    // 返回按钮点击事件处理
    private fun goBackOnClick(v: View) {
        webView.goBack()
    }

    // 处理文件选择
    private fun launchImagePicker(mime: String?, multiSelect: Boolean) {
        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            // Falls back to any image type when the page gives no accept type.
            type = if (mime == null) "image/*" else mime

            if (multiSelect) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
        // 10000 must match the request code checked in onActivityResult and
        // handleFileChooserResult.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000)
    }

    // 处理文件选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 10000 && (uploadMessage != null || uploadMessageArray != null)) {
            // Null when the result is not OK or no intent came back; the single-URI callback
            // receives that as a cancel.
            val result = intent?.takeIf { resultCode == RESULT_OK }?.data

            // The array callback takes precedence; handleFileChooserResult repeats the
            // request-code check and clears it.
            if (uploadMessageArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent)
            } else {
                uploadMessage?.let {
                    it.onReceiveValue(result)
                    uploadMessage = null
                }
            }
        }
    }

    // onCreate 生命周期方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 初始化视图
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressbar)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)

        // 设置 Toolbar
        setSupportActionBar(toolbar)
        // The up arrow starts hidden; doUpdateVisitedHistory turns it on once there is history and
        // the path is not root.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""

        toolbar.setNavigationOnClickListener { goBackOnClick(it) }

        // 配置 WebViewClient
        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                val uri = Uri.parse(url)

                supportActionBar?.apply {
                    // For example, after moving from / to /cart it shows; back at / it hides even
                    // if older history remains.
                    setDisplayHomeAsUpEnabled(webView.canGoBack() && uri.path != "/")
                }
            }

            // URL 拦截处理
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return when {
                    // App-scheme payment URLs go to an external app, and two seconds later the
                    // WebView goes back from the page that launched it; if no app handles the
                    // scheme, the error is only printed.
                    url.startsWith("weixin://") || url.startsWith("alipay") -> {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            view.postDelayed({ webView.goBack() }, 2000)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        true
                    }
                    // Loads the payment host in place with a Referer header set to the shop
                    // address.
                    url.contains("wx.tenpay.com") -> {
                        val extraHeaders = mapOf("Referer" to "https://shop.example")
                        view.loadUrl(url, extraHeaders)
                        true
                    }
                    else -> {
                        // Every other URL loads in this WebView and true is returned, so links
                        // never leave the app.
                        view.loadUrl(url)
                        true
                    }
                }
            }
        }

        // 配置 WebChromeClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress

                // Shows the bar again when a new load starts after a finished one; reaching 100
                // hides it.
                if (newProgress < 100 && progressBar.visibility == ProgressBar.GONE) {
                    progressBar.visibility = ProgressBar.VISIBLE
                }
                if (newProgress == 100) {
                    progressBar.visibility = ProgressBar.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                toolbarTitle.text = title
            }

            // 支持文件选择
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadMessageArray = filePathCallback
                val mimeType = fileChooserParams.acceptTypes[0].takeIf { !it.isNullOrEmpty() }
                launchImagePicker(mimeType, fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
                // Returning true means the callback must be answered later, which onActivityResult
                // does.
                return true
            }
        }

        val channel = readMetaData("CYBETO_CHANNEL")
        // For example, a channel meta-data value of store1 gives the query channel=app-store1.
        webView.loadUrl("https://shop.example?channel=app-$channel")

        // 配置 WebView 设置
        webSettings = webView.settings
        // A textZoom of 100 keeps page text at its own size whatever the system font scale.
        webSettings.textZoom = 100
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
		webSettings.defaultTextEncodingName = "utf-8"
		// Appends app tags and the channel to the default user agent string.
		webSettings.userAgentString = "${webSettings.userAgentString} YGWebView/1.1.6 Acme/Shop Channel/$channel"
    }

    // 处理返回键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key steps through WebView history first; only with no history left does the
        // activity handle it.
        return if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
