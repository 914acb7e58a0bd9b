/*
 * Runs a login screen that offers phone-plus-code login through LoginViewModel and WeChat
 * authorization through the WeChat SDK, and closes itself once the ViewModel's loginSuccess
 * LiveData emits true. Both login paths are gated by the in-screen protocol checkbox; while it is
 * unchecked, tapping login shakes the protocol row and shows a toast instead. A KeyValue event on
 * EventBus carries a third-party code and type, which are posted to the server. A persistence flag
 * is set for phone users, and others go to BindPhoneActivity with a token. Two keyboard listeners
 * move the input block's bottom margin as keyboards show and hide.
 */
package com.yg.third_login.aliyun

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorvalor.library.KeyboardTouchListener
import com.lorvalor.library.KeyboardUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yg.common_view.CountDownTextView
import com.yg.third_login.ProtocolLinkHelper
import com.yg.third_login.R
import com.yg.third_login.databinding.ActivityAliYunLoginBinding
import com.yg.third_login.ui.BindPhoneActivity
import com.yg.third_login.viewmodel.LoginViewModel
import com.cybeto.common.api.ApiService
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.data.KeyValue
import com.cybeto.common.prefs.PrefsHelper
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.model.CommonInitMo
import com.cybeto.common.model.CommonResult
import com.cybeto.common.net.RequestBodies
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.ClickThrottle
import com.cybeto.common.utils.DisplayUtils
import com.cybeto.common.utils.KeyboardHeightObserver
import com.cybeto.common.utils.TouchAreaUtils
import com.cybeto.common.view2.dpToPxFloat
import com.cybeto.shop.analytics.AnalyticsTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own click listener, text watcher and countdown callback, so one onClick and
 * one afterTextChanged serve every registered view.
 */
