/*
 * Shows the account settings screen: it fills the avatar, nickname and masked phone from the
 * launching intent, then wires each row to a login check, an analytics click, a dialog or a child
 * screen. Edits made through the name and photo dialogs or the phone screen update the visible
 * field, then re-send the accumulated result intent. Two switches write flags into MyFragment's
 * shared fields, where 0 means switched on, and post both flags together to updateSettings. When
 * the user is not logged in, initView ends by hiding the account controls and replacing the
 * profile fields with guest placeholders.
 */
package com.cybeto.shop.ui.my

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.luck.picture.lib.R
import com.cybeto.common.lifecycle.BaseYgLifecycleActivity
import com.cybeto.common.model.CommonResult
import com.cybeto.common.net.ResultObserver
import com.cybeto.common.net.RetrofitHolder
import com.cybeto.common.net.RxUtils
import com.cybeto.common.utils.ImageLoadHelper
import com.cybeto.common.view2.gone
import com.cybeto.shop.UrlOpener
import com.cybeto.shop.analytics.AnalyticsTracker
import com.cybeto.shop.databinding.ActivitySettingBinding
import com.cybeto.shop.ui.login.ThirdLoginHelper
import com.cybeto.shop.ui.main.MyFragment
import com.cybeto.shop.ui.my.dialog.ContactCustomerServiceDialog
import com.cybeto.shop.ui.my.dialog.LogoutDialog
import com.cybeto.shop.ui.my.dialog.ShowPhotoDialog
import com.cybeto.shop.ui.my.dialog.UpdateNameDialog

/**
 * Settings screen. Avatar, nickname and phone arrive as intent extras, and each edit is reported
 * back through setResult(RESULT_OK). Every edit adds its extra to one shared result intent, so
 * the caller receives the extras from all edits made on this screen.
 */
class SettingAct : BaseYgLifecycleActivity() {

    /**
     * Inflated in onCreate before initView runs; because the property is lateinit, any earlier
     * access throws.
     */
    lateinit var mBinding: ActivitySettingBinding

    /**
     * Created once per activity instance, so extras from earlier edits stay in it; a second edit
     * of the same field overwrites that key rather than adding a second one.
     */
    private val resultIntent = Intent()

