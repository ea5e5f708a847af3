/*
 * Builds precondition checks as Completables, reading configuration from authChannel and lifecycle
 * state from authState. Both ensureConfigured and validate rely on isConfigured, which needs a
 * channel configuration, a non-null sessionId and a state other than INITIALIZATION_REQUIRED.
 * validate pairs the configuration check with an activation check that is the reverse of
 * ensureNotActivated, and its failure carries ACCOUNT_NOT_ACTIVATED.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import ia.b_2 as Completable

internal class AuthUiDataBuilder(
    val authChannel: AuthChannel,
    private val authState: SdkStateStore
) {

    /**
     * Ensures the configuration has been set.
     *
     * @return a successful Completable if the configuration has been initialized and is ready for
     * use, or a Completable containing a [CallsignSdkNotInitializedException] and an error
     * description otherwise.
     */
    fun ensureConfigured(): Completable {
        return if (isConfigured) {
            Completable.f()
        } else {
            Completable.o(
                CallsignSdkNotInitializedException(
                    "Service configuration missing. " +
                        "Call initializeWithConfig() to configure the service"
                )
            )
        }
    }

    /**
     * Checks that no account is activated. If an account is already activated, the returned
     * Completable fails with a [CallsignException] with message "An account is already activated.
     * Call logoutUser() first" and an error code of ACCOUNT_ALREADY_ACTIVATED.
     *
     * @return a Completable containing a [CallsignException] if any account activated. If no
     * account is activated, returns success.
     */
    fun ensureNotActivated(): Completable {
        // ACTIVATED is the only state that fails here, and every other state passes, so this is
        // the mirror image of the activation check in validate.
        return if (authState.state == CallsignSdkState.ACTIVATED) {
            Completable.o(
                CallsignException(
                    CallsignErrorDetails(
                        CallsignError.ACCOUNT_ALREADY_ACTIVATED,
                        "An account is already activated. Call logoutUser() first",
                        null
                    )
                )
            )
        } else {
            Completable.f()
        }
    }

    /**
     * All three must hold: for example, a configured channel with a sessionId still counts as not
     * configured while the state is INITIALIZATION_REQUIRED.
     */
    private val isConfigured: Boolean
        get() = authChannel.hasConfiguration() && authState.sessionId != null &&
            authState.state != CallsignSdkState.INITIALIZATION_REQUIRED

    // Checks that the SDK is configured, then that an account is activated.
    fun validate() = Completable.h { ensureConfigured() }
        .c(Completable.h {
            // ACTIVATED is the only state that passes, and any other state fails with
            // ACCOUNT_NOT_ACTIVATED.
            if (authState.state == CallsignSdkState.ACTIVATED) {
                Completable.f()
            } else {
                // The details carry the custom text, and the exception is built from them.
                val errorDetails = CallsignErrorDetails(
                    CallsignError.ACCOUNT_NOT_ACTIVATED,
                    "There is no Callsign user account active on this device. Call registerAccount() or reactivateAccount()."
                )
                Completable.o(CallsignException(errorDetails))
            }
        })

}
