/*
 * Keeps the host app's activity that is currently resumed, so the face SDK can close the liveness
 * screen from stopProcess.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ClientActivityStateListener : Application.ActivityLifecycleCallbacks {
    var activity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
