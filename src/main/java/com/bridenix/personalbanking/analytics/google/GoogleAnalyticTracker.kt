/*
 * The app's Google Analytics events. Firebase Analytics is not served, so each event goes to the
 * app's log under "Analytics", as AbstractActivity's screen and back-press events do.
 */
package com.bridenix.personalbanking.analytics.google

import com.bridenix.personalbanking.common.helpers.PbLogger

object GoogleAnalyticTracker {

    /** A screen shown, named by eventName, with its screen name. */
    @JvmStatic
    fun logScreenName(eventName: String, screenName: String) {
        PbLogger.d("Analytics", "$eventName: $screenName")
    }

    /** The back press that left a screen, named by eventName. */
    @JvmStatic
    fun logBackPressEvent(eventName: String) {
        PbLogger.d("Analytics", eventName)
    }

    /** A tap, named by eventName, with its parameters as name and value pairs. */
    @JvmStatic
    fun logClickEvent(eventName: String, vararg params: String) {
        PbLogger.d("Analytics", eventName + " " + params.joinToString(" "))
    }

    /** An event, named by eventName, with its parameters as name and value pairs. */
    @JvmStatic
    fun logAnalyticEvent(eventName: String, vararg params: String) {
        PbLogger.d("Analytics", eventName + " " + params.joinToString(" "))
    }

    /** A device delink or SDK dismissal, named by eventName, with the screen and the reason. */
    @JvmStatic
    fun logDeviceDelinkEvent(eventName: String, screenName: String, reason: String) {
        PbLogger.d("Analytics", "$eventName: $screenName $reason")
    }
}
