/*
 * Connects web pages to native Android: it registers one bridge object under three JavaScript
 * namespaces, starts payments and switches main tabs on the activity at the top of ActivityStack,
 * and decides how a WebView handles each URL it is asked to load. Payment and tab work is posted
 * to that activity's UI thread, and nothing happens if the top activity is not of the expected
 * type. shouldOverrideUrl returns true on every path, so each URL is either handed to another app
 * through an ACTION_VIEW intent or loaded again explicitly through loadUrl.
 */
package com.cybeto.shop.web

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.webkit.WebView
import app.pay.PayHelper
import com.yg.common_view.JSWebView
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.utils.ActivityStack
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.ui.main.MainNewActivity
import wendu.dsbridge.CompletionHandler

object AlipayHelper {

    /**
     * The same callBack object is exposed under "navigate", "pay" and "photo", so script calls in
     * any of these namespaces reach its methods.
     */
    fun registerHandlers(callBack: Any, webView: JSWebView) {
        webView.addJavascriptObject(callBack, "navigate")
        webView.addJavascriptObject(callBack, "pay")
        webView.addJavascriptObject(callBack, "photo")
    }

    /**
     * resolveActivity returns null when no installed activity handles the alipays scheme, which is
     * read here as Alipay being absent.
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * If the top activity is not a BaseYgLifecycleActivity, the request is dropped and the handler
     * is never answered.
     */
    @JvmStatic
    fun startPayment(channel: String, orderId: String, handler: CompletionHandler<String>) {
        val topActivity = ActivityStack.getInstance().topActivity
        if (topActivity is BaseYgLifecycleActivity) {
            topActivity.runOnUiThread {
                PayHelper.requestPayment(topActivity, channel, orderId, handler)
            }
        }
    }

    fun openMainTab(tabIndex: Int, params: String) {
        val top = ActivityStack.getInstance().finishOthersExcept(MainNewActivity::class.java)
        if (top is MainNewActivity) {
            top.runOnUiThread {
                top.selectTab(tabIndex)
                // Running pending fragment transactions straight after selectTab makes the tab
                // switch take effect before updateOrderMark runs.
                top.supportFragmentManager.executePendingTransactions()
                top.updateOrderMark(tabIndex, params)
            }
        }
    }

    fun shouldOverrideUrl(context: Context?, view: WebView, url: String): Boolean {
        // Scheme links are handed to whichever app claims them, and the WebView steps back 2000 ms
        // later so it does not stay on the page that fired the link.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                view.postDelayed({ view.goBack() }, 2000)
            } catch (e: Exception) {
                if (context != null && !isAlipayInstalled(context)) {
                    val map = ArrayMap<String, String>()
                    map.put("key", "aliPayUnInstalled")
                    AnalyticsTracker.getInstance().track(map)
                }
                val dialog = AlertDialog.Builder(context)
                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装") { _, _ ->
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")))
                    }
                    .setNegativeButton("取消", null)
                dialog.show()
            }
            return true
        }
        if (url.startsWith("weixin://") || url.startsWith("alipay")) {
            try {
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                view.postDelayed({ view.goBack() }, 2000)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        }
        // tenpay pages are reloaded with an explicit Referer header instead of a plain loadUrl.
        if (url.contains("wx.tenpay.com")) {
            val headers = HashMap<String, String>()
            headers["Referer"] = "https://shop.example"
            view.loadUrl(url, headers)
            return true
        }
        // Any other URL is loaded in this WebView directly, and returning true stops the default
        // load from also happening.
        view.loadUrl(url)
        return true
    }
}
