/*
 * Stores the instance and subscriber ids as strings encrypted by the crypto module, inside an
 * encrypted preferences file chosen per channel. The preferences are created at construction, and
 * created again on demand whenever an earlier attempt left them null, so every read and write path
 * retries. Reads require the crypto module to be loaded. When an entry is absent, a read falls
 * back to the crypto module's own value and writes it back encrypted, so later reads find it in
 * the preferences. Each outcome is reported to the tracker with a numeric event code.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Encrypted storage for the Call Sign SDK, kept in [EncryptedSharedPreferences]
 * under a master key.
 *
 * Persists the instance id (ii) and subscriber id (si), encrypted through the
 * crypto module of [AuthUiData]. Values missing from the preferences are copied
 * over from the crypto module when read.
 *
 * ## Channel support
 * The [channel] parameter selects a separate preferences file so that different SDK
 * channels (identified by a non-zero integer) do not share entries.
 * Pass `0` for the default channel.
 *
 * @param context Android application context.
 * @param channel SDK channel identifier. 0 = default.
 * @param authUi [AuthUiData] providing the crypto module.
 * @param tracker [PendingRequest] for tracking event submission.
 * @param metadata [AuthMetadata] instance.
 */
class SecureStorage internal constructor(
    private val context: Context,
    private val channel: Int,
    internal var authUi: AuthUiData,
    internal var tracker: PendingRequest,
    internal var metadata: AuthMetadata
) : InstanceIdProvider {

    /**
     * Null when creating the preferences failed. Callers then read nothing and save nothing, and
     * the tracker records the save as false.
     */
    private var prefs : SharedPreferences? = null

    init {
        prefs = createPrefs()
    }

    // The header interceptor's InstanceIdProvider: the stored instance id.
    override fun getInstanceId(): String? = readInstanceId()

    internal fun readInstanceId() : String? {
        if (!this.authUi.crypto.isLoaded()){
            tracker.addItem(BehaviorEvent(7001, "Crypto not loaded"))
            return null
        }
        // read from the encrypted preferences
        if (prefs == null) { prefs = createPrefs() }
        // A null prefs yields a null id, which sends the read down the fallback path.
        val instanceId = if (prefs == null) { null } else { prefs?.getString("ii_entry", null)}

        // The return inside let exits the whole method, so the run branch runs only when no stored
        // entry exists, even if decrypt returns null. Decrypt failures propagate as exceptions.
        return instanceId?.let {
            val result = decrypt(it)
            tracker.addItem(BehaviorEvent(7001, "instanceId: $result"))
            return result
        } ?: run {
            // not in the preferences: migrate from the crypto module
            tracker.addItem(BehaviorEvent(7001, "instanceId not found"))
            AuthMetadata.markInstanceIdMigration()
            // The crypto module's value is returned even when it is null or empty. Only a
            // non-empty value is persisted.
            val instanceIdFromCS = authUi.crypto.getInstanceId()
            tracker.addItem(BehaviorEvent(7001, "migrating from crypto to cs: $instanceIdFromCS"))
            if (!instanceIdFromCS.isNullOrEmpty()) {
                saveEncrypted(instanceIdFromCS, "ii_entry").let {
                    tracker.addItem(BehaviorEvent(7001, "saved in cs: $it"))
                }
            }
            AuthMetadata.markInstanceIdMigration()
            return instanceIdFromCS
        }
    }

    internal fun storeSubscriberId(newSubscriberId: String?) {
        // Nothing is stored when the crypto module is not loaded or the id is null or empty. Each
        // case is only tracked.
        if (authUi.crypto.isLoaded())
        {
            if (!newSubscriberId.isNullOrEmpty()) {
                saveEncrypted(newSubscriberId, "si_entry")
            } else {
                tracker.addItem(BehaviorEvent(7000, "invalid subscriberId"))
            }
        } else {
            tracker.addItem(BehaviorEvent(56, "Crypto not loaded"))
        }
    }

    fun readSubscriberId():String? {
        if (!authUi.crypto.isLoaded())
        {
            tracker.addItem(BehaviorEvent(6020, "Crypto not loaded"))
            return null
        }

        // This follows the same lazy retry as readInstanceId: missing prefs behave like a missing
        // entry.
        if (prefs == null) { prefs = createPrefs() }
        val subscriberId = if (prefs == null) { null } else { prefs?.getString("si_entry", null)}

        if (subscriberId != null) {
            val result = decrypt(subscriberId)
            tracker.addItem(BehaviorEvent(6020, "found: $result"))
            return result
        } else {
            tracker.addItem(BehaviorEvent(6020, "not found"))

            // A null value passes through and is returned without being saved.
            val subscriberIdFromCS = authUi.crypto.getSubscriberId()
            tracker.addItem(BehaviorEvent(6020, "copying from crypto to cs: $subscriberIdFromCS"))

            if (subscriberIdFromCS != null && subscriberIdFromCS.isNotEmpty()) {
                val cryptoResult : Unit? = saveEncrypted(subscriberIdFromCS, "si_entry")
                tracker.addItem(BehaviorEvent(6020, "saved in cs: $cryptoResult"))
            }
            return subscriberIdFromCS
        }
    }

    internal fun isRequiredDataAvailable() : Boolean {
        try {
            // Any exception from reading, such as a decrypt failure, is swallowed here and
            // reported as false.
            val instanceId = readInstanceId()
            if (!instanceId.isNullOrEmpty()) {
                return true
            }
        } catch (e : Exception)
        {
        }
        tracker.addItem(BehaviorEvent(7007, "isRequiredDataAvailable false"))
        return false
    }

    /**
     * Decrypts [encrypted] with the crypto module.
     *
     * @throws Exception if decryption fails; the failure is tracked first.
     */
    private fun decrypt(encrypted: String): String? {
        try {
            return this.authUi.crypto.decryptString(encrypted)
        } catch (e : Exception) {
            tracker.addItem(BehaviorEvent(7004, "decryptString $encrypted failed with error: ${e.message}"))
            throw e
        }
    }

    /**
     * Encrypts [plain] with the crypto module.
     *
     * @throws Exception if encryption fails; the failure is tracked first.
     */
    private fun encrypt(plain: String): String? {
        try {
            return this.authUi.crypto.encryptString(plain)
        } catch (e : Exception) {
            tracker.addItem(BehaviorEvent(7004, "encryptString $plain failed with error: ${e.message}"))
            throw e
        }
    }

    private fun createPrefs() : SharedPreferences? {
        return try {
            // Both channels use the same master key alias. Only the preferences file name
            // separates them.
            val masterKey = MasterKey.Builder(context, "_callsign_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // For example, channel 0 gives "secure_storage_prefs" and channel 3 gives
            // "ch3_secure_storage_prefs".
            val prefsFileName = when {
                channel == 0 -> "secure_storage_prefs"
                else -> "ch${channel}_secure_storage_prefs"
            }

            EncryptedSharedPreferences.create(
                context,
                prefsFileName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Any failure while building the key or the file is tracked and turned into null
            // rather than thrown.
            tracker.addItem(BehaviorEvent(7002, "preferences failed with exception: $e"))
            null
        }
    }

    private fun saveEncrypted(value: String, key: String) {
        // Encryption runs before the preferences are touched, so an encryption exception leaves
        // the stored entry unchanged.
        val encryptedValue = encrypt(value)
        if (prefs == null) { prefs = createPrefs() }
        // commit writes synchronously and reports success. A missing prefs is recorded as false.
        val result = prefs?.edit()?.putString(key, encryptedValue)?.commit() ?: false
        tracker.addItem(BehaviorEvent(7006, "saving $key success $result"))
    }

    internal fun clearPrefs() {
        // This removes every entry in this channel's file, both ids. apply writes asynchronously,
        // and nothing is tracked if prefs could not be created.
        if (prefs == null) { prefs = createPrefs()}
        prefs?.let {
            it.edit().clear().apply()
            tracker.addItem(BehaviorEvent(7005, "cleared"))
        }
    }


    internal companion object {
        internal var TAG = SecureStorage::class.java.simpleName
    }
}
