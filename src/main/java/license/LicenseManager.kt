/*
 * Loads, validates and caches the license payload that gates feature checks. initialize loads
 * every license source, file paths before raw resources, and keeps the first one that parses, has
 * the required fields, has not expired, lists the app's package name and passes the native
 * verification. If none succeed, it throws a LicenseException joining every source's error.
 * Feature queries call checkInitialized first, so they throw until initialize has succeeded and
 * quote the last initialization error if there was one.
 */
package license

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException as o_2
import com.calnevia.live.core.NativeLibWrapper
import com.calnevia.live.security.model.GetABTestingConfigurationResponse
import com.calnevia.live.security.model.License
import com.calnevia.live.security.model.LicensePayload
import com.calnevia.live.security.model.LicenseSource
import liveness2.LicenseCallback
import java.io.File
import java.io.FileNotFoundException
import java.time.Instant
import java.util.Date

internal object LicenseManager {
    /**
     * Null until initialize succeeds, and cleared at the start of every initialize call.
     */
    private var payload: LicensePayload? = null
    /**
     * Last initialize failure, used only to enrich the not-initialized message.
     */
    private var initError: Throwable? = null
    private var configs: GetABTestingConfigurationResponse? = null

    private val gson = Gson()

    private fun checkInitialized() {
        if (payload == null) {
            val errorMessage = initError?.message ?: "Call 'PureLiveLivenessSDK.init " +
                    "before using SDK"
            throw LicenseException("License is not initialized ($errorMessage)")
        }
    }

    fun shouldShowVersionNumber(): Boolean {
        checkInitialized()
        // Defaults to true when the payload has no features or no flag.
        return payload?.features?.showVersionNumber ?: true
    }

    fun isLivenessEnabled(): Boolean {
        checkInitialized()
        // A missing flag counts as disabled.
        return payload?.features?.liveness == true
    }

    fun isWatermarkEnabled(): Boolean {
        checkInitialized()
        return payload?.features?.watermark == true
    }

    fun initialize(
        context: Context,
        licenseSources: List<LicenseSource>,
        callback: LicenseCallback<LicensePayload>?,
        onConfigsUpdated: (Boolean) -> Unit
    ): LicensePayload {
        return runCatching {
            // Cleared first, so a failed reinitialization leaves the manager uninitialized.
            payload = null
            if (licenseSources.isEmpty()) {
                throw LicenseException("App must have a license")
            }
            // All sources are loaded before selection. The sort puts non-raw sources first,
            // because false orders before true.
            val licenses = licenseSources
                .sortedWith { a, b ->
                    (a is LicenseSource.RawResource).compareTo(b is LicenseSource.RawResource)
                }
                .map { source -> loadLicense(context, source) }
            licenses.firstOrNull { it.isSuccess }?.getOrNull()
                ?: throw LicenseException(licenses.joinToString {
                    val error = it.exceptionOrNull()
                    ((error as? LicenseException)?.message ?: error?.message).toString()
                })
        }.also {
            if (it.isSuccess) {
                val payload = it.getOrThrow()
                val oldConfigs = this.payload?.configs
                this.payload = payload
                onConfigsUpdated(payload.configs != oldConfigs)
                callback?.onSuccess(payload)
            }
        }.onFailure {
            // Recorded for later feature checks, and still rethrown to the caller.
            initError = it
        }.getOrThrow()
    }

    private fun loadLicense(context: Context, source: LicenseSource): Result<LicensePayload> {
        // Only file sources have a path to quote in messages.
        val filename = (source as? LicenseSource.FilePath)?.path
        return runCatching {
            parseLicense(context, source, filename)
        }.recoverCatching { exception ->
            val na = filename?.let { " at $filename" } ?: ""
            // Normalizes every failure to a LicenseException. o_2 and any other non-license error
            // become an invalid-format message carrying the cause's message.
            throw when (exception) {
                is FileNotFoundException -> {
                    LicenseException("License error. License at $filename not found")
                }

                is o_2 -> {
                    LicenseException("License error. Cannot parse license$na, invalid format " +
                            "(${exception.message})")
                }

                is LicenseException -> exception

                else -> {
                    LicenseException("License error. Cannot parse license$na, invalid format " +
                            "(${exception.message})")
                }
            }
        }
    }

    private fun parseLicense(context: Context, source: LicenseSource, filename: String?) : LicensePayload {
        val licenseJson = when (source) {
            is LicenseSource.RawResource -> {
                // A resource id of 0 is treated as a missing license.
                val bytes = source.resourceId().takeIf { it != 0 }
                    ?.let { context.resources.openRawResource(it).readBytes() }
                    ?: throw LicenseException("License error. License not found")
                bytes.toString(Charsets.UTF_8)
            }
            is LicenseSource.FilePath -> {
                // An empty file counts as not found. A missing file throws FileNotFoundException,
                // which loadLicense maps.
                val fs = File(source.path).readBytes()
                    .takeIf { it.isNotEmpty() }
                    ?: throw LicenseException("License error. License at ${source.path} not found")
                fs.toString(Charsets.UTF_8)
            }
        }
        // The outer JSON carries a base64 payload, which is decoded without line wrapping and
        // parsed as LicensePayload.
        val license = gson.fromJson(licenseJson, License::class.java)
        val result =  gson.fromJson(
            Base64.decode(license.payloadB64, Base64.NO_WRAP).toString(Charsets.UTF_8),
            LicensePayload::class.java
        )

        val na = filename?.let { " at $filename" } ?: ""
        if (result.features == null) {
            throw LicenseException("License error. Cannot parse license$na, invalid format")
        }

        if (result.expires == null || result.appIds == null) {
            throw LicenseException("License error. Cannot parse license$na, invalid format")
        }
        // expires is in seconds. For example, expires 1000 becomes 1,000,000 ms, and any later
        // current time throws.
        if ((Instant.now().toEpochMilli() - result.expires * 1000) > 0f) {
            throw LicenseException("License error. Current date ${Date()} is later than license " +
                    "expiration date ${Date(result.expires.toLong() * 1000)}")
        }
        if (!result.appIds.contains(context.packageName)) {
            throw LicenseException("License error. Bundle ${context.packageName} is not in the " +
                    "list allowed by license (${result.appIds.joinToString()})")
        }

        // Native verification runs last, after the field, expiry and package checks.
        if (!NativeLibWrapper.verifyLicense(license)) {
            throw LicenseException("License error. Cannot parse license$na, invalid format")
        }
        return result
    }

    fun getConfigs() = configs

    /**
     * Throws like the feature queries when not initialized.
     */
    internal fun getLicensePayload(): LicensePayload? {
        checkInitialized()
        return payload
    }
}
