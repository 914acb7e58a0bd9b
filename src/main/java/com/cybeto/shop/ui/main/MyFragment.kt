/*
 * Drives the account tab: it shows the user's profile when logged in and zero placeholders when
 * not, and sends each entry click to a page, dialog or route. refreshLoginState runs on every
 * resume and every time the fragment is unhidden. When logged in, it calls loadUserProfile, which
 * requests the profile over Retrofit/Rx, fills the views and caches the model in mo. openSettings
 * passes mo's avatar, nickname and phone to SettingAct. settingLauncher then writes whatever
 * SettingAct returns back into both the views and mo.
 */
package com.cybeto.shop.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.sankuai.waimai.router.Router
import com.cybeto.common.api.ApiService
import com.cybeto.common.view2.gone
import com.cybeto.common.view2.visible
import com.cybeto.common.lifecycle.BaseViewBindingFrg
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.user.UserProfileMo
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.AppUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.utils.ProductRouter
import com.cybeto.shop.R
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.analytics.setPageSeed
import com.cybeto.shop.databinding.FragmentMyBinding
import com.cybeto.shop.ui.login.ThirdLoginHelper
import com.cybeto.shop.ui.my.SettingAct
import com.cybeto.shop.ui.my.dialog.ContactCustomerServiceDialog
import com.cybeto.shop.ui.my.dialog.CooperationDialog

class MyFragment : BaseViewBindingFrg<FragmentMyBinding>() {

