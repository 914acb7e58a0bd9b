/*
 * Forwards login-state checks for an activity or context to LoginStateChecker, with
 * checkLoginStatus also callable as a static Java method.
 */
package com.cybeto.shop.ui.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yg.third_login.LoginStateChecker

object ThirdLoginHelper {
    @JvmStatic
    fun checkLoginStatus(activity: FragmentActivity) = LoginStateChecker.checkLoginStatus(activity)
    fun isLoggedIn(activity: Context) = LoginStateChecker.isLoggedIn(activity)
}
