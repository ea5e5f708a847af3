/*
 * Wraps the channel from the SDK's locator (SdkComponents) and the crypto module for one handle (the
 * challengeId): the locator's crypto engine, called with that handle.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable
import io.reactivex.Single

class AuthUiData(
    val challengeId: Int
) {

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()

    val authChannel: AuthChannel = behaviorUi.channelCache

    /** The crypto module; one engine per AuthUiData, so what it encrypts it can decrypt again. */
    val crypto: Crypto = Crypto(SdkComponents.createDeviceInstanceId(), challengeId)

    /** The server's first key exchange answer, made into the second request by the engine. */
    fun processKeyExchange1Response(response: String): Single<String> = Single.fromCallable {
        crypto.processKex1Response(response) ?: throw IllegalStateException("Key exchange response not processed")
    }

    /** The server's key exchange confirmation, checked by the engine. */
    fun processKeyExchange2Response(response: String): Completable = Completable.fromAction {
        check(crypto.processKex2Response(response) == 0) { "Key exchange not confirmed" }
    }

    /** The server's answer to the SDK init request, kept by the engine. */
    fun sdkInitResponse(response: String): Completable = Completable.fromAction {
        check(crypto.sdkInitResponse(response) == 0) { "SDK init response not processed" }
    }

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

        fun processKex1Response(response: String): String? = engine!!.processKex1Response(handle, response)

        fun processKex2Response(response: String): Int = engine!!.processKex2Response(handle, response)

        fun sdkInitResponse(response: String): Int = engine!!.sdkInitResponse(handle, response)

        /** The request id and the protected body. */
        fun transitRequestProtect(handle: Int, json: String): androidx.core.util.Pair<String, String>? =
            engine!!.transitRequestProtect(handle, json)

        /** The unprotected response content, or null when it can't be unprotected. */
        fun transitResponseUnprotect(handle: Int, key: String, data: String): String? =
            engine!!.transitResponseUnprotect(handle, key, data)?.first

        /** The discovered service configuration, kept by the engine for this handle. */
        fun setServiceConfiguration(configuration: String): Int = engine!!.setServiceConfiguration(handle, configuration)
    }
}