    /**
     * Last loaded profile, or null once logged out. openSettings reads it for extras and
     * settingLauncher patches it in place.
     */
    var mo: UserProfileMo? = null
    /**
     * Key passed to every analytics call and page seed on this page.
     */
    val pageKey = "my"
    /** 进入设置页面，返回后刷新用户信息 */
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result carrying an Intent is applied. Each extra is applied on its
            // own, so a missing one leaves the current view and mo field unchanged.
            result.data?.let { data ->
                val nickname = data.getStringExtra("nickname")
                val avatar = data.getStringExtra("avatar")
                val phone = data.getStringExtra("phone")
                // moneyText is the same view loadUserProfile fills with the profile name.
                if (nickname != null) {
                    mBinding.moneyText.text = nickname
                    mo?.name = nickname
                }
                if (avatar != null) {
                    mo?.avatar = avatar
                    ImageLoadHelper.loadCircleImage(context, mBinding.head, avatar)
                }
                // The phone is only cached in mo for the next openSettings call and is not
                // displayed here.
                if (phone != null) {
                    mo?.phone = phone
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // mBinding must be set here, because onViewCreated and every later method read it.
        mBinding = FragmentMyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers tab switches that hide and show this fragment rather than resume it.
        if (!hidden) {
            refreshLoginState()
            AnalyticsTracker.getInstance().trackPageShow(pageKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // Throws if hosted by any other activity. The page view is tracked only when tab 3 is
        // current.
        if ((context as MainNewActivity).currentTab == 3) {
            AnalyticsTracker.getInstance().trackPageShow(pageKey)
        }

        // Runs on every resume, so a logged-in user triggers a fresh profile request each time.
        refreshLoginState()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 功能列表点击事件
        mBinding.order.setOnClickListener { onSettingClick() }
        // Every handler except onSettingClick first calls ThirdLoginHelper.checkLoginStatus and
        // goes no further if it returns false.
        mBinding.address.setOnClickListener { onAddressClick() }
        mBinding.balance.setOnClickListener { onCooperationClick() }
        mBinding.collect.setOnClickListener { onFeedbackClick() }
        mBinding.custom.setOnClickListener { onServiceClick() }

        // 功能项点击事件
        mBinding.collectionsNum.setOnClickListener { onCustomCenterClick() }
        mBinding.walletLinear.setOnClickListener { onHelpCenterClick() }
        mBinding.relTop.setOnClickListener { onWalletClick() }
        mBinding.walletLl.setOnClickListener { onCouponClick() }
        // 登录/注册
        mBinding.level.setOnClickListener { onLoginClick() }
        // 头像点击
        mBinding.head.setOnClickListener { onProfileClick() }

    }


    companion object {

        /**
         * Static and shared by all instances. It is set from settings.showRecommendInfo on each
         * successful profile load and never reset on logout.
         */
        @JvmStatic
        var messageCount = 0

        /**
         * Static. It is set from settings.appPushSwitch on each successful profile load.
         */
        @JvmStatic
        var couponBadgeCount = 0

        @JvmStatic
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    private fun loadUserProfile() {
        // hideLoading is called on both the error path and the data path, so the loading state
        // always ends.
        showLoading()
        onLifecycle(
            RetrofitHolder.getRetrofit().create(ApiService::class.java).userProfile
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(object : ResultObserver<CommonResult<UserProfileMo>>() {

                    override fun handleError(t: Throwable) {
                        hideLoading()
                    }

                    override fun handleData(value: CommonResult<UserProfileMo>) {
                        // A null model leaves every view and mo as they were, but loading is still
                        // hidden.
                        if (value.model != null) {
                            mo = value.model
                            mBinding.moneyText.text = value.model.name
                            // walletTitle shows the user id, not a wallet value.
                            mBinding.walletTitle.text = value.model.id
                            mBinding.bottomText.text = value.model.workNum.toString()
                            mBinding.integrationNum.text = value.model.customShowNum.toString()
                            // When change is null, subtitleText keeps its previous text, for example
                            // "0" from the logged-out state.
                            if (value.model.change != null) {
                                mBinding.subtitleText.text =
                                    buildUnitSpan(value.model.changeBalance, "元")
                            }
                            // For example, a couponNum of 3 is shown as "3 张", with the unit drawn
                            // smaller.
                            mBinding.title.text =
                                buildUnitSpan(value.model.couponNum.toString(), "张")
                            ImageLoadHelper.loadCircleImage(
                                context,
                                mBinding.head,
                                value.model.avatar
                            )
                            messageCount = value.model.settings.showRecommendInfo
                            couponBadgeCount = value.model.settings.appPushSwitch
                        }
                        hideLoading()
                    }
                })
        )
    }

    fun refreshLoginState() {
        // Does nothing if the fragment is not attached to an activity.
        val ctx = activity ?: return
        if (ThirdLoginHelper.isLoggedIn(ctx)) {
            mBinding.level.gone()
            mBinding.moneyText.visible()
            mBinding.walletTitle.visible()
            // Runs after the views are switched to the logged-in layout, so the old or empty text
            // stays visible until the response arrives.
            loadUserProfile()
        } else {
            // Clearing mo makes openSettings send empty strings.
            mo = null
            mBinding.level.visible()
            mBinding.moneyText.gone()
            mBinding.walletTitle.gone()
            // 默认头像
            Glide.with(ctx).load(R.drawable.default_user).apply(bitmapTransform(CircleCrop())).into(mBinding.head)
            mBinding.level.text = "注册/登录"
            mBinding.bottomText.text = "0"
            mBinding.integrationNum.text = "0"
            mBinding.subtitleText.text = "0"
            mBinding.title.text = "0"
        }
    }


    /**
     * Appends a space and the unit, then sizes the range [value.length, value.length + 2) at 13dp.
     * For example, "12.5" with "元" gives "12.5 元", and the span covers indices 4 to 6, which is
     * the space and the single-character unit.
     */
    private fun buildUnitSpan(value: String, unit: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(value)
        ssb.append(" ")
        ssb.append(unit)
        ssb.setSpan(AbsoluteSizeSpan(13, true), value.length, value.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * Each extra falls back to "" when mo is null or the field is null.
     */
    fun openSettings() {
        val intent = Intent(context, SettingAct::class.java).apply {
            putExtra("avatar", mo?.avatar ?: "")
            putExtra("nickname", mo?.name ?: "")
            putExtra("phone", mo?.phone ?: "")
        }
        // The result is handled by settingLauncher.
        settingLauncher.launch(intent)
    }

    private fun onSettingClick() {
        // The click is tracked and settings open without any login check.
        AnalyticsTracker.getInstance().trackClick(pageKey, "setting")
        openSettings()
    }

    private fun onAddressClick() {
        // requireActivity throws if the fragment is detached.
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            AnalyticsTracker.getInstance().trackClick(pageKey, "toAddressList")
            // AppUtils.toUrl turns the path into the full URL that the web page opens.
            UrlOpener.openWebPage(context, AppUtils.toUrl("/address"))
        }
    }

    private fun onCooperationClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            activity?.let {
                val fragment = CooperationDialog.create()
                fragment.show(it.getSupportFragmentManager(), "cooperationDialog")
            }
        }
    }

    private fun onFeedbackClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            Router.startUri(context, "/feed_back")
        }
    }

    private fun onServiceClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            // The page seed is set before the dialog opens.
            setPageSeed(pageKey, "to_services")
            activity?.supportFragmentManager?.let {
                ContactCustomerServiceDialog.newInstance().show(it, "serviceDialog")
            }
        }
    }

    private fun onCustomCenterClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            // Same call as onHelpCenterClick except for the final argument, 0 here versus 1 there.
            setPageSeed(pageKey, "to_custom_center")
            ProductRouter.instance.openCustomCenter(context, "0", 0)
        }
    }

    private fun onHelpCenterClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            setPageSeed(pageKey, "to_custom_center")
            ProductRouter.instance.openCustomCenter(context, "0", 1)
        }
    }

    private fun onWalletClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            // The wallet page is seeded with "to_zero_coupon".
            setPageSeed(pageKey, "to_zero_coupon")
            UrlOpener.openWebPage(context, AppUtils.toUrl("/my_wallet"))
        }
    }

    private fun onCouponClick() {
        val ctx = requireActivity()
        if (ThirdLoginHelper.checkLoginStatus(ctx)) {
            setPageSeed(pageKey, "to_my_coupon")
            UrlOpener.openWebPage(context, AppUtils.toUrl("/coupon"))
        }
    }

    private fun onLoginClick() {
        val ctx = requireActivity()
        // The returned status is ignored, so the click's only effect is whatever checkLoginStatus
        // does when the user is logged out.
        ThirdLoginHelper.checkLoginStatus(ctx)
    }

    private fun onProfileClick() {
        val ctx = requireActivity()
        // Behaves exactly like onLoginClick.
        ThirdLoginHelper.checkLoginStatus(ctx)
    }
}
