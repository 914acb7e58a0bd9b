package com.cybeto.shop.analytics

import android.app.Application
import com.cybeto.common.lifecycle.BaseApp

/**
 * The app's analytics. No collection server exists, so events are kept in memory, in order:
 * each a map of the common parameters (seedCommon) plus the event's own entries ("event" tells
 * the kind). It records nothing until init has run in this process (YgApp starts it only when
 * needInitPush is stored as true); init also adds the app's own common parameters.
 */
class AnalyticsTracker private constructor() {

    /** Common parameters, added to every event. */
    val seedCommon: MutableMap<String, String> = LinkedHashMap()

    private val events = mutableListOf<Map<String, String>>()

    private var started = false

    /** A copy of the events recorded so far, oldest first. */
    val recordedEvents: List<Map<String, String>>
        @Synchronized get() = ArrayList(events)

    @Synchronized
    fun init(app: Application) {
        started = true
        if (app is BaseApp) {
            putCommonParam("channel", app.channel)
            putCommonParam("app_version", app.getVersionName())
        }
    }

    @Synchronized
    fun putCommonParam(key: String, value: String?) {
        seedCommon[key] = value ?: ""
    }

    fun put(key: String, value: String?) = putCommonParam(key, value)

    /** Records one event as given, with the common parameters, once init has run. */
    @Synchronized
    fun track(event: Map<String, String?>) {
        if (!started) return
        val record = LinkedHashMap<String, String>(seedCommon)
        event.forEach { (key, value) -> record[key] = value ?: "" }
        events.add(record)
    }

    fun reportEvent(event: Map<String, String?>) = track(event)

    fun reportError(error: Map<String, String?>) = track(mapOf("event" to "error") + error)

    fun trackPage(page: String?) = record("page_view", page)

    fun trackPageView(page: String?) = record("page_view", page)

    fun trackPageShow(page: String?) = record("page_show", page)

    fun trackClick(page: String?, name: String?) = record("click", page, name)

    @JvmOverloads
    fun trackEvent(page: String?, name: String?, value: String? = "") = record("event", page, name, value)

    fun trackResult(page: String?, name: String?, value: String?) = record("result", page, name, value)

    fun trackSeed(page: String?, seedName: String?, seedValue: String?) = record("seed", page, seedName, seedValue)

    fun trackExtra(page: String?, seedName: String?, seedValue: String?) = record("extra", page, seedName, seedValue)

    fun trackView(page: String?, name: String?) = record("view", page, name)

    /**
     * A payment step: state "0" started, "1" paid, "2" failed, "4" given up.
     */
    fun reportPayEvent(state: String?, channel: String?, orderId: String?, detail: String?) =
        track(mapOf("event" to "pay", "state" to state, "channel" to channel, "order_id" to orderId, "detail" to detail))

    private fun record(event: String, page: String?, name: String? = null, value: String? = null) {
        val entries = linkedMapOf<String, String?>("event" to event, "page" to page)
        if (name != null) entries["name"] = name
        if (value != null) entries["value"] = value
        track(entries)
    }

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
