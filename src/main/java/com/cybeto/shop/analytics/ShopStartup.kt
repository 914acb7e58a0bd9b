package com.cybeto.shop.analytics

import android.app.Application

object ShopStartup {

    /**
     * Marks the app start in the analytics record.
     */
    @JvmStatic
    fun init(app: Application) {
        AnalyticsTracker.getInstance().trackEvent("app", "start", app.packageName)
    }
}
