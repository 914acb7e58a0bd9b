/*
 * These thin top-level wrappers forward page, seed, click, view and event records to the singleton
 * AnalyticsTracker. Nothing is stored here, and the receiver of the extension forms is never read.
 */
package com.cybeto.shop.analytics

/**
 * seedValue defaults to empty, so setPageSeed(page, name) records a seed with no value.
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

/**
 * Explicit-receiver forms: setPageSeed(this, page, seed, value) and the like. The object is not
 * read, as with the extensions above.
 */
@JvmName("setPageSeedFor")
fun setPageSeed(any: Any, page: String, seedName: String, seedValue: String) {
    AnalyticsTracker.getInstance().trackSeed(page, seedName, seedValue)
}

@JvmName("setPageExtraFor")
fun setPageExtra(any: Any, page: String, seedName: String, seedValue: String) {
    AnalyticsTracker.getInstance().trackExtra(page, seedName, seedValue)
}

@JvmName("reportPageViewFor")
fun reportPageView(any: Any, page: String) {
    // Routes to trackPageView, while the extension form of reportPageView routes to trackPage.
    AnalyticsTracker.getInstance().trackPageView(page)
}

fun reportClick(page: String, name: String) {
    AnalyticsTracker.getInstance().trackClick(page, name)
}

/**
 * Tips are recorded through trackView, keyed by page and name.
 */
fun reportTips(page: String, name: String) {
    AnalyticsTracker.getInstance().trackView(page, name)
}

fun logEvent(page: String, event: String) {
    AnalyticsTracker.getInstance().trackEvent(page, event)
}
