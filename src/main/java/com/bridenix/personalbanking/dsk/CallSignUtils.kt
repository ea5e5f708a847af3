/*
 * The bank's hold on the authentication SDK (callsign.api.CallsignService). It initialises the SDK
 * with the bank's configuration, read from the settings (FABSharedPref.KEY_CALLSIGN_*: organisation
 * id, SDK key, the gateway's pinning hash, and the gateway URL, unset the SDK's server on this
 * machine); a configuration the settings leave incomplete is an initialisation error. It keeps
 * the error the SDK last reported (callsignSdkError), which the signed-in home reports to the back
 * end and clears, and knows whether the SDK operation it started is still running. The SDK has no
 * call that cancels an operation, so stopping one makes its late answer go unheeded.
 */
package com.bridenix.personalbanking.dsk

import callsign.api.CallsignService
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.lannono.sdk.CallsignError
import com.lannono.sdk.initialization.Configuration

object CallSignUtils {
    const val DEFAULT_GATEWAY_URL = "http://127.0.0.1:8081/"

    /** The error the SDK last reported, until it is reported on and cleared. */
    var callsignSdkError: CallsignError? = null

    /** The operation started and not answered yet, or null. */
    private var operation: Any? = null

    fun intializeCallsignWithConfiguration() {
        val configuration = try {
            Configuration.Builder(
                FABSharedPref.getString(FABSharedPref.KEY_CALLSIGN_ORG_ID),
                FABSharedPref.getString(FABSharedPref.KEY_CALLSIGN_SDK_KEY)
            ).addTlsPinningHash(FABSharedPref.getString(FABSharedPref.KEY_CALLSIGN_PINNING_HASH))
                .gatewayUrl(FABSharedPref.getString(FABSharedPref.KEY_CALLSIGN_GATEWAY_URL, DEFAULT_GATEWAY_URL))
                .build()
        } catch (e: IllegalArgumentException) {
            callsignSdkError = CallsignError.INITIALIZATION_ERROR
            return
        }
        val started = Any()
        operation = started
        CallsignService.getInstance().initializeWithConfiguration(configuration, {
            if (operation === started) operation = null
        }, { error, _ ->
            if (operation === started) {
                operation = null
                callsignSdkError = error
            }
        })
    }

    fun isCallsignOperationInProgress(): Boolean = operation != null

    fun stopCallsignOperation() {
        operation = null
    }
}
