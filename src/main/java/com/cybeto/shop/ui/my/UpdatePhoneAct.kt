/*
 * Rebinds the account's phone number: the user enters a number and a verification code, requests
 * the code through a countdown button, and confirms to post both to rebindPhone. The activity is
 * its own TextWatcher for both input fields, so any edit re-evaluates whether the confirm view is
 * enabled. It is also its own CountDownTextView callback, so each tick and the end of the
 * countdown update the send button. A successful rebind returns the new number under the phone
 * extra and finishes, which SettingAct reads for request code 100.
 */
package com.cybeto.shop.ui.my

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.R
import com.yg.common_view.CountDownTextView
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.model.CommonResponse
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.databinding.ActivityUpdatePhoneBinding

class UpdatePhoneAct : BaseYgLifecycleActivity(), CountDownTextView.Callback, TextWatcher {
    /**
     * Only afterTextChanged does work; the other two watcher methods are required by the interface
     * and left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Enable confirm only with an 11-digit phone number and a non-empty code
        mBinding.tvTitle.isEnabled = mBinding.etCode.text.length == 11 && mBinding.etContent.text.length > 0
    }

    lateinit var mBinding: ActivityUpdatePhoneBinding

    private fun initView() {
        mBinding.tvTitle.setOnClickListener { bindPhone() }
        // Setting the callback routes onTick2 and onFinish2 from this countdown view back to the
        // activity.
        mBinding.sendSms.callback = this
        mBinding.sendSms.setOnClickListener { sendVerificationCode() }
        mBinding.ivIcon.setOnClickListener { finish() }
        mBinding.etContent.addTextChangedListener(this)
        mBinding.etCode.addTextChangedListener(this)
        // Focus starts in etCode, the phone number field.
        mBinding.etCode.requestFocus()
    }

    private fun bindPhone() {
        AnalyticsTracker.getInstance().trackClick("user_phone", "confirm_bind")
        // Both values are sent as typed; nothing here checks the code beyond the non-empty test
        // that enables the confirm view.
        val map: MutableMap<String, Any> = ArrayMap()
        map["phone"] = mBinding.etCode.text.toString()
        map["code"] = mBinding.etContent.text.toString()
        addDisposable(
            RetrofitHolder.retrofit.create(com.cybeto.common.api.ApiService::class.java)
                .rebindPhone(RequestBodies.createJsonBody(map))
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(
                    object :
                        ResultObserver<CommonResponse>() {
                        override fun handleData(result: CommonResponse) {
                            val intent = Intent()
                            // The number is read again from the field when the response arrives
                            // rather than from the map, so the field's content at that moment is
                            // what is returned.
                            intent.putExtra("phone", mBinding.etCode.text.toString())
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                        override fun handleError(t: Throwable) {
                            // On failure the screen stays open with its inputs intact, so the user
                            // can retry.
                            ToastUtils.showShort(t.message)
                        }

                    }
                )
        )
    }

    private fun sendVerificationCode() {
        AnalyticsTracker.getInstance().trackClick("user_phone", "verification_code")
        val map: MutableMap<String, Any> = ArrayMap()
        map["phone"] = mBinding.etCode.text.toString()
        // The button is disabled and the countdown of 60 started before the request is sent, so
        // further taps cannot send another request until onFinish2 re-enables it.
        mBinding.sendSms.isEnabled = false
        mBinding.sendSms.startCountDown(60)
        addDisposable(
            RetrofitHolder.retrofit.create(com.cybeto.common.api.ApiService::class.java)
                .requestPhoneCaptcha(RequestBodies.createJsonBody(map))
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(
                    SendCodeCallback()
                )
        )
    }

    /**
     * A failed send shows its message; neither outcome changes the countdown.
     */
    class SendCodeCallback : ResultObserver<CommonResponse>() {
        /**
         * SendCodeCallback is nested, not inner, so it holds no reference to the activity.
         */
        override fun handleError(t: Throwable) {
            ToastUtils.showShort(t.message)
        }

        override fun handleData(result: CommonResponse) {

        }
    }

    /**
     * Called when the countdown ends: re-enables sending and shows the retry label in the text_22
     * colour.
     */
    override fun onFinish2(view: CountDownTextView) {
        mBinding.sendSms.isEnabled = true
        mBinding.sendSms.text = "重新获取"
        mBinding.sendSms.setTextColor(ContextCompat.getColor(this, R.color.text_22))
    }

    override fun onTick2(view: CountDownTextView, remaining: Long) {
        // The remaining count from the countdown is appended to the retry label, shown in the
        // text_bb colour while sending is disabled.
        mBinding.sendSms.text = "重新获取 $remaining"
        mBinding.sendSms.setTextColor(ContextCompat.getColor(this, R.color.text_bb))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Records the page view each time the screen resumes.
        AnalyticsTracker.getInstance().trackPageView("user_phone")
    }
}
