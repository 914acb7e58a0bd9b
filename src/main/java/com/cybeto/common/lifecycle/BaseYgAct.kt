/*
 * Base activity that styles the status bar on create, listens for screenshots while resumed, and
 * re-registers the device on resume once notifications are enabled after being marked pending. The
 * screenshot observer is created in onCreate, then started in onResume and stopped in onPause. A
 * flag ensures each start is matched by at most one stop.
 */
package com.cybeto.common.lifecycle

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.cybeto.common.R
import com.cybeto.common.utils.SearchRedirectConfig
import com.cybeto.common.utils.ServerApi
import com.cybeto.common.utils.screenshot.ScreenShotObserver
import com.cybeto.shop.analytics.logEvent

abstract class BaseYgAct : BaseYgLifecycleActivity() {
    
    /**
     * Created in onCreate, so the resume and pause handlers rely on onCreate having run.
     */
    private lateinit var screenShotListener: ScreenShotObserver
    private var screenShotListening: Boolean = false
    /**
     * Set from outside through setNotificationPending and cleared after the device is registered.
     */
    private var notificationPending = false

    abstract fun getUploadUrl(): String?
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent bar wins when both checks are true; when neither is true, ImmersionBar is
        // not applied.
        when {
            isTransparentStatusBar() -> ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init()
            isLightStatusBar() -> ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()
        }
        screenShotListener = ScreenShotObserver(this)
    }
    
    override fun onPause() {
        super.onPause()
        stopScreenShotListening()
    }
    
    override fun onResume() {
        super.onResume()
        // Listening starts only when READ_EXTERNAL_STORAGE is granted; if the permission is
        // granted later, the next resume starts it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startScreenShotListening()
        }
        // Reset on every resume.
        SearchRedirectConfig.getInstance().allowRedirect = false
        //系统通知已开启，重新上报
        if (notificationPending && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            BaseApp.getAppHolder().apply {
                ServerApi.registerDeviceAsync(userAgent, appName)
            }
            setNotificationPending(false)
        }
    }
    
    private fun startScreenShotListening() {
        // The flag prevents a second listener registration and start across repeated resumes
        // without a pause in between.
        if (!screenShotListening) {
            screenShotListener.setScreenShotListener(object : ScreenShotObserver.ScreenShotListener {
                override fun onShot(picPath: String) {
                    // With no upload URL the shot is not logged, and onScreenShotSkipped runs
                    // instead.
                    if (!getUploadUrl().isNullOrEmpty()) {
                        //获取截屏成功
                        logEvent(getUploadUrl()!!, "screen_capture")
                    } else {
                        onScreenShotSkipped()
                    }
                }
            })
            screenShotListener.startListen()
            screenShotListening = true
        }
    }
    
    private fun stopScreenShotListening() {
        if (screenShotListening) {
            screenShotListener.stopListen()
            screenShotListening = false
        }
    }

    fun setNotificationPending(pending: Boolean) {
        notificationPending = pending
    }

    open fun onScreenShotSkipped() = Unit
    
    open fun isTransparentStatusBar(): Boolean = false
    open fun isLightStatusBar(): Boolean = false
}
