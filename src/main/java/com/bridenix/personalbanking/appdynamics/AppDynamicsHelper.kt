/*
 * Reports to the AppDynamics agent what the app's own code observes outside the agent's automatic
 * instrumentation: network requests made by the Flutter modules, an SDK's failures and custom
 * metrics.
 */
package com.bridenix.personalbanking.appdynamics

import com.appdynamics.eumagent.runtime.Instrumentation
import com.bridenix.personalbanking.flutter.personalbanking.AppDynamicsFlutterData
import java.net.URL

object AppDynamicsHelper {

    /**
     * A request reported by a Flutter module becomes one tracked network request; data without a
     * URL (or no data) reports nothing.
     */
    @JvmStatic
    fun trackFlutterNetworkRequests(data: AppDynamicsFlutterData?) {
        val url = data?.url ?: return
        val tracker = Instrumentation.beginHttpRequest(URL(url))
        data.statusCode?.let { tracker.withResponseCode(it) }
        data.error?.let { tracker.withError(it) }
        tracker.reportDone()
    }

    /** An SDK's failure (sdkName) and its reason, left as a breadcrumb. */
    @JvmStatic
    fun trackSdkFailure(sdkName: String, reason: String) {
        Instrumentation.leaveBreadcrumb("$sdkName: $reason")
    }

    /** One occurrence of the named custom metric. */
    @JvmStatic
    fun setCustomMetric(name: String) {
        Instrumentation.reportMetric(name, 1)
    }
}
