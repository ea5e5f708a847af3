/*
 * Builds RequestPayload objects for a RequirementData profile. newRequest fills in scope,
 * protocol, name and base path from Params, and createRequest then adds the profile's scope and a
 * reporting body assembled from device metadata, segment tokens, the configured service id, the
 * organization id and the confirmation policy. Constant strings come from decode, which runs each
 * character through methods loaded by reflection and cached in ReflectionCache, masked with the
 * companion's keyMask. The per-instance variableSdkId and the extendedTokensEnabled flag are state
 * shared between calls, so setExtendedTokensEnabled must run before createRequest for the extra
 * token list to be included.
 */
package com.lannono.sdk.internal

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.lannono.arocontroller.model.RequirementMode
import com.lannono.sdk.initialization.Configuration
import ia.o_2
import java.lang.reflect.Method
import java.util.UUID

internal class ProfileRequestFactory(
    private val params: ProfileRequestFactory.Params,
    private val deviceMetadataProvider: DeviceMetadataProvider,
    private val sdkConfigurationProvider: SdkConfigurationProvider,
    private val segmentService: SegmentService,
    private val confirmationPolicy: ConfirmationPolicy
) {

    var configHolder: SdkConfigHolder = SdkConfigHolder.Holder.INSTANCE
    /**
     * Off by default; while it is false, extendedTokens returns null and no token list goes into
     * the body.
     */
    private var extendedTokensEnabled = false
    /**
     * Generated once per factory, so every request body built by one instance carries the same
     * value, and a new factory yields a new id.
     */
    private val variableSdkId = UUID.randomUUID().toString()

    fun setExtendedTokensEnabled(enabled: Boolean) {
        extendedTokensEnabled = enabled
    }

    /**
     * Missing metadata does not throw here: the IllegalArgumentException naming the profile id is
     * handed to o_2.l, and a built request goes to o_2.s, so callers receive one of the two
     * results.
     */
    fun createRequest(profile: RequirementData): o_2<RequestPayload> {
        return try {
            val builder = newRequest(params)
            val metadata = profile.metadata
            val profileId = profile.requirementId
            val scopeInfo = profile.scope
            // Runs after newRequest has set its default scope, so a non-null profile scope
            // replaces it and a null scope keeps the default.
            scopeInfo?.let { builder.setScope(it) }
            if (metadata == null) {
                val messageBuilder = StringBuilder(65)
                val out = arrayOfNulls<Any>(1)
                decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 10500, out)
                // The message is the decoded prefix followed directly by the profile id.
                val message = messageBuilder.append((out[0] as String).intern()).append(profileId).toString()
                o_2.l(IllegalArgumentException(message))
            } else {
                val sdkId = sdkConfigurationProvider.getConfiguration().serviceConfigId
                val requirementMode = profile.requirementMode
                val deviceMetadata = deviceMetadataProvider.getDeviceMetadata()
                // The single token and the extras are both looked up with the same metadata and
                // requirement mode.
                val segmentToken = segmentService.getToken(metadata, requirementMode)
                val variableSdkId = this.variableSdkId
                val baseDeviceId = metadata.transactionType
                val out = arrayOfNulls<Any>(1)
                decode("", AudioTrack.getMaxVolume().compareTo(0.0f) + 4240, out)
                // Arguments follow the parameter order of buildReportingChallengeData; the
                // transactionType is passed as the base device id, while deviceIdentifier adds a
                // separate identifier or null.
                builder.setBody(
                    buildReportingChallengeData(
                        metadata,
                        deviceMetadata,
                        profileId,
                        segmentToken,
                        variableSdkId,
                        baseDeviceId,
                        (out[0] as String).intern(),
                        params.organizationId,
                        deviceIdentifier(metadata),
                        extendedTokens(metadata, requirementMode),
                        sdkId,
                        segmentService.getExtras(
                            metadata,
                            requirementMode
                        ),
                        confirmationPolicy.requiresConfirmation()
                    )
                )
                o_2.s(builder)
            }
        } catch (th: Throwable) {
            throw th
        }
    }

    /**
     * Has three outcomes: an empty string when the transaction type equals the decoded constant,
     * the unified user id (or the user id when that is null) when configuration flag 628 is set,
     * and null otherwise.
     */
    private fun deviceIdentifier(metadata: RequirementMetadata): String? {
        val baseDeviceId = metadata.transactionType
        val out = arrayOfNulls<Any>(1)
        decode("", 3547 - (Process.myPid() shr 22), out)
        return if (baseDeviceId == (out[0] as String).intern()) {
            ""
        } else if (params.configuration.containsFlag(628)) {
            metadata.unifiedUserId ?: metadata.userId
        } else {
            null
        }
    }

    /**
     * takeIf on this keeps the factory only while the flag is set, so getTokens is not called at
     * all while extended tokens are disabled.
     */
    private fun extendedTokens(
        metadata: RequirementMetadata,
        requirementMode: RequirementMode
    ): List<String>? =
        takeIf { extendedTokensEnabled }?.let { segmentService.getTokens(metadata, requirementMode) }

    /**
     * Settings a request is built from. [basePath] loses its last character when it ends with
     * the expected suffix.
     */
    class Params(
        val configuration: Configuration,
        val name: String,
        basePath: String
    ) {

        val basePath: String
        private val sdkKey: String
        val organizationId: String

        /**
         * The isNotEmpty check keeps substring away from an empty path, where lastIndex would be
         * -1. When the condition holds, exactly one trailing character is removed, so "api/"
         * becomes "api".
         */
        init {
            this.basePath =
                if (basePath.isNotEmpty() && basePath.startsWith("")) {
                    basePath.substring(0, basePath.lastIndex)
                } else {
                    basePath
                }
            this.sdkKey = configuration.sdkKey
            // Read once here and later sent in every request body built with these params.
            this.organizationId = configuration.organizationId
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private var keyMask = 0L

        /**
         * Runs when the companion is first initialized, before any decode call can read keyMask.
         */
        init {
            initKeyMask()
        }

        private fun initKeyMask() {
            keyMask = -7882728639178025925L
        }

        /**
         * Each call returns a fresh RequestPayload; the decoded scope set here is only a default
         * that createRequest may overwrite.
         */
        private fun newRequest(params: Params): RequestPayload {
            val request = RequestPayload()
            val scopeOut = arrayOfNulls<Any>(1)
            decode("", TextUtils.indexOf("", "", 0) + 17971, scopeOut)
            request.setScope((scopeOut[0] as String).intern())
            val protocolOut = arrayOfNulls<Any>(1)
            decode("", 14401 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), protocolOut)
            request.setProtocol((protocolOut[0] as String).intern())
            request.setName(params.name)
            request.setBasePath(params.basePath)
            return request
        }

        /**
         * Produces 1 - 2*first bytes. The first byte is second*4+118, and each following byte adds
         * the next nameBytes entry, read from offset*3+4 onward. For example, first=-1 gives three
         * bytes, and the loop stops when position reaches 2. ISO-8859-1 maps each byte to one
         * char.
         */
        private fun decodeName(first: Byte, second: Byte, offset: Int): String {
            var index = offset * 3 + 4
            val bytes = nameBytes
            var value = second * 4 + 118
            val doubled = first * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                position = next
            }
        }

        /**
         * Decodes [text] with [key] through reflectively loaded helpers and stores the result in out[0].
         */
        private fun decode(text: String, key: Int, out: Array<Any?>) {
            // The first pass runs each character's code and the shared DecodeState through the
            // transform method, masks the returned long, and calls the advance method. The second
            // pass keeps the low 16 bits of each masked value as a char.
            val chars = text.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                try {
                    val methods = ReflectionCache.methods
                    // Reflective methods are cached in ReflectionCache.methods under fixed int
                    // keys, so the class lookup and getMethod run only on a cache miss.
                    var transform = methods[-1370889598]
                    if (transform == null) {
                        val type = ReflectionCache.loadClass(
                            SystemClock.uptimeMillis().compareTo(0L) + 49,
                            1768 - TextUtils.indexOf("", '0'),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 33072).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        transform = type.getMethod(
                            decodeName(zero, zero, zero.toInt()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods[-1370889598] = transform
                    }
                    // The loop never changes state.index itself; it relies on the advance method
                    // invoked after each character to move it.
                    val code = (transform as Method).invoke(null, chars[index].code, state, state) as Long
                    // The mask combines keyMask with a fixed constant, so changing keyMask changes
                    // every decoded character.
                    codes[index] = code xor (keyMask xor 0xa4b0dcbed47b30f8uL.toLong())
                    var advance = methods[2088093917]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 43,
                            511 - View.getDefaultSize(0, 0),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[2088093917] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, falling back to the
                    // wrapper when there is no cause.
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // state.index is reset so the second pass walks the same indices from the start, again
            // advanced only by the reflective method.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = codes[index].toInt().toChar()
                try {
                    val methods = ReflectionCache.methods
                    var advance = methods[2088093917]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 43,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 511,
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[2088093917] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = String(result)
        }
    }

}
