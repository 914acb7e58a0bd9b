/*
 * One TokenResultListener receives the results of both the environment check and the token fetch
 * and tells them apart by result code. authHelper is stored before checkEnvAvailable runs, so the
 * listener can reach the helper. When the server accepts the token, the flow ends in an EventBus
 * FlagHolder(true) post or in BindPhoneActivity. A network error shows a toast and falls back to
 * the SMS page.
 */
package com.yg.third_login.aliyun

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.yg.third_login.ui.BindPhoneActivity
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.model.CommonInitMo
import com.cybeto.common.model.CommonResult
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.prefs.PrefsHelper
import org.greenrobot.eventbus.EventBus

/**
 * 一键登录：号码认证 SDK 先检查环境，可用时拉起授权页取号，再用号码 token 调 /oauth/phone/auto/login。
 * 环境不可用、取号失败或用户切换其他登录方式时，打开短信验证码登录页 AliYunLoginActivity。
 */
class OneClickLoginManager(private val activity: Activity) {

    /**
     * Null until startLogin runs; every use goes through a safe call.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    fun startLogin() {
        authHelper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                // A result that does not parse is ignored, and so is any code other than the two
                // handled below, which leaves the attempt stopped with no fallback.
                val tokenRet = TokenRet.fromJson(ret) ?: return
                when (tokenRet.code) {
                    // 环境可用：拉起授权页
                    ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS -> authHelper?.getLoginToken(activity, 5000)
                    // 取号成功
                    ResultCode.CODE_SUCCESS -> {
                        // The authorisation page is closed before the network call, so the app's
                        // own screen shows while the server answers.
                        authHelper?.quitLoginPage()
                        loginByToken(tokenRet.token)
                    }
                }
            }

            override fun onTokenFailed(ret: String?) {
                // Every failure closes the page first, whichever way it is then handled.
                authHelper?.quitLoginPage()
                // Closing the authorisation page ends the sign-in; any other failure falls back.
                if (TokenRet.fromJson(ret)?.code != ResultCode.CODE_ERROR_USER_CANCEL) {
                    openSmsLogin()
                }
            }
        })
        authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    private fun openSmsLogin() {
        activity.startActivity(Intent(activity, AliYunLoginActivity::class.java))
    }

    /**
     * The answer is handled as the WeChat sign-in's: a phone user is signed in, any other account
     * binds a phone first.
     */
    private fun loginByToken(token: String?) {
        // A missing token is sent as an empty string rather than left out, so the server decides
        // how to reject it.
        val body = RequestBodies.createJsonBody(mapOf("token" to (token ?: "")))
        RetrofitHolder.retrofit.create(ApiService::class.java).autoLoginByPhone(body)
            .compose(RxUtils.schedulersTransformer())
            .subscribeWith(object : ResultObserver<CommonResult<CommonInitMo>>() {
                override fun handleError(t: Throwable) {
                    ToastUtils.showShort(t.message)
                    openSmsLogin()
                }

                // A response without a model is dropped silently: no toast and no fallback page.
                override fun handleData(t: CommonResult<CommonInitMo>?) {
                    val mo = t?.model ?: return
                    if (mo.isPhoneUser()) {
                        // A phone user counts as having accepted the protocol. The flag is stored
                        // before the FlagHolder post, so subscribers that read it already see
                        // true.
                        PrefsHelper.putValue("agree_protocol", true)
                        EventBus.getDefault().post(FlagHolder(true))
                    } else {
                        val intent = Intent(activity, BindPhoneActivity::class.java)
                        // The account's token travels with the intent, so BindPhoneActivity can
                        // bind a phone to that same account.
                        intent.putExtra("token", mo.getToken())
                        activity.startActivity(intent)
                    }
                }
            })
    }
}
