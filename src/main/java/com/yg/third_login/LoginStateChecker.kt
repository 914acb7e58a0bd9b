/*
 * Decides login state from persisted cookies. A cookie named "enggo" counts as logged in only
 * while SearchRedirectConfig reports that redirect is not allowed. hasEnggoCookie and isLoggedIn
 * answer this without side effects. checkLoginStatus also starts OneClickLoginManager's login flow
 * whenever it returns false, and reports an analytics event when the cookie exists but redirect is
 * allowed.
 */
package com.yg.third_login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.franmon.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.yg.third_login.aliyun.OneClickLoginManager
import com.cybeto.common.utils.SearchRedirectConfig
import com.cybeto.shop.analytics.AnalyticsTracker

/**
 * 登录状态检查器（统一处理登录状态判断逻辑）
 */
object LoginStateChecker {

    // 检查是否有 enggo cookie
    @JvmStatic
    fun hasEnggoCookie(activity: Context): Boolean {
        val persistor = SharedPrefsCookiePersistor(activity)
        val cookies = persistor.loadAll()
        // The cookie test runs first, so the config is read only when the cookie is present.
        return cookies.any { TextUtils.equals(it.name(), "enggo") } && !SearchRedirectConfig.getInstance().isRedirectAllowed()
    }

    // 是否已登录：有 enggo cookie 且是手机用户 (same check as hasEnggoCookie)
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = hasEnggoCookie(context)

    // 检查登录状态并启动相应流程
    @JvmStatic
    fun checkLoginStatus(activity: Activity): Boolean {
        val persistor = SharedPrefsCookiePersistor(activity)
        val cookies = persistor.loadAll()

        // 检查是否有 enggo cookie
        val hasEnggoCookie = cookies.any { TextUtils.equals(it.name(), "enggo") }

        if (hasEnggoCookie) {
            if (SearchRedirectConfig.getInstance().isRedirectAllowed()) {
                // 已登录但非手机用户，启动一键登录页
                OneClickLoginManager(activity).startLogin()

                // 上报数据到后台
                val map = ArrayMap<String, String>()
                map.put("key", "LoginStatusHaveTokenButNotIsPhoneUser")
                AnalyticsTracker.getInstance().reportEvent(map)
                // Returns false just like the no-cookie branch, so callers cannot tell the two
                // cases apart from the result.
                return false
            } else {
                return true
            }
        } else {
            // 未登录，启动一键登录页
            OneClickLoginManager(activity).startLogin()
            return false
        }
    }
}
