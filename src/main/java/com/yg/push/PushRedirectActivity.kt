/*
 * Entry point for push taps. It reads the "jumpUrl" extra, makes sure the main screen is started,
 * opens the target through ACTION_VIEW and finishes at once. A non-empty "channel" query parameter
 * on the URL is copied into the app holder.
 */
package com.yg.push

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.utils.ActivityStack

class PushRedirectActivity : BaseYgLifecycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleJumpUrl()
    }

    private fun handleJumpUrl() {
        val jumpUrl = intent.getStringExtra("jumpUrl") ?: ""
        var channel = ""
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName("com.cybeto.shop.ui.main.MainNewActivity") as Class<Activity>
        val isMainTask = ActivityStack.getInstance().hasActivity(clazz)
        if (!TextUtils.isEmpty(jumpUrl)) {
            val uri = Uri.parse(jumpUrl)
            channel = uri.getQueryParameter("channel") ?: ""
            if (!TextUtils.isEmpty(channel)) {
                BaseApp.getAppHolder().channel = channel
            }
            if (!isMainTask) {
                // The main screen is started before jumpUrl, so the target screen is launched
                // after it and on top of it.
                openUrl("demoapp://shop/main?switchTab=0")
            }
            openUrl(jumpUrl)
        } else {
            if (!isMainTask) {
                openUrl("demoapp://shop/main?switchTab=0")
            }
        }
        finish()
    }

    /**
     * 通过 ACTION_VIEW 打开跳转链接
     */
    fun openUrl(jumpUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(jumpUrl))
        // When no handler matches the URI, nothing opens; the exception is dropped so finish still
        // runs.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
