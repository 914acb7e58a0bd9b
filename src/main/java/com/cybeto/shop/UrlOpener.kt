/*
 * Static helpers that start an activity from a nullable Context. openExternal hands the URL to any
 * app that handles ACTION_VIEW. The other two open CommonWebActivity with the URL in the webUrl
 * extra, and one of them also sets web_without_login. With a null context nothing starts.
 */
package com.cybeto.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cybeto.shop.web.CommonWebActivity

object UrlOpener {
    @JvmStatic
    fun openExternal(context: Context?, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context?.startActivity(intent)
    }

    @JvmStatic
    fun openWebPage(context: Context?, url: String) {
        val intent = Intent(context, CommonWebActivity::class.java)
        intent.putExtra("webUrl", url)
        context?.startActivity(intent)
    }

    @JvmStatic
    fun openWebPageWithoutLogin(context: Context?, url: String) {
        val intent = Intent(context, CommonWebActivity::class.java)
        intent.putExtra("webUrl", url)
        intent.putExtra("web_without_login", true)
        context?.startActivity(intent)
    }
}