class AliYunLoginActivity : BaseYgAct(),
    View.OnClickListener,
    TextWatcher,
    CountDownTextView.Callback {

    lateinit var mBinding: ActivityAliYunLoginBinding
    lateinit var mLoginViewModel: LoginViewModel
    /**
     * Starts false on each new instance and changes only in onProtocolCheckClick;
     * handleLoginAction refuses both login types while it is false.
     */
    var protocolChecked: Boolean = false
    /**
     * Replaced on every startWechatLogin call; the refresh receiver reads this field when it
     * fires, so it registers whichever instance is current.
     */
    var wxApi: IWXAPI? = null
        private set
    private var keyboardHelper: KeyboardHeightObserver? = null
    lateinit var keyboardUtil: KeyboardUtil
    private var wxRefreshReceiver: BroadcastReceiver? = null

    /**
     * These values are the type codes passed to handleLoginAction from onClick.
     */
    private val loginTypeWechat = 1
    private val loginTypeCode = 2

    /**
     * Counts the swings left in a shake; shakeLoginView animates only while it is zero or more,
     * and continueShake lowers it by one per swing.
     */
    var shakeRemaining: Int = 4

    /**
     * Observing with the activity as lifecycle owner delivers results only while the screen is
     * active; a false value is ignored.
     */
    private fun observeLoginSuccess() {
        this.mLoginViewModel.loginSuccess.observe(this) { success ->
            onLoginSuccess(
                success
            )
        }
    }

    private fun onLoginSuccess(success: Boolean) {
        if (success) {
            this.finish()
        }
    }

    /**
     * Starting from 6, set by handleLoginAction, this traces 6, 5, ... 0 for seven 50 ms
     * animations alternating between +width and -width; at -1 the chain stops.
     */
    fun shakeLoginView(width: Float = dpToPxFloat(2f)) {
        if (shakeRemaining >= 0) {
            mBinding.includeProtocol.root.animate().translationX(width)
                .setDuration(50).withEndAction { this.continueShake(width) }
                .start()
        }
    }

    // Each step swings back the other way until the remaining count runs out
    private fun continueShake(width: Float) {
        // Decrementing before the recursive call is what ends the chain; without it the row would
        // swing forever.
        shakeRemaining--
        shakeLoginView(-width)
    }

    private fun onKeyboardMaskClick(v: View?) {
        keyboardUtil.hideAllKeyBoard()
    }

    /**
     * The analytics label describes the action taken, so "cancel" is sent when the box was checked
     * and is being cleared; the flag flips after the icon changes.
     */
    private fun onProtocolCheckClick(v: View?) {
        if (this.protocolChecked) {
            AnalyticsTracker.getInstance().trackEvent("other_login_page", "read_privacy", "cancel")
            mBinding.includeProtocol.ivProtocol.setImageResource(R.drawable.ic_login_protocol_uncheck)
        } else {
            AnalyticsTracker.getInstance().trackEvent("other_login_page", "read_privacy", "confirm")
            mBinding.includeProtocol.ivProtocol.setImageResource(R.drawable.ic_login_protocol_check)
        }
        this.protocolChecked = !this.protocolChecked
    }

    //软键盘被遮挡的处理
    private fun adjustButtonMargin(mode: Int, text: EditText?) {
        // A mode of 2 from KeyboardUtil gives a 20 dp bottom margin; any other mode gives 50 dp.
        // The EditText argument is not read.
        if (2 == mode) {
            val buttonLayoutParams = mBinding.llInput.layoutParams as RelativeLayout.LayoutParams
            buttonLayoutParams.bottomMargin = DisplayUtils.dpToPx(this, 20)
            mBinding.llInput.layoutParams = buttonLayoutParams
        } else {
            val buttonLayoutParams = mBinding.llInput.layoutParams as RelativeLayout.LayoutParams
            buttonLayoutParams.bottomMargin = DisplayUtils.dpToPx(this, 50)
            mBinding.llInput.layoutParams = buttonLayoutParams
        }
    }

    private fun setupProtocolText() {
        // The text is drawn in translucent white before ProtocolLinkHelper binds the two bracketed
        // titles in the string to this TextView.
        mBinding.includeProtocol.tvProtocol.setTextColor(Color.parseColor("#66FFFFFF"))
        ProtocolLinkHelper.bindProtocolLinks(
            "已阅读同意《示例隐私政策》 《示例服务使用协议》，未注册的手机号将自动完成账号注册",
            mBinding.includeProtocol.tvProtocol,
            this
        )
    }

    private fun setupKeyboardListener() {
        // When the keyboard shows, the margin is fixed at 20 dp. When it hides, the margin becomes
        // the reported height minus llInput's height; for example, 300 − 200 gives 100 px.
        keyboardHelper = KeyboardHeightObserver(this)
        keyboardHelper?.setKeyboardListener(object : KeyboardHeightObserver.KeyboardListener {
            override fun onKeyboardShown(height: Int) {
                val buttonLayoutParams =
                    mBinding.llInput.layoutParams as RelativeLayout.LayoutParams
                buttonLayoutParams.bottomMargin = DisplayUtils.dpToPx(this@AliYunLoginActivity, 20)
                mBinding.llInput.layoutParams = buttonLayoutParams
            }

            override fun onKeyboardHidden(height: Int) {
                val buttonLayoutParams =
                    mBinding.llInput.layoutParams as RelativeLayout.LayoutParams
                buttonLayoutParams.bottomMargin = height - mBinding.llInput.height
                mBinding.llInput.layoutParams = buttonLayoutParams
            }
        })
    }

    private fun startWechatLogin() {
        // This is the persisted "agree_protocol" flag, separate from the on-screen checkbox;
        // onEvent sets it to true after a phone-user login, and without it WeChat login stops with
        // a toast.
        if (!PrefsHelper.getBoolean("agree_protocol", false)) {
            ToastUtils.showShort("请退出app，同意隐私政策后再操作")
            return
        }

        // A fresh API object is built on each call; if WeChat is not installed, the method returns
        // silently with no toast.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            return
        }

        // Registers again whenever WeChat broadcasts ACTION_REFRESH_WXAPP, so the registration
        // survives a WeChat refresh. The receiver is registered once (the broadcast comes from the
        // WeChat app, hence exported) and unregistered in onDestroy.
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        if (wxRefreshReceiver == null) {
            val intentFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    wxApi?.registerApp("YOUR_WECHAT_APP_ID")
                }
            }
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
            wxRefreshReceiver = receiver
        }

        // snsapi_userinfo asks WeChat for user-info authorization, and the state string is
        // returned unchanged in WeChat's auth response.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "enggo_wx_login"

        wxApi?.sendReq(req)
    }

    /**
     * The checkbox test comes first for both types; resetting shakeRemaining to 6 makes every
     * refused tap produce a full seven-swing shake.
     */
    fun handleLoginAction(type: Int) {
        if (!protocolChecked) {
            shakeRemaining = 6
            shakeLoginView()
            ToastUtils.showShort("请先阅读并同意平台协议")
            return
        }

        when (type) {
            loginTypeWechat -> {
                startWechatLogin()
            }

            loginTypeCode -> {
                // The phone and code are sent as typed; success comes back through loginSuccess,
                // which finishes the screen.
                mLoginViewModel.login(mBinding.etPhone.text.toString(), mBinding.etCode.text.toString())
            }
        }
    }

    /**
     * Both fields share this watcher, so it reruns on any edit to either. A phone of exactly 11
     * characters shows the resend-code button; any other length hides it.
     */
    override fun afterTextChanged(s: Editable?) {
        if (mBinding.etPhone.text.length == 11) {
            mBinding.tvAgainCode.visibility = View.VISIBLE
        } else {
            mBinding.tvAgainCode.visibility = View.GONE
        }

        mBinding.tvLogin.isEnabled = mBinding.etPhone.text.length == 11 && mBinding.etCode.text.isNotEmpty()

        // Login is enabled with solid white text only when the phone has 11 characters and the
        // code is non-empty; for example, 10 digits leave it disabled with half-transparent text.
        if (mBinding.etPhone.text.length == 11 && mBinding.etCode.text.isNotEmpty()) {
            mBinding.tvLogin.isEnabled = true
            mBinding.tvLogin.setTextColor(Color.parseColor("#ffffff"))

        } else {
            mBinding.tvLogin.isEnabled = false
            mBinding.tvLogin.setTextColor(Color.parseColor("#80ffffff"))
        }
    }

    /**
     * This re-enables the code button that the tv_again_code click disabled before starting the
     * countdown.
     */
    override fun onFinish2(countDownTextView: CountDownTextView?) {
        mBinding.tvAgainCode.isEnabled = true
        mBinding.tvAgainCode.text = "重新获取"
        mBinding.tvAgainCode.setTextColor(ContextCompat.getColor(this, R.color.text_22))
    }

    /**
     * millisUntilFinished is appended to the label exactly as CountDownTextView reports it, with
     * no unit conversion here.
     */
    override fun onTick2(countDownTextView: CountDownTextView?, millisUntilFinished: Long) {
        mBinding.tvAgainCode.text = "重新获取 $millisUntilFinished"
        mBinding.tvAgainCode.setTextColor(ContextCompat.getColor(this, R.color.text_bb))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is required for onEvent to receive KeyValue posts and is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        mBinding = ActivityAliYunLoginBinding.inflate(layoutInflater)
        setContentView(this.mBinding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .init()

        this.mBinding.ivClose.setOnClickListener(this)
        this.mBinding.ivWx.setOnClickListener(this)
        this.mBinding.ivDy.setOnClickListener(this)
        this.mBinding.tvLogin.setOnClickListener(this)
        this.mBinding.tvLogin.setTextColor(Color.parseColor("#80ffffff"))
        this.mBinding.etPhone.addTextChangedListener(this)
        this.mBinding.etCode.addTextChangedListener(this)
        this.mBinding.bgView.setOnClickListener { v -> this.onKeyboardMaskClick(v) }
        this.mBinding.includeProtocol.ivProtocol.setOnClickListener { v -> this.onProtocolCheckClick(v) }
        this.mBinding.tvAgainCode.setCallback(this)
        this.mBinding.tvAgainCode.setOnClickListener(this)
        TouchAreaUtils.expandTouchArea(this.mBinding.includeProtocol.ivProtocol, 500)

        // The ViewModel must exist before observeLoginSuccess and before any click can reach login
        // or sendCode.
        this.mLoginViewModel = ViewModelProvider(this).get(
            LoginViewModel::class.java
        )
        this.observeLoginSuccess()
        this.setupProtocolText()
        this.setupKeyboardListener()

        // keyboardUtil is lateinit and is read in onKeyDown, so it has to be assigned here in
        // onCreate.
        keyboardUtil = KeyboardUtil(this)
        keyboardUtil.setKeyBoardStateChangeListener { mode: Int, text: EditText? ->
            this.adjustButtonMargin(
                mode,
                text
            )
        }

        this.mBinding.etPhone.setOnTouchListener(
            KeyboardTouchListener(
                keyboardUtil,
                1
            )
        )
        this.mBinding.etCode.setOnTouchListener(
            KeyboardTouchListener(
                keyboardUtil,
                1
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        keyboardHelper?.removeLayoutListener()
        // The receiver exists only if startWechatLogin reached registration, so unregistering is
        // skipped otherwise.
        wxRefreshReceiver?.let { unregisterReceiver(it) }
    }

    // Third-party auth result: exchange the code with the server
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(keyValue: KeyValue?) {
        // A null or empty key is ignored entirely: no loading indicator and no request.
        if (!TextUtils.isEmpty(keyValue?.key)) {

            showLoading()

            val dataMap: MutableMap<String, Any?> = ArrayMap()
            dataMap["code"] = keyValue?.key
            dataMap["type"] = keyValue?.value

            val subscribe = RetrofitHolder.getRetrofit().create(
                ApiService::class.java
            )
                .loginThirdParty(RequestBodies.createJsonBody(dataMap)).compose(
                    RxUtils.schedulersTransformer()
                ).subscribeWith(object :
                ResultObserver<CommonResult<CommonInitMo>>() {
                    override fun handleError(t: Throwable) {
                        hideLoading()
                        ToastUtils.showShort(t.message)
                    }

                    override fun handleData(t: CommonResult<CommonInitMo>?) {
                        hideLoading()
                        // A null model hides the loading indicator but keeps the screen open; with
                        // a model, both branches finish the activity.
                        if (null != t?.model) {
                            val mo: CommonInitMo = t.model
                            // Phone users get the persisted agreement flag and a FlagHolder(true)
                            // broadcast; other users must bind a phone, using the returned token.
                            if (mo.isPhoneUser()) {
                                PrefsHelper.putValue("agree_protocol", true)
                                EventBus.getDefault().post(FlagHolder(true))
                            } else {
                                val intent =
                                    Intent(this@AliYunLoginActivity, BindPhoneActivity::class.java)
                                intent.putExtra("token", mo.getToken())
                                startActivity(intent)
                            }
                            finish()
                        }
                    }
                })
            // The subscription is handed to addDisposable.
            addDisposable(subscribe)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onClick(v: View?) {
        // Rapid repeat taps on any of the listened views are dropped here before the view id is
        // checked.
        if (ClickThrottle.isRapidClick()) {
            return
        }

        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }

            R.id.iv_wx -> {
                AnalyticsTracker.getInstance().trackEvent("other_login_page", "on_thirdparty_ogin", "wechat")
                handleLoginAction(loginTypeWechat)
            }

            R.id.iv_dy -> {

            }

            R.id.tv_again_code -> {
                AnalyticsTracker.getInstance().trackClick("other_login_page", "verification_code")

                // The button is disabled before the 60-count countdown and the code request;
                // onFinish2 is the only place here that enables it again.
                mBinding.tvAgainCode.isEnabled = false
                mBinding.tvAgainCode.startCountDown(60)
                mLoginViewModel.sendCode(mBinding.etPhone.text.toString())
            }

            R.id.tv_login -> {
                AnalyticsTracker.getInstance().trackClick("other_login_page", "to_sign_up")
                handleLoginAction(loginTypeCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackPageView("other_login_page")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press is checked (repeatCount 0). If the custom keyboard is showing,
        // all keyboards are hidden and super.onKeyDown is skipped, so that press does not close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            //如果安全键盘处于显示状态,隐藏键盘
            if (keyboardUtil.isShow) {
                keyboardUtil.hideSystemKeyBoard()
                keyboardUtil.hideAllKeyBoard()
                keyboardUtil.hideKeyboardLayout()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The upload URL value is the same page name used for the analytics page view and events.
     */
    override fun getUploadUrl(): String {
        return "other_login_page"
    }
}
