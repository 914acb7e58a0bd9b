/*
 * Logs in with a phone number and code, and requests login codes. A login result sets loginSuccess
 * with setValue, which LiveData allows only on the main thread, so both callbacks depend on
 * RxUtils.schedulersTransformer delivering there. On success it shows a toast, saves the phone
 * under "test_phone", records "agree_protocol" as true, and posts FlagHolder(true) on the default
 * EventBus. On failure it sets loginSuccess to false and toasts the error message.
 */
package com.yg.third_login.viewmodel

import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.lifecycle.BaseLifecycleViewModel
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.prefs.PrefsHelper
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseLifecycleViewModel() {

    /**
     * Receives true after a successful login and false after a failed one.
     */
    val loginSuccess = MutableLiveData<Boolean>()

    fun login(phone: String, code: String) {
        val params = ArrayMap<String, Any>()
        params["phone"] = phone
        params["code"] = code

        addDisposable(
            RetrofitHolder.retrofit.create(ApiService::class.java).loginByPhone(RequestBodies.createJsonBody(params))
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResponse>() {
                    override fun handleError(throwable: Throwable) {
                        loginSuccess.value = false
                        ToastUtils.showShort(throwable.message)
                    }

                    override fun handleData(result: CommonResponse) {
                        loginSuccess.value = true
                        ToastUtils.showShort("登录成功")
                        // params["phone"] is the phone argument stored above, so the saved value
                        // equals what was sent.
                        PrefsHelper.putValue("test_phone", params["phone"])
                        PrefsHelper.putValue("agree_protocol", true)

                        // Subscribers on the default EventBus learn of the login through
                        // FlagHolder(true), in addition to loginSuccess observers.
                        EventBus.getDefault().post(FlagHolder(true))
                    }
                })
        )
    }

    fun sendCode(phone: String) {
        // TextUtils.isEmpty is true for both null and "", so no request is made and no toast is
        // shown in that case.
        if (TextUtils.isEmpty(phone)) return
        val body = ArrayMap<String, Any>()
        body["phone"] = phone

        addDisposable(
            RetrofitHolder.retrofit.create(ApiService::class.java).requestPhoneCaptcha(
                RequestBodies.createJsonBody(body)
            ).compose(RxUtils.schedulersTransformer())
                .subscribeWith(LoginSilentCallback())
        )
    }

    /**
     * A successful send is ignored; an error is shown to the user as a toast.
     */
    private class LoginSilentCallback : ResultObserver<CommonResponse>() {
        override fun handleError(throwable: Throwable) {
            ToastUtils.showShort(throwable.message)
        }

        /**
         * Left empty: a successful send changes no state.
         */
        override fun handleData(result: CommonResponse) {
        }
    }
}
