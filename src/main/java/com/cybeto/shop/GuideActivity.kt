/*
 * Decides at launch whether to show the protocol dialog or go straight to MainNewActivity, using
 * the stored agree_protocol flag. When the flag is unset, agreeing stores it and opens the main
 * screen. Disagreeing opens a second confirm dialog: its agree button exits the app, and its other
 * button only dismisses that confirm dialog. startMainActivity finishes this activity, so the back
 * key does not return here.
 */
package com.cybeto.shop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.R
import com.cybeto.common.prefs.PrefsHelper
import com.cybeto.common.dialog.CommonAgreeDialog
import com.cybeto.shop.ui.login.ProtocolDialog
import com.cybeto.shop.ui.main.MainNewActivity

class GuideActivity : AppCompatActivity() {
    private var version: String = "1.0.1"

    companion object {
        fun proceedToMain(activity: GuideActivity) {
            activity.startMainActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .init()
        setContentView(R.layout.activity_guide)

        // 读取Preferences中是否已同意协议，未同意则显示协议dialog
        if (!PrefsHelper.getBoolean("agree_protocol", false)) {
            val protocolDialog = ProtocolDialog.create()
            protocolDialog.show(supportFragmentManager, "protocolDialog")
            // The listener is attached right after show(); its callbacks run only on later user
            // clicks.
            protocolDialog.setClickListener(object : ProtocolDialog.ProtocolClickListener {
                override fun onAgree() {
                    // Saved before navigating so later launches skip the dialog and go straight to
                    // startMainActivity.
                    PrefsHelper.putValue("agree_protocol", true)
                    proceedToMain(this@GuideActivity)
                }

                override fun onDisagree() {
                    val confirmDialog = CommonAgreeDialog.newInstance(
                        "\u662f\u5426\u5173\u95edapp\uff1f",
                        "\u5982\u679c\u60a8\u4e0d\u540c\u610f\u9690\u79c1\u653f\u7b56\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528app\uff0c\u662f\u5426\u9000\u51faapp\uff1f"
                    )
                    confirmDialog.show(supportFragmentManager, "GuideDisAgreeDialog")
                    confirmDialog.setProtocolClickListener(object : CommonAgreeDialog.ProtocolClickListener {
                        // In this confirm dialog, agree means confirming the exit.
                        override fun onAgree() {
                            confirmDialog.dismissAllowingStateLoss()
                            AppUtils.exitApp() // 关闭app
                        }

                        override fun onDisagree() {
                            confirmDialog.dismissAllowingStateLoss()
                        }
                    })
                }
            })

        } else {
            startMainActivity()
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainNewActivity::class.java)
        startActivity(intent)
        finish() // 结束当前Activity
    }
}
