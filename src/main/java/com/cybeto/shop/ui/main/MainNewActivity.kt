/*
 * Hosts the main bottom-tab screen, where four tab buttons switch among fragments in one container
 * and each switch restyles the status bar. selectTab is the one switching path, and it keeps
 * currentTab, the checked button, the visible fragment and the status bar in step. It is reached
 * from clicks, from the switchTab query parameter of the launching or a new intent, and from
 * EventBus events. Fragment references are saved in onSaveInstanceState and read back in onCreate
 * instead of being added again. Login state controls the login bar, push registration and the
 * gated tabs, and a MainViewModel LiveData drives the app update dialog and its APK download.
 */
package com.cybeto.shop.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.tools.SPUtils
import com.yg.push.NotificationHelper
import com.yg.third_login.aliyun.OneClickLoginManager
import com.cybeto.common.data.FlagHolder
import com.cybeto.common.data.StatusCode
import com.cybeto.common.prefs.PrefsHelper
import com.cybeto.common.lifecycle.BaseApp
import com.cybeto.common.lifecycle.BaseYgAct
import com.cybeto.common.model.AppUpdateModel
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.utils.ClickThrottle
import com.cybeto.common.utils.SearchRedirectConfig
import com.cybeto.common.utils.ServerApi
import com.cybeto.common.utils.StringUtils
import com.cybeto.common.waterfalls.PollTimer
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.analytics.PushManager2
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.appupdate.downloader.ApkDownloader
import com.cybeto.shop.config.AppUpdateConfig
import com.cybeto.shop.home.ui.HomeNewFragment
import com.cybeto.shop.mall.ui.order.OrderFragment
import com.cybeto.shop.ui.login.ThirdLoginHelper
import com.cybeto.shop.ui.main.dialog.AppUpdateDialog
import com.cybeto.shop.view.CustomRadioButton
import com.cybeto.shop.viewmodel.main.MainViewModel
import androidx.core.os.bundleOf
import com.cybeto.shop.web.BaseWebFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener itself, so all four tab buttons and the login bar go through one
 * onClick dispatcher.
 */
class MainNewActivity : BaseYgAct(), View.OnClickListener {

    lateinit var mMainViewModel: MainViewModel
    private var homeTab: CustomRadioButton? = null
    private var shopTab: CustomRadioButton? = null
    private var shoppingCartTab: CustomRadioButton? = null
    private var orderTab: CustomRadioButton? = null
    private var myTab: CustomRadioButton? = null

    private var tabContainer: LinearLayout? = null

    /**
     * Login bar made visible when logged out at startup or after a disabled FlagHolder event, and
     * hidden after an enabled one.
     */
    lateinit var rlLogin : RelativeLayout

    /**
     * Each fragment field stays null until its tab is first selected or the fragment is restored
     * from saved state; selectTab uses null to choose between adding a new fragment and showing
     * the existing one.
     */
    private var homeFragment: HomeNewFragment? = null
    private var shopFragment: BaseWebFragment? = null
    private var orderFragment: OrderFragment? = null
    private var myFragment: MyFragment? = null

    /**
     * Index of the selected tab: 0 home, 1 shopping cart, 2 orders, 3 my. It is set by selectTab,
     * handleIntent and the saved-state restore.
     */
    var currentTab = 0
        private set

    companion object {
        const val KEY_TAB_INDEX = "switchTab"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)
        EventBus.getDefault().register(this)
        initViews()

        // Runs after initViews because updateTabs needs the tab views. Fragments come back from
        // the FragmentManager by key with no transaction, so nothing is added twice. The let block
        // ends in a Unit-returning call, so handleIntent runs only when there is no saved state.
        savedInstanceState?.let {
            currentTab = it.getInt("index")
            homeFragment = supportFragmentManager.getFragment(it, "homeFragment") as HomeNewFragment?
            shopFragment = supportFragmentManager.getFragment(it, "shopFragment") as BaseWebFragment?
            orderFragment = supportFragmentManager.getFragment(it, "orderFragment") as OrderFragment?
            myFragment = supportFragmentManager.getFragment(it, "myFragment") as MyFragment?
            updateTabs(currentTab)
            updateStatusBar(currentTab)
        } ?: handleIntent(intent)

        // Registers push only when already logged in; onDestroy unregisters in every case.
        if(ThirdLoginHelper.isLoggedIn(this)){
            PushManager2.getInstance().register(this)
            SPUtils.getInstance().put("needInitPush",true)
        }

        PollTimer.start()

        // The request is issued before the observer attaches; LiveData still hands the latest
        // value to the observer once the activity is started.
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mMainViewModel.requestCommonInit()
        observeViewModel()

