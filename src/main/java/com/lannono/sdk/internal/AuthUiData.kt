/*
 * Wraps the channel from the SDK's locator (SdkComponents) and the crypto module for one handle (the
 * challengeId): the locator's crypto engine, called with that handle.
 */
package com.lannono.sdk.internal

class AuthUiData(
    val challengeId: Int
) {

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()

    val authChannel: AuthChannel = behaviorUi.channelCache

    /** The crypto module; one engine per AuthUiData, so what it encrypts it can decrypt again. */
    val crypto: Crypto = Crypto(SdkComponents.createDeviceInstanceId(), challengeId)

    /**
     * The crypto engine's calls for one handle. The module is loaded once the engine is made;
     * strings are protected with the engine's app key (simpleProtectForApp/simpleUnprotect).
     */
    class Crypto(private var engine: CryptoEngine?, private val handle: Int) {

        fun isLoaded(): Boolean = engine != null

        fun getInstanceId(): String? = engine!!.getInstanceId(handle)

        fun getSubscriberId(): String? = engine!!.getSubscriberId(handle)

        fun encryptString(plain: String): String = engine!!.simpleProtectForApp(plain)

        fun decryptString(encrypted: String): String = engine!!.simpleUnprotect(encrypted)

        // The HTTP interceptors' calls (SdkHeadersInterceptor, AuthInterceptor), with the handle
        // they pass.

        /** Makes the engine again when it could not be made before. */
        fun load() {
            engine = SdkComponents.createDeviceInstanceId()
        }

        fun getOrganisationId(handle: Int): String? = engine!!.getOrganisationId(handle)

        fun transitProtectRequestId(): String? = engine!!.transitProtectRequestId()

        /** The request id and the protected body. */
        fun transitRequestProtect(handle: Int, json: String): androidx.core.util.Pair<String, String>? =
            engine!!.transitRequestProtect(handle, json)

        /** The unprotected response content, or null when it can't be unprotected. */
        fun transitResponseUnprotect(handle: Int, key: String, data: String): String? =
            engine!!.transitResponseUnprotect(handle, key, data)?.first
    }
}
