/*
 * Holds the current SDK state and session id, saves the state to SharedPreferences and announces
 * each change through the pending request. Both prefs and pendingRequest must be assigned before
 * updateState is called.
 */
package com.lannono.sdk.internal

import android.content.SharedPreferences
import android.content.pm.ApplicationInfo

import androidx.annotation.VisibleForTesting

import com.lannono.sdk.CallsignSdkState

open class SdkStateStore(channel: Int) {

    @JvmField
    val stateKey: String = if (channel != 0) String.format("ch%s_callsign_state", channel) else "callsign_state"

    lateinit var pendingRequest: PendingRequest
    @JvmField
    var state: CallsignSdkState = initialState
    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField
    var sessionId: String? = null

    fun updateState(state: CallsignSdkState) {
        val hasPrefs = prefs != null
        val appInfo: ApplicationInfo? = ApplicationInfoHolder.applicationInfo
        // Missing preferences are only asserted when the app is debuggable or its info is unknown
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!hasPrefs) {
                throw AssertionError("Required value is null")
            }
        }
        this.state = state
        // The state is stored in its string form, and apply() writes it asynchronously.
        prefs!!.edit().putString(stateKey, this.state.toString()).apply()
        // pendingRequest is lateinit, so this line throws if it was never assigned.
        pendingRequest.addItem(BehaviorEvent(1050, "SDK state updated to $state"))
    }


    companion object {

        @JvmField
        @VisibleForTesting
        val initialState = CallsignSdkState.INITIALIZATION_REQUIRED
    }
}
