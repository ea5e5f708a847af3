/*
 * Makes the PIN screen's configuration for a PIN step (BasePinAuthenticator.createPinUi). Default
 * serves the SDK's own PIN screen: six digits, through the PIN channel when the authenticator asks
 * for it, the input kept after a rejection and no behaviour collection.
 */
package com.lannono.sdk.internal

interface AuthenticatorHost {

    fun createRequest(request: AuthRequest, isChannelEnabled: Boolean): UiConfiguration

    class Default : AuthenticatorHost {
        override fun createRequest(request: AuthRequest, isChannelEnabled: Boolean) =
            UiConfiguration(PIN_LENGTH, isChannelEnabled, clearInput = false, enableCollection = false)

        private companion object {
            const val PIN_LENGTH = 6
        }
    }
}
