/*
 * Follows the app's activities: which one is in front now (null while none is).
 */
package com.bridenix.personalbanking.dsk.views

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Takes effect only once registered with Application.registerActivityLifecycleCallbacks; it holds
 * a reference to the resumed activity until that activity pauses.
 */
class FTActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check leaves the field alone when some other activity pauses, so only the
        // activity recorded on resume can clear it.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
