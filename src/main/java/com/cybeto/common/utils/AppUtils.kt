package com.cybeto.common.utils

import android.content.Context
import android.net.Uri
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.net.EnvManager
import com.franmon.persistentcookiejar.persistence.SharedPrefsCookiePersistor

/**
 * H5 page urls and the session token (the enggo cookie) they carry.
 */
object AppUtils {

    /**
     * The H5 page for an app path: "/detail&product_id=1" gives
     * "<web url>/?redirect_name=detail&product_id=1".
     */
    fun toUrl(path: String): String = EnvManager.getWebUrl() + "/?redirect_name=" + path.removePrefix("/")

    /**
     * The H5 customise page; callers append "&..." parameters.
     */
    fun baseUrl(): String = EnvManager.getWebUrl() + "/?"

    /**
     * The session token: the value of the enggo cookie the server set, or "".
     */
    fun getEnggo(context: Context): String =
        SharedPrefsCookiePersistor(context).loadAll().firstOrNull { it.name() == "enggo" }?.value() ?: ""

    /**
     * Adds the enggo parameter with the current token, e.g. "a?x=1" gives "a?x=1&enggo=<token>".
     */
    fun appendEnggo(url: String?): String? {
        if (url == null) return null
        val separator = if (url.contains("?")) "&" else "?"
        return url + separator + "enggo=" + getEnggo(BaseApp.getAppHolder())
    }

    /**
     * The url with its enggo parameter set to the current token (added when missing), so a reload
     * after a new sign-in carries the new session.
     */
    fun decorateUrl(url: String): String {
        val old = Uri.parse(url).getQueryParameter("enggo") ?: return appendEnggo(url) ?: url
        return url.replace("enggo=$old", "enggo=" + getEnggo(BaseApp.getAppHolder()))
    }
}
