package com.cybeto.common.utils

import android.app.Activity

/**
 * The app's live activities, the last resumed one on top. ActivityTracker keeps it current.
 */
class ActivityStack private constructor() {

    private val activities = mutableListOf<Activity>()

    val topActivity: Activity?
        get() = activities.lastOrNull()

    fun add(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun hasActivity(clazz: Class<*>): Boolean = activities.any { it.javaClass == clazz }

    /**
     * Finishes every activity that is not a clazz and returns the topmost clazz, or null.
     */
    fun finishOthersExcept(clazz: Class<*>): Activity? {
        activities.filter { it.javaClass != clazz }.forEach { it.finish() }
        return activities.lastOrNull { it.javaClass == clazz }
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
