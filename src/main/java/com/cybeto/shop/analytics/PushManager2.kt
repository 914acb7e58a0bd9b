package com.cybeto.shop.analytics

import android.content.Context
import com.igexin.sdk.PushManager
import com.yg.push.PushIntentService

/**
 * Starts Getui push for a signed-in user. The push SDK hands the client id to the app's push
 * service; the device is bound to the user through ServerApi.registerDeviceAsync.
 */
class PushManager2 private constructor() {

    fun register(context: Context) {
        PushManager.getInstance().initialize(context.applicationContext)
        PushManager.getInstance().registerPushIntentService(context.applicationContext, PushIntentService::class.java)
    }

    /**
     * Called when the main screen goes away. register holds nothing for the screen and push stays
     * on, so there is nothing to release.
     */
    fun unregister() = Unit

    companion object {
        private val instance = PushManager2()

        @JvmStatic
        fun getInstance(): PushManager2 = instance
    }
}
