package com.cybeto.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Feeds ActivityStack: an activity enters on create, moves on top when resumed and leaves when
 * destroyed.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.getInstance().add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.getInstance().add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.getInstance().remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
