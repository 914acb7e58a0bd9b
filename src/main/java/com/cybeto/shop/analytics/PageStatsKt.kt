package com.cybeto.shop.analytics

/**
 * These extensions never read their receiver, so any object can call them.
 */
fun Any.setPageSeed(page: String, seedName: String, seedValue: String = "") {
    AnalyticsTracker.getInstance().trackSeed(page, seedName, seedValue)
}

fun Any.setCommonParam(commonKey: String, commonValue: String) {
    AnalyticsTracker.getInstance().putCommonParam(commonKey, commonValue)
}

fun Any.reportPageView(page: String) {
    AnalyticsTracker.getInstance().trackPage(page)
}

fun Any.setPageExtra(page: String, seedName: String = "", seedValue: String = "") {
    AnalyticsTracker.getInstance().trackExtra(page, seedName, seedValue)
}
