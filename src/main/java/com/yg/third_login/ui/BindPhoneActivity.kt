/*
 * Lets a user who signed in with a third-party token link a phone number by SMS code, and offers
 * an account merge when that phone is already registered. Button clicks validate the fields and
 * call BindPhoneViewModel, and results return through four LiveData observers: timerText drives
 * the code button label, phoneCodeResult ends the bind or opens MergeDialog, bindResult ends the
 * merge, and errorMessage hides loading and shows a toast. Agreeing to merge shows MergingDialog
 * and submits the stored merge code with the same token. Each successful close posts
 * FlagHolder(true) on EventBus first.
 */
package com.yg.third_login.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorvalor.library.KeyboardTouchListener
import com.lorvalor.library.KeyboardUtil
import com.yg.third_login.R
import com.yg.third_login.databinding.ActivityBindAccountBinding
import com.yg.third_login.viewmodel.BindPhoneViewModel
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.view2.getActivityColor
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.setDebouncedClickListener
import com.cybeto.common.view2.visible
import com.cybeto.common.ktx.ext.listener.addTextWatcher
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.model.user.PhoneCodeResult
import com.cybeto.shop.analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : BaseYgAct() {

    lateinit var binding: ActivityBindAccountBinding
    lateinit var mViewModel: BindPhoneViewModel
    var mergingDialog: MergingDialog?=null
    /**
     * Holds result.code from a bind that needs confirmation; stays 0 until then and is sent as the
     * code argument of submitBindPhone.
     */
    var mergeCode:Int=0
    /**
     * Read once on first use; null when the launching intent has no "token" extra, and passed
     * unchanged to both bind calls.
     */
    val token: String? by lazy {
        intent.getStringExtra("token")
    }
    lateinit var keyboardUtil: KeyboardUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .init()
        binding = ActivityBindAccountBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this).get(BindPhoneViewModel::class.java)
        setContentView(binding.root)

        observeViewModel()
        // Run once before any edits so the empty fields start with the code button hidden and the
        // disabled login background.
        updateButtonState()

        binding.ivNav.setDebouncedClickListener {
            finish()
        }
        binding.tvLogin.setDebouncedClickListener {
            // Only the phone format and a non-empty code are checked here; the code's content is
            // not checked locally.
            if (!RegexUtils.isMobileExact(binding.etPhone.text.toString())) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setDebouncedClickListener
            }
            if (binding.etCode.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setDebouncedClickListener
            }

            // Loading is cleared in handleBindResult or showError, whichever LiveData answers.
            showLoading()
            AnalyticsTracker.getInstance().trackClick("thirdparty_bind_phone","to_sign_up")
            mViewModel.bindPhone(binding.etPhone.text.toString(), binding.etCode.text.toString(),token)

        }
        binding.tvAgainCode.setDebouncedClickListener {

            if (binding.etPhone.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入手机号")
                return@setDebouncedClickListener

            }
            if (!RegexUtils.isMobileExact(binding.etPhone.text.toString())) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setDebouncedClickListener
            }
            // The label equals the idle text only when timerText is empty, so taps during a
            // countdown send nothing.
            if (binding.tvAgainCode.text.toString() != "获取验证码") {
                return@setDebouncedClickListener
            }
            AnalyticsTracker.getInstance().trackClick("thirdparty_bind_phone","verification_code")
            mViewModel.sendPhoneCode(binding.etPhone.text.toString())
        }


        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackPageView("thirdparty_bind_phone")
    }

    override fun getUploadUrl(): String {
        return "thirdparty_bind_phone"
    }

    private fun setupListeners() {

        keyboardUtil = KeyboardUtil(this)
        binding.etPhone.setOnTouchListener(KeyboardTouchListener(keyboardUtil,1))
        binding.etCode.setOnTouchListener(KeyboardTouchListener(keyboardUtil,1))
        // Both fields recheck the button state after every edit.
        binding.etPhone.addTextWatcher {
            setAfterTextChangedListener{
                updateButtonState()
            }
        }
        binding.etCode.addTextWatcher {
            setAfterTextChangedListener{
                updateButtonState()
            }
        }
    }

    /**
     * The code button shows only for a phone that passes RegexUtils.isMobileExact. The login background tracks
     * only whether both fields are non-empty.
     */
    private fun updateButtonState() {
        if (RegexUtils.isMobileExact(binding.etPhone.text.toString())) {
            binding.tvAgainCode.visible()

        } else {
            binding.tvAgainCode.gone()
        }

        if (binding.etPhone.text.toString().isNotEmpty() && binding.etCode.text.toString()
                .isNotEmpty()
        ) {

            binding.tvLogin.setBackgroundResource(R.drawable.bg_gradient_4a4a_3636_corner20)

        } else {

            binding.tvLogin.setBackgroundResource(R.drawable.bg_rect_red_btn_corner20_disabled)

        }
    }

    private fun observeViewModel() {
        mViewModel.timerText.observe(this) { text ->
            updateCodeButton(text)
        }

        // phoneCodeResult carries the bind outcome, so it is routed to handleBindResult.
        mViewModel.phoneCodeResult.observe(this) { result ->
            handleBindResult(result)
        }

        mViewModel.bindResult.observe(this) { result ->
            handleMergeResult(result)
        }

        mViewModel.errorMessage.observe(this) { error ->
            showError(error)
        }
    }

    private fun updateCodeButton(text: String) {
        // Empty timer text means no countdown is running, and the idle label set here is the one
        // the code button click checks for; otherwise a timer text of 30 shows as "重新获取 30".
        if (text.isEmpty()) {
            binding.tvAgainCode.text = "获取验证码"
            binding.tvAgainCode.setTextColor(getActivityColor(R.color.text_22))
        } else {
            binding.tvAgainCode.setTextColor(getActivityColor(R.color.text_bb))
            binding.tvAgainCode.text = "重新获取 $text"
        }
    }

    private fun handleBindResult(result: PhoneCodeResult) {
        hideLoading()

        // needConfirmCombine means the phone is already registered, so its code is kept for the
        // later merge submission instead of finishing now.
        if (result.needConfirmCombine) {
            mergeCode=result.code
            showCombineDialog()
        } else {
            // Posted before finish so EventBus subscribers receive the success flag.
            EventBus.getDefault().post(FlagHolder(true))
            finish()

        }
    }

    private fun handleMergeResult(result: Any?) {
        // While the merging dialog still shows its agree control, the activity stays open and
        // leaves closing to that dialog's onAgree.
        if(mergingDialog?.isAgreeVisible() == true){
            return
        }
        mergingDialog?.startCountDown()
        mergingDialog?.dismissAllowingStateLoss()
        EventBus.getDefault().post(FlagHolder(true))
        finish()
    }

    private fun showError(error: String) {
        hideLoading()
        ToastUtils.showShort(error)
    }

    private fun showCombineDialog() {
        AnalyticsTracker.getInstance().trackEvent("thirdparty_bind_phone","combine_history")
        val fragment =
            MergeDialog.newInstance("你的手机号已被注册\n是否合并账号数据？", "合并后您绑定过手机号的其他账号数据将同步至手机账号下:\n\n" +
                        "1.优惠券数据将同步至手机号帐号下;\n\n" +
                        "2.达人佣金将同步至手机账号下;\n\n" +
                        "3.零钱将取两个账号中最大的作为合并后账号的零钱;")
        fragment.show(supportFragmentManager, "MergeDialog")
        fragment.setProtocolClickListener(object : MergeDialog.ProtocolClickListener {
            override fun onAgree() {
                AnalyticsTracker.getInstance().trackEvent("thirdparty_bind_phone","confirm_combine_history")
                fragment.dismissAllowingStateLoss()
                showMergingDialog()
            }

            override fun onDisagree() {
                AnalyticsTracker.getInstance().trackEvent("thirdparty_bind_phone","cancel_combine_history")
                fragment.dismissAllowingStateLoss()
                // Declining closes the screen without binding and without posting FlagHolder.
                finish()
            }
        })
    }

    private fun showMergingDialog() {
        AnalyticsTracker.getInstance().trackEvent("thirdparty_bind_phone","over_ten_secs")
        mergingDialog = MergingDialog()
        mergingDialog?.show(supportFragmentManager, "MergingDialog")
        // Reuses the MergeDialog listener interface; only agreeing does anything here.
        mergingDialog?.setProtocolClickListener(object : MergeDialog.ProtocolClickListener {
            override fun onAgree() {
                AnalyticsTracker.getInstance().trackEvent("thirdparty_bind_phone","over_ten_secs")
                finish()
            }

            override fun onDisagree() {
            }
        })
        // Submitted after the dialog is shown, so bindResult or errorMessage arrives while it is
        // on screen; mergeCode goes where an SMS code would.
        mViewModel.submitBindPhone(binding.etPhone.text.toString(), mergeCode.toString(),token)
    }
}