        LogUtils.i("test log")
        LogUtils.i("test log 2")


    }

    /**
     * Hides every fragment created so far, so only the one that selectTab then shows or adds stays
     * visible.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        shopFragment?.let { transaction.hide(it) }
        orderFragment?.let { transaction.hide(it) }
        myFragment?.let { transaction.hide(it) }
    }

    private fun showAppUpdateDialog(newVersion: AppUpdateModel?) {
        newVersion ?: return
        // Only a versionCode above 15 goes on: 15 returns here, 16 opens the dialog.
        if (newVersion.versionCode <= 15) return
        val dialog = AppUpdateDialog.newInstance(newVersion)
        // The download config is built up front, but nothing downloads until the user taps update
        // in the dialog.
        val downloadConfig = AppUpdateConfig.Builder(this).apply {
            content = "shopapp.apk"
            url = newVersion.download
            versionCode = newVersion.versionCode
            // download state: 8 finished, 16 failed
            onError = { state ->
                when (state) {
                    16 -> ToastUtils.showLong("下载失败，请重新尝试")
                    8 -> dialog.showInstallButton()
                    else -> {}
                }
            }
            // current is converted to float so the division is not integer division: 512 of 2048
            // gives 25, where integer division would give 0 before scaling.
            onProgress = { current, total ->
                val progress = (current.toFloat() / total * 100).toInt()
                dialog.showProgress(progress)
            }
        }.build()
        dialog.show(supportFragmentManager, "AppUpdateDialog")
        // The callback is attached after show; each tap on update calls execute, whose block
        // starts the download through an ApkDownloader.
        dialog.setCallback(object : AppUpdateDialog.UpdateCallback {
            override fun onUpdateClick() {
                downloadConfig.execute {
                    it.startDownload(ApkDownloader(it))
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Button ids do not follow tab order: rb_1 is tab 0, rb_4 tab 1, rb_3 tab 2 and rb_2 tab
        // 3.
        homeTab = findViewById(R.id.rb_1)
        shoppingCartTab = findViewById(R.id.rb_4)
        orderTab = findViewById(R.id.rb_3)
        myTab = findViewById(R.id.rb_2)
        tabContainer = findViewById(R.id.ll_tab)
        rlLogin = findViewById(R.id.rl_login)

        if(ThirdLoginHelper.isLoggedIn(this)){
            //已登录状态

        }else{
            // Visibility is set here only for the logged-out case; later changes come from
            // FlagHolder events.
            rlLogin.visibility = View.VISIBLE
        }
        rlLogin.setOnClickListener(this)

        shoppingCartTab?.setOnClickListener(this)
        orderTab?.setOnClickListener(this)

        myTab?.setOnClickListener(this)
        homeTab?.setOnClickListener(this)

        // Stores the current time in milliseconds under home_coupon_view each time the views are
        // set up.
        PrefsHelper.putValue("home_coupon_view", System.currentTimeMillis())
    }

    private fun updateTabs(index: Int) {
        // Clears every button first, so for indices 0 to 3 exactly one ends up checked and any
        // other index leaves none checked.
        homeTab?.setChecked(false)
        shopTab?.setChecked(false)
        myTab?.setChecked(false)
        shoppingCartTab?.setChecked(false)
        orderTab?.setChecked(false)

        when (index) {
            0 -> {
                homeTab?.updateState(true, true)
            }
            1 -> shoppingCartTab?.setChecked(true) //购物车
            2 -> orderTab?.setChecked(true) // 订单
            3 -> myTab?.setChecked(true)
        }
    }

    private fun updateStatusBar(index: Int) {
        // Tabs 0 and 2 share one style: transparent bar, dark icons and content drawn under the
        // status bar. Tab 1 fits system windows with a solid colour, and tab 3 is like tab 0 but
        // passes a 0.2f alpha to statusBarDarkFont. Other indices leave the bar unchanged.
        when (index) {
            0 -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .statusBarColor(com.luck.picture.lib.R.color.transparent)
                    .init()
            }
            1 -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(com.mobile.auth.R.color.colorPrimary)
                    .init()
            }
            2 -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .statusBarColor(com.luck.picture.lib.R.color.transparent)
                    .init()
            }
            3 -> {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(com.luck.picture.lib.R.color.transparent)
                    .statusBarDarkFont(true,0.2f)
                    .init()
            }

        }
    }

    fun observeViewModel() {
        // The activity is the lifecycle owner, so the dialog is triggered only while the activity
        // is started, and the observer is dropped on destroy.
        mMainViewModel.getAppUpdateLiveData().observe(this) { newVersion -> showAppUpdateDialog(newVersion) }
    }

    fun handleIntent(intent: Intent?) {
        // Only a data Uri can change the tab: ...?switchTab=2 gives 2, and an absent parameter
        // reaches parseIntOrDefault as an empty string with fallback 0. With no data, currentTab
        // is kept and reselected.
        intent?.data?.run {
            currentTab = StringUtils.parseIntOrDefault(getQueryParameter(KEY_TAB_INDEX) ?: "", 0)
        }
        selectTab(currentTab)
    }

    fun selectTab(tab: Int) {
        // The state, the checked button, the visible fragment and the status bar all change
        // together here; an index outside 0 to 3 hides every fragment and shows none.
        currentTab = tab

        val transaction = supportFragmentManager.beginTransaction()

        hideAllFragments(transaction)

        updateTabs(tab)

        when (tab) {
            // An existing fragment is shown; otherwise a new one is created, stored in its field
            // and added to fragment_container, so each tab is added at most once per
            // FragmentManager.
            0 -> homeFragment?.let { transaction.show(it) } ?: HomeNewFragment.create()
                .also { homeFragment = it; transaction.add(R.id.fragment_container, it) }
            // The cart tab is a web page whose URL, built by AppUtils.toUrl for /shopping_cart, is
            // passed as the webUrl argument.
            1 -> shopFragment?.let { transaction.show(it) } ?: BaseWebFragment()
                .also { it.arguments = bundleOf("webUrl" to AppUtils.toUrl("/shopping_cart")) }
                .also { shopFragment = it; transaction.add(R.id.fragment_container, it) }
            2 -> orderFragment?.let { transaction.show(it) } ?: OrderFragment.newInstance()
                .also { orderFragment = it; transaction.add(R.id.fragment_container, it) }
            3 -> myFragment?.let { transaction.show(it) } ?: MyFragment.newInstance()
                .also { myFragment = it; transaction.add(R.id.fragment_container, it) }
        }

        // commitAllowingStateLoss lets this run after onSaveInstanceState, for example from an
        // EventBus event, without throwing; such a change can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss()
        updateStatusBar(tab)
    }

    fun updateOrderMark(tab: Int, query: String?) {
        // Acts only for tab 2 with a query. Prefixing ? lets Uri.parse read a bare query, so
        // mark=paid&x=1 yields paid; without mark, search receives null.
        if (tab == 2 && query != null) {
            orderFragment?.search(Uri.parse("?$query").getQueryParameter("mark"))
        }
    }

    /**
     * Tab 1 has no name of its own and falls back to home, the same mapping as fromName in
     * onClick.
     */
    override fun getUploadUrl(): String {
        return when(currentTab){
            0 -> "home"
            2 -> "order_list"
            3 -> "my"
            else -> "home"
        }
    }

    override fun onClick(v: View?) {
        // Computed before any selectTab, so it names the tab being left when passed to
        // setPageSeed.
        val fromName: String = when (currentTab) {
            0 -> "home"
            2 -> "order_list"
            3 -> "my"
            else -> "home"
        }
        when (v?.id) {
            R.id.rb_1 -> { // 首页
                setPageSeed(this, fromName, "bottom_tap", "home")
                // A rapid click while home is already showing expands the app bar instead of
                // selecting the tab again.
                if (ClickThrottle.isRapidClick() && currentTab == 0) {
                    homeFragment?.expandAppBar()
                } else {
                    selectTab(0)
                }
            }
            R.id.rb_4 -> { // 购物车
                // The cart and orders tabs need a login; when checkLoginStatus returns false,
                // nothing else happens here.
                if (ThirdLoginHelper.checkLoginStatus(this)) {
                    setPageSeed(this, fromName, "bottom_tap", "shoppingcart")
                    selectTab(1)
                }
            }
            R.id.rb_3 -> { // 订单
                if (ThirdLoginHelper.checkLoginStatus(this)) {
                    // A rapid click scrolls the orders list to the top instead of switching tabs.
                    if (ClickThrottle.isRapidClick()) {
                        orderFragment?.scrollToTop()
                    } else {
                        setPageSeed(this, fromName, "bottom_tap", "order_list")
                        selectTab(2)
                    }
                }
            }
            R.id.rb_2 -> { // 个人中心
                setPageSeed(this, fromName, "bottom_tap", "my")
                selectTab(3)
            }
            R.id.rl_login -> { // 登录
                OneClickLoginManager(this).startLogin()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters even when onCreate skipped registration because the user was logged out.
        PushManager2.getInstance().unregister()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(statusCode: StatusCode?) {
        statusCode?.let {
            selectTab(it.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(flagHolder: FlagHolder?) {
        // An enabled flag registers the device, enables search, calls the notification helper and
        // refreshes the logged-in views. A null or disabled flag resets search, shows the login
        // bar and returns to home.
        if (flagHolder != null && flagHolder.isEnabled) {
            ServerApi.registerDeviceAsync(BaseApp.getAppHolder().userAgent, BaseApp.getAppHolder().appName)
            SearchRedirectConfig.getInstance().enableSearch()
            NotificationHelper.showIfNotShownToday(this, "login_notification")
            rlLogin.visibility = View.GONE
            myFragment?.refreshLoginState()
            orderFragment?.search("")
        } else {
            SearchRedirectConfig.getInstance().resetSearch()
            rlLogin.visibility = View.VISIBLE
            selectTab(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity reads switchTab again from the new intent; without data, it reselects
        // the current tab.
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the fragments already created, under the keys onCreate reads back, and stores
        // currentTab as index.
        homeFragment?.let { supportFragmentManager.putFragment(outState, "homeFragment", it) }
        shopFragment?.let { supportFragmentManager.putFragment(outState, "shopFragment", it) }
        orderFragment?.let { supportFragmentManager.putFragment(outState, "orderFragment", it) }
        myFragment?.let { supportFragmentManager.putFragment(outState, "myFragment", it) }
        outState.putInt("index", currentTab)
    }

}
