/*
 * Base of the screens an authenticator shows for a requirement (PIN, pattern, swipe, biometric,
 * text input ...). addCallsignData hands it the UI data and the behaviour flag, which go into its
 * arguments, and the request or callback it answers; the authenticator then adds the metadata,
 * generic challenge data and hybrid requirement it has. The screen gets error, retry and cancel
 * events from the authentication screen.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.internal.BaseChallengeFragment
import com.lannono.sdk.internal.ErrorEventListener

open class ExternalAuthFragment : BaseChallengeFragment(), ErrorEventListener {

    /** The request or callback this screen answers, as its authenticator handed it on. */
    var callsignRequest: Any? = null
        private set
    var authMetadata: ExternalAuthMetadata? = null
        private set
    var genericChallengeData: GenericChallengeData? = null
        private set
    var hybridRequirementData: Any? = null
        private set

    val authUiData: AuthUiData
        get() = requireArguments().getParcelable(AUTH_UI_DATA_KEY)!!

    val isPrimaryBehavior: Boolean
        get() = arguments?.getBoolean(BEHAVIOR_RECORDING_ENABLED) ?: false

    fun addCallsignData(authUiData: AuthUiData, isPrimaryBehavior: Boolean, request: Any?) {
        val args = arguments ?: Bundle().also { arguments = it }
        args.putParcelable(AUTH_UI_DATA_KEY, authUiData)
        args.putBoolean(BEHAVIOR_RECORDING_ENABLED, isPrimaryBehavior)
        callsignRequest = request
    }

    fun addAuthMetadata(metadata: ExternalAuthMetadata?) {
        authMetadata = metadata
    }

    fun addGenericChallengeData(data: GenericChallengeData?) {
        genericChallengeData = data
    }

    fun addHybridRequirementData(request: Any?) {
        hybridRequirementData = request
    }

    /** An external screen collects no data of its own unless it overrides this. */
    override fun startCollectingData() {}

    /** A payment screen's data goes into the CALLSIGN_DATA_KEY bundle as PAYMENT_DATA, where it reads it back. */
    fun addCallsignData(paymentData: com.lannono.sdk.internal.ParcelablePayload, isPrimaryBehavior: Boolean, request: Any?) {
        val args = arguments ?: Bundle().also { arguments = it }
        args.putBundle(CALLSIGN_DATA_KEY, Bundle().apply { putParcelable(PAYMENT_DATA, paymentData) })
        args.putBoolean(BEHAVIOR_RECORDING_ENABLED, isPrimaryBehavior)
        callsignRequest = request
    }
    /** A PIN screen's configuration goes into the CALLSIGN_DATA_KEY bundle under PIN_CONFIGURATION_KEY, where PinFragment reads it back. */
    fun addCallsignData(configuration: com.lannono.sdk.internal.UiConfiguration, isPrimaryBehavior: Boolean, request: Any?) {
        val args = arguments ?: Bundle().also { arguments = it }
        args.putBundle(CALLSIGN_DATA_KEY, Bundle().apply { putParcelable(PIN_CONFIGURATION_KEY, configuration) })
        args.putBoolean(BEHAVIOR_RECORDING_ENABLED, isPrimaryBehavior)
        callsignRequest = request
    }
}
