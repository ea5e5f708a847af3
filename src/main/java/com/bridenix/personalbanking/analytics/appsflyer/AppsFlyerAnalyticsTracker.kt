/*
 * Sends the app's click and screen events to AppsFlyer as in-app events, with their values.
 */
package com.bridenix.personalbanking.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib

object AppsFlyerAnalyticsTracker {
    /**
     * Logs eventName with eventValues (keys written as text). With addCustomerId, the AppsFlyer
     * customer user id set for the signed-in customer goes with it as "customer_user_id".
     */
    @JvmOverloads
    fun logClickEvent(
        context: Context,
        eventName: String,
        eventValues: Map<Any?, Any?> = emptyMap(),
        addCustomerId: Boolean = false
    ) {
        val values = HashMap<String, Any?>()
        eventValues.forEach { (key, value) -> values[key.toString()] = value }
        val appsFlyer = AppsFlyerLib.getInstance()
        if (addCustomerId) {
            appsFlyer.customerUserId?.let { values["customer_user_id"] = it }
        }
        appsFlyer.logEvent(context, eventName, values)
    }
}
