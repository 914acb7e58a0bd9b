/*
 * Drives phone binding. It sends a verification code with a 60-second resend countdown, checks a
 * phone and code pair, and confirms the bind, publishing each outcome through LiveData. Each
 * request goes through ApiService with RxUtils' transformer and is handed to addDisposable. The
 * countdown runs on a java.util.Timer thread, so timer and remainingMillis are guarded by the view
 * model's monitor and every value is sent with postValue. Errors go to errorMessage, except an
 * ApiException with a response from bindPhone, which opens a dialog on the top activity instead.
 */
package com.yg.third_login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cybeto.common.api.ApiService
import com.cybeto.common.dialog.AgreeDialog
import com.cybeto.common.lifecycle.BaseLifecycleViewModel
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.user.PhoneCodeResult
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.net.error.ApiException
import com.cybeto.common.utils.ActivityStack
import java.util.Timer
import kotlin.concurrent.timer

class BindPhoneViewModel : BaseLifecycleViewModel() {

    /**
     * Receives the remaining seconds as text, "59" down to "1", then "" when the countdown ends.
     */
    val timerText = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val phoneCodeResult = MutableLiveData<PhoneCodeResult>()
    val bindResult = MutableLiveData<Any>()

    var timer: Timer? = null
    private val countdownDuration = 60_000L // 60 seconds in milliseconds
    var remainingMillis = countdownDuration

    @Synchronized
    private fun stopTimer() {
        // Resets the count before cancelling. A tick already waiting for the lock will then find
        // timer !== current and do nothing.
        remainingMillis = countdownDuration
        timer?.cancel()
        timer = null
    }

    @Synchronized
    private fun startTimer() {
        // Does nothing while a timer exists. Callers wanting a fresh 60 seconds must call
        // stopTimer first, as sendPhoneCode does.
        if (timer == null) {
            lateinit var current: Timer
            // Non-daemon thread, first run after 0 ms, then every 1000 ms. Because startTimer
            // holds the monitor, the first tick waits until timer = current has run. It then takes
            // 60000 down to 59000 and posts "59". The tick that reaches 0 posts "".
            current = timer("timer", false, 0L, 1000L) {
                synchronized(this@BindPhoneViewModel) {
                    // A task whose timer was stopped or replaced does nothing.
                    if (timer !== current) return@timer
                    remainingMillis -= 1000
                    if (remainingMillis <= 0) {
                        // This cancels the Timer, ending its thread after this tick. Nulling
                        // timer lets the next startTimer create a new one.
                        current.cancel()
                        timer = null
                        remainingMillis = countdownDuration
                        timerText.postValue("")
                    } else {
                        timerText.postValue((remainingMillis / 1000).toString())
                    }
                }
            }
            timer = current
        }
    }

    /**
     * Sends phone, code and enggo as JSON, with a null enggo sent as "".
     */
    fun bindPhone(phone: String, code: String, enggo: String?) {
        val body = RequestBodies.createJsonBody(
            mapOf(
                "phone" to phone,
                "code" to code,
                "enggo" to (enggo ?: "")
            )
        )

        addDisposable(
            RetrofitHolder.retrofit.create(ApiService::class.java)
                .bindPhone(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResult<PhoneCodeResult>>() {
                    override fun handleError(throwable: Throwable?) {
                        // An ApiException that carries a response shows the already-bound dialog.
                        // Any other error posts its message ("" when it has none).
                        if (throwable is ApiException && throwable.response != null) {
                            showAlreadyBoundDialog(throwable)
                        } else {
                            errorMessage.postValue(throwable?.message ?: "")
                        }
                    }

                    override fun handleData(t: CommonResult<PhoneCodeResult>) {
                        // An answer without data ends like an error: the screen's observers take no null.
                        t.model?.let { phoneCodeResult.postValue(it) } ?: errorMessage.postValue("")
                    }
                })
        )
    }

    /**
     * Sends the same body as bindPhone, but to confirmPhoneBind.
     */
    fun submitBindPhone(phone: String, code: String, enggo: String?) {
        val body = RequestBodies.createJsonBody(
            mapOf(
                "phone" to phone,
                "code" to code,
                "enggo" to (enggo ?: "")
            )
        )

        addDisposable(
            RetrofitHolder.retrofit.create(ApiService::class.java)
                .confirmPhoneBind(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResponse>() {
                    // bindResult fires only on success, and its "" value is just a signal. A failure
                    // posts its message ("" when it has none).
                    override fun handleError(throwable: Throwable?) {
                        errorMessage.postValue(throwable?.message ?: "")
                    }

                    override fun handleData(t: CommonResponse) {
                        bindResult.postValue("")
                    }
                })
        )
    }

    /**
     * Restarts the countdown from 60 seconds before the request is sent. The countdown runs
     * whatever the request's result.
     */
    fun sendPhoneCode(phone: String) {
        stopTimer()
        startTimer()

        val body = RequestBodies.createJsonBody(
            mapOf("phone" to phone)
        )

        addDisposable(
            RetrofitHolder.retrofit.create(ApiService::class.java)
                .requestPhoneCaptcha(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(BindPhoneCallback())
        )
    }

    /**
     * An inner class, so it can post to errorMessage. A successful send posts nothing.
     */
    private inner class BindPhoneCallback : ResultObserver<CommonResponse>() {
        override fun handleError(throwable: Throwable?) {
            errorMessage.postValue(throwable?.message ?: "")
        }

        override fun handleData(t: CommonResponse?) {
        }
    }

    /**
     * Works on the top activity from ActivityStack rather than through LiveData. It returns
     * silently if there is no such activity or it is finishing.
     */
    fun showAlreadyBoundDialog(exception: ApiException) {
        val activity = ActivityStack.getInstance().topActivity
        if (activity == null || activity.isFinishing) return
        if (activity is BaseYgLifecycleActivity) {
            activity.hideLoading()
        }

        val dialog = AgreeDialog(activity).setSingleButton(true)
        // The title is a fixed string. The message comes from the server error carried in the
        // exception's response.
        dialog.showMessage("该手机已绑定过微信号", exception.response.data.getErrMessage())
        // The single button only dismisses the dialog.
        dialog.setListener { _ -> dialog.dismiss() }
    }

    override fun onCleared() {
        // Stops the timer before super.onCleared, so no later tick posts a countdown value.
        stopTimer()
        super.onCleared()
    }
}