    /**
     * Must run after mBinding is set. Listeners are attached before the guest-mode block at the
     * end, so hidden views keep their listeners; the rows that edit profile data re-check login
     * status on each click instead of relying on visibility.
     */
    private fun initView() {

        // A missing extra becomes an empty string, which the mask regex leaves unchanged, so the
        // phone field shows blank.
        val s = intent.getStringExtra("phone") ?: ""
        // Mask the middle four digits of the phone number
        val newPhone = s.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")

        ImageLoadHelper.loadCircleImage(
            this@SettingAct,
            mBinding.imageView1,
            intent.getStringExtra("avatar")
        )
        mBinding.textView4.text = intent.getStringExtra("nickname")
        mBinding.textView5.text = newPhone
        mBinding.relativeLayout5.setOnClickListener {
            // A false login check abandons the click, so no analytics event is recorded and no
            // screen opens.
            if (!ThirdLoginHelper.checkLoginStatus(this)) return@setOnClickListener

            AnalyticsTracker.getInstance().trackClick("settings", "change_phone")
            val intent = Intent(this, UpdatePhoneAct::class.java)
            // Request code 100 is the value onActivityResult matches to read back the new phone
            // number.
            startActivityForResult(intent, 100)
        }
        mBinding.imageView2.setOnClickListener {
            finish()
        }
        mBinding.textView3.setOnClickListener {
            AnalyticsTracker.getInstance().trackClick("settings", "cancel_account")
            // This path passes 1 and attaches a callback; when the dialog reports its action, it
            // is dismissed and the customer-service dialog is shown in its place.
            val dialog = LogoutDialog.create(1)
            dialog.setCallBack(object : LogoutDialog.LogoutDialogCallback {
                override fun onAction() {
                    dialog.dismiss()
                    val dialog = ContactCustomerServiceDialog.newInstance()
                    dialog.show(supportFragmentManager, "serviceDialog")
                }

            })
            dialog.show(supportFragmentManager, "logoutDialog")
        }
        mBinding.textView6.setOnClickListener {
            AnalyticsTracker.getInstance().trackClick("settings", "log_out")
            // The log-out path passes 0 and sets no callback, so what happens after the user
            // responds is left to LogoutDialog.
            val dialog = LogoutDialog.create(0)
            dialog.show(supportFragmentManager, "logoutDialog")
        }
        mBinding.relativeLayout1.setOnClickListener {
            if (!ThirdLoginHelper.checkLoginStatus(this)) return@setOnClickListener


            val dialog = ShowPhotoDialog.newInstance()
            dialog.show(supportFragmentManager, "showPhotoDialog")
            // The callback is attached right after show(); an uploaded avatar reloads the round
            // image and re-sends the result intent with the new value, while a failure only shows
            // a short toast.
            dialog.setCallback(object : ShowPhotoDialog.PhotoCallback {
                override fun onAvatarUploaded(avatar: String) {
                    ImageLoadHelper.loadCircleImage(this@SettingAct, mBinding.imageView1, avatar)
                    resultIntent.putExtra("avatar", avatar)
                    setResult(RESULT_OK, resultIntent)
                }

                override fun onUploadFailed() {
                    ToastUtils.showShort("上传失败")
                }

            })
        }
        mBinding.relativeLayout4.setOnClickListener {
            if (!ThirdLoginHelper.checkLoginStatus(this)) return@setOnClickListener

            // The dialog is prefilled with the nickname currently displayed, which may already be
            // one changed earlier on this screen.
            val dialog = UpdateNameDialog.newInstance(mBinding.textView4.text.toString())
            dialog.setCallBack(object : UpdateNameDialog.NameCallback {
                override fun onNameChanged(name: String) {
                    mBinding.textView4.text = name
                    resultIntent.putExtra("nickname", name)
                    setResult(RESULT_OK, resultIntent)
                }
            })
            dialog.show(supportFragmentManager, "updateNameDialog")
        }
        mBinding.relativeLayout2.setOnClickListener {
            UrlOpener.openWebPageWithoutLogin(
                this,
                "https://app.mall.example/protocol/privacy/"
            )
        }
        mBinding.relativeLayout3.setOnClickListener {
            UrlOpener.openWebPageWithoutLogin(
                this,
                "https://app.mall.example/protocol/agreement/"
            )
        }
        mBinding.linearLayout.setOnClickListener {
            UrlOpener.openWebPage(
                this,
                "http://beian.miit.gov.cn/"
            )
        }
        // isChecked is set before the listener is attached, so restoring the stored state does not
        // fire a settings request; a messageCount of 0 shows the switch on.
        mBinding.switchButton2.isChecked = MyFragment.messageCount == 0
        mBinding.switchButton2.setOnCheckedChangeListener { buttonView, isChecked ->
            MyFragment.messageCount = if (isChecked)  0 else 1
            mBinding.textView1.text =
                (if (MyFragment.messageCount == 0) "个性化推荐已开启\n" else "个性化推荐已关闭\n") + "APP【购物车-为你推荐】版块将针对您个人特征为您个性化推荐商品"
            // Each toggle starts its own request, tracked through addDisposable; success and
            // failure both only call hideLoading, and the local flag keeps its new value either
            // way.
            addDisposable(
                RetrofitHolder.retrofit.create(com.cybeto.common.api.ApiService::class.java)
                    .updateSettings(MyFragment.messageCount, MyFragment.couponBadgeCount)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribeWith(object :
                        ResultObserver<CommonResult<Void>>() {
                        override fun handleError(t: Throwable) {
                            hideLoading()
                        }

                        override fun handleData(result: CommonResult<Void>) {
                            hideLoading()
                        }

                    })
            )
        }
        mBinding.switchButton1.isChecked = MyFragment.couponBadgeCount == 0
        mBinding.switchButton1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Push delivery is switched through PushManager before the flag changes; a
                // couponBadgeCount of 0 corresponds to the switch being on, like the other switch.
                PushManager.getInstance().turnOnPush(this)
            } else {
                PushManager.getInstance().turnOffPush(this)
            }
            MyFragment.couponBadgeCount = if (isChecked)  0 else 1
            addDisposable(
                RetrofitHolder.retrofit.create(com.cybeto.common.api.ApiService::class.java)
                    .updateSettings(MyFragment.messageCount, MyFragment.couponBadgeCount)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribeWith(object :
                        ResultObserver<CommonResult<Void>>() {
                        override fun handleError(t: Throwable) {
                            hideLoading()
                        }

                        override fun handleData(result: CommonResult<Void>) {
                            hideLoading()
                        }

                    })
            )
        }
        // Initial description text, built from the same expression the recommendation switch uses
        // on each toggle, so the two stay in agreement.
        mBinding.textView1.text =
            (if (MyFragment.messageCount == 0) "个性化推荐已开启\n" else "个性化推荐已关闭\n") + "APP【购物车-为你推荐】版块将针对您个人特征为您个性化推荐商品"
        if (!ThirdLoginHelper.isLoggedIn(this)) {
            // Guest mode: hide account-related settings
            mBinding.frameLayout.gone()
            mBinding.constraintLayout.gone()
            // These placeholders overwrite the nickname and masked phone set earlier in initView.
            mBinding.textView4.text = "游客模式"
            mBinding.textView5.text = "未登录"
            mBinding.textView3.gone()
            mBinding.textView6.gone()
            // The default avatar replaces the one loaded from the intent extra and is cropped to a
            // circle with CircleCrop.
            Glide.with(this).load(R.drawable.default_user).apply(
                RequestOptions.bitmapTransform(CircleCrop())
            ).into(mBinding.imageView1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the phone screen opened with request code 100 are handled; a cancelled
        // or other result leaves the display and the result intent unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val s = data?.getStringExtra("phone") ?: ""
            val newPhone = s.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
            mBinding.textView5.text = newPhone
            // The unmasked number goes into the result intent, while only the masked form is
            // displayed.
            resultIntent.putExtra("phone", s)
            setResult(RESULT_OK, resultIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Records the page view on every resume, including each return from UpdatePhoneAct.
        AnalyticsTracker.getInstance().trackPageView("settings")
    }
}
