/*
 * Collects behavior events in a shared buffer guarded by its own lock, and turns them into an
 * encoded diagnostic string together with the SDK state, a fixed service label, the request and
 * pending ids and additional context from settings. addItem appends under the lock. supplyResult
 * builds the text through createResult, then empties the buffer and ids, so each result covers
 * only what arrived since the previous call. The companion keeps one shared instance. It prefers
 * an ExternalAuthMetadata backed by encrypted preferences and falls back to a plain instance when
 * that setup throws.
 */
package com.lannono.sdk.internal

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson

open class PendingRequest(
    sdkCore: SdkCore,
    gson: Gson,
    staticAuthMetadata: SdkSettings?
) {

    @JvmField
    protected var sdkCore: SdkCore = sdkCore

    protected val gson: Gson = gson

    private val staticAuthMetadata: SdkSettings? = staticAuthMetadata

    open val behaviorBuffer = ExternalAuthFragmentCompanion<BehaviorEvent>()

    open var requestId: String? = null

    private var pendingIdValue: String? = null

    open val pendingId: String?
        get() = pendingIdValue

    // The given id is not stored; the pending id is always cleared
    open fun clearPendingId(id: String?) {
        pendingIdValue = null
    }

    open fun addItem(behaviourTimestamp: BehaviorEvent) {
        val buffer = behaviorBuffer
        // Every change to items is made while holding buffer.lock, the same lock supplyResult
        // takes to clear it.
        synchronized(buffer.lock) {
            // Once the buffer is full, only the newest 1400 entries are kept
            if (buffer.items.size >= 1500 && buffer.items.size > 1400) {
                val items = buffer.items.toList()
                buffer.items.clear()
                // With 1500 items, subList(100, 1500) keeps the last 1400, and the add below
                // brings the count to 1401.
                buffer.items.addAll(items.subList(items.size - 1400, items.size))
            }
            buffer.items.add(behaviourTimestamp)
        }
    }

    /**
     * Returns the diagnostic data: the behavior collected so far, the SDK state and version,
     * the stored ids and any additional context.
     *
     * The collected behavior and the stored ids are cleared afterwards.
     */
    fun supplyResult(): String {
        // The result is built before anything is cleared, so it still holds the current events and
        // ids; clearing first would produce empty data.
        val result = createResult(
            sdkCore = this.sdkCore,
            serviceLabel = "5.26.3.1914689156.4ce7e165"
        )
        val buffer = behaviorBuffer
        synchronized(buffer.lock) {
            buffer.items.clear()
            Unit
        }
        clearPendingId(null)
        requestId = null
        return DiagnosticEncoder.getInstance().encode(result)
    }

    private fun createResult(sdkCore: SdkCore, serviceLabel: String): String {
        // Gson serializes the whole buffer object, not just its item list.
        val behaviourString = gson.toJson(behaviorBuffer)
        val state = sdkCore.getState()
        // The locator has no settings until the SDK is configured.
        val additionalContext = staticAuthMetadata?.additionalContext
        return "Diagnostic data\n$behaviourString\n" + DiagnosticInfo(
            state, serviceLabel, requestId, pendingId, additionalContext
        )
    }

    companion object {
        private val TAG: String = PendingRequest::class.java.simpleName

        private val logger: AuthMetadata = SdkComponents.getInstance().authMetadata

        @JvmStatic
        lateinit var instance: PendingRequest
            private set

        /**
         * Creates the shared instance from the SDK's own dependencies and returns it.
         */
        @JvmStatic
        fun of(context: Context): PendingRequest {
            return create(
                context,
                SdkCore.getInstance(),
                Gson(),
                SdkComponents.getInstance().settings
            )
        }

        private fun create(
            context: Context,
            sdkCore: SdkCore,
            gson: Gson,
            staticAuthMetadata: SdkSettings?
        ): PendingRequest {
            // Any exception from building the master key or the encrypted "recorder" preferences
            // selects the plain PendingRequest below.
            instance = try {
                ExternalAuthMetadata(
                    sdkCore, gson, staticAuthMetadata,
                    EncryptedSharedPreferences.create(
                        context, "recorder",
                        MasterKey.Builder(
                            context,
                            MasterKey.DEFAULT_MASTER_KEY_ALIAS
                        ).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                )
            } catch (exception: Exception) {
                // Falls back to a request without encrypted storage
                PendingRequest(
                    sdkCore, gson, staticAuthMetadata
                )
            }
            return instance
        }
    }
}
