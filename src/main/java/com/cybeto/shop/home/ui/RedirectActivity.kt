/*
 * Forwards an incoming jumpUrl extra and then closes itself. Home-site http URLs open the main
 * screen on tab 0, and other http URLs go to ProductRouter. Any other scheme is opened as a deep
 * link after its channel query parameter is stored, and the main screen is started first when it
 * is not in the activity stack. Without a jumpUrl, only the main screen is opened, and only if it
 * is not already running.
 */
package com.cybeto.shop.home.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.utils.ActivityStack
import com.cybeto.common.utils.ProductRouter

class RedirectActivity : BaseYgLifecycleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleJumpUrl()
    }

    private fun handleJumpUrl() {
        var jumpUrl = intent.getStringExtra("jumpUrl")
        jumpUrl = jumpUrl ?: ""
        val stringClass = "com.cybeto.shop.ui.main.MainNewActivity"
        val activity =
            ActivityStack.getInstance().hasActivity(Class.forName(stringClass))
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (jumpUrl.startsWith("http")) {
                when (jumpUrl) {
                    "http://shop-home.example/", "http://shop-home.example", "https://shop-home.example", "https://shop-home.example/" -> openDeepLink(
                        "cybeto://shop/main?switchTab=0"
                    )

                    else -> ProductRouter.instance.open(this@RedirectActivity, jumpUrl)
                }
            } else {
                val channel = Uri.parse(jumpUrl).getQueryParameter("channel")
                val channelStr = channel ?: ""
                if (!TextUtils.isEmpty(channelStr)) {
                    BaseApp.getAppHolder().channel = channelStr
                }
                // Starting the main screen before the deep link places the link's screen above it.
                if (!activity) {
                    openDeepLink("cybeto://shop/main?switchTab=0")
                }
                openDeepLink(jumpUrl)
            }
        } else if (!activity) {
            openDeepLink("cybeto://shop/main?switchTab=0")
        }
        // Runs on every path, so this activity never stays on screen.
        finish()
    }

    fun openDeepLink(jumpUrl: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(jumpUrl)
        startActivity(intent)
    }
}
