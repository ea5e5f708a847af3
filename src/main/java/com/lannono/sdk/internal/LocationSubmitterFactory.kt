/*
 * Chooses which location collector to hand out for an Activity. Reading displayName asks Google
 * Play services first and Huawei Mobile Services second. It builds the matching HashSubmitter from
 * the same activity, config and dispatcher, and throws SdkFailureException when neither service
 * reports success. Counters kept in the companion object are shared by all instances and advanced
 * on each check. The failure message comes from decryptString, which looks up helper methods by
 * reflection and keeps them in ReflectionCache.methodCache for reuse on later calls.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher

internal class LocationSubmitterFactory(
    private val activity: Activity,
    private val config: decryptDataScienceConfig.AuthenticatorChallengeData,
    private val scope: CoroutineDispatcher,
) {
    private val probeConfig: SdkConfigHolder = SdkConfigHolder.Holder.INSTANCE

    /**
     * Builds a new collector on every read instead of keeping one. Because Play services is tested
     * first, a device with both services gets the Play services collector.
     */
    val displayName: HashSubmitter
        get() {
            // On the first read after class load counterA is 58 and counterB is 1, so counterA
            // becomes 94. That makes isGmsAvailable compute 94 + 95 = 189, which is odd, so it
            // goes to the real status check.
            counterA = (counterB + 93) % 128
            if (isGmsAvailable(this.activity)) {
                val submitter = getSubscriberId(this.activity, this.config, this.scope)
                // On success in that first read counterA is still 94, so counterB ends at (94 +
                // 121) % 128 = 87.
                counterB = (counterA + 121) % 128
                return submitter
            }
            if (isHuaweiAvailable(this.activity)) {
                return setSubscriberId(this.activity, this.config, this.scope)
            }
            // Reached only when neither check returned true; decryptString writes its result into
            // the one-slot array, and the interned string becomes the exception message.
            val seed = 48258 - TextUtils.lastIndexOf("", '0', 0)
            val result = arrayOfNulls<Any>(1)
            decryptString("", seed, result)
            val message = (result[0] as String).intern()
            throw SdkFailureException(message)
        }

    // The Play services collector.
    private fun getSubscriberId(
        activity: Activity,
        config: decryptDataScienceConfig.AuthenticatorChallengeData,
        scope: CoroutineDispatcher,
    ): HashSubmitter = LocationCollector(activity, config, scope)

    // The Huawei HMS collector.
    private fun setSubscriberId(
        activity: Activity,
        config: decryptDataScienceConfig.AuthenticatorChallengeData,
        scope: CoroutineDispatcher,
    ): HashSubmitter = LocationHashSubmitter(activity, config, scope)

    /**
     * Only a status of 0, the success code of HuaweiApiAvailability, counts as available.
     * Continuing the first-read trace after Play services failed, counterB is 61, so counterA
     * becomes 124 and i is 205, which is odd, so the method returns false rather than throwing.
     */
    private fun isHuaweiAvailable(context: Context): Boolean {
        counterA = (counterB + 63) % 128
        val instance = HuaweiApiAvailability.getInstance()
        if (instance.isHuaweiMobileServicesAvailable(context) == 0) {
            return true
        }
        val i = counterA + 81
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * An odd i skips to the real check; an even i queries Play services, discards the status and
     * throws NullPointerException. A status of 0, ConnectionResult.SUCCESS, returns true after
     * moving counterB to counterA + 31 modulo 128.
     */
    private fun isGmsAvailable(context: Context): Boolean {
        val i = counterA + 95
        counterB = i % 128
        if (i % 2 == 0) {
            val instance = GoogleApiAvailability.getInstance()
            instance.isGooglePlayServicesAvailable(context)
            throw NullPointerException()
        }
        val instance = GoogleApiAvailability.getInstance()
        if (instance.isGooglePlayServicesAvailable(context) == 0) {
            counterB = (counterA + 31) % 128
            return true
        }
        return false
    }

    /**
     * Companion fields exist once per class, so every factory's getter and availability checks
     * read and change the same counterA and counterB.
     */
    companion object {
        private var decodeKey: ByteArray? = null
        private var decodeSeed = 61
        private var stateIndex = 0
        private var stateCounter = 1
        private var counterA = 0
        private var counterB = 1
        private var seedValue = -7748841179691251834L

        /**
         * Reassigns each field to the value its declaration already gave and leaves decodeKey as
         * an empty array. It then sets counterA to (1 + 57) % 128 = 58 before any factory can read
         * it.
         */
        init {
            decodeKey = ByteArray(0)
            decodeSeed = 61
            stateIndex = 0
            stateCounter = 1
            counterA = 0
            counterB = 1
            seedValue = -7748841179691251834L
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            counterA = (counterB + 57) % 128
        }

        // Builds a short string from decodeKey, walking the key backwards from the given offset.
        private fun decodeString(lengthSeed: Short, offsetSeed: Byte, valueSeed: Byte): String {
            // Produces 1 - 2 * lengthSeed bytes, so lengthSeed must be zero or below, or the array
            // size is negative. The first byte is 118 - 4 * valueSeed, or offsetSeed + 4 minus
            // that when decodeKey is null. Each later byte subtracts the key byte at the next
            // index, starting at offsetSeed + 5. With lengthSeed 0 the loop writes one byte and
            // returns without indexing the key.
            val key = decodeKey
            var value = 118 - valueSeed * 4
            var keyIndex = offsetSeed + 4
            val doubledLength = lengthSeed * 2
            val result = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var outIndex = 0
            if (key == null) {
                value = keyIndex + -value
            }
            while (true) {
                result[outIndex] = value.toByte()
                keyIndex++
                val nextIndex = outIndex + 1
                if (outIndex == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val keyByte = key!![keyIndex]
                outIndex = nextIndex
                value += -keyByte
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers and stores it in out[0].
        private fun decryptString(s: String?, seed: Int, out: Array<Any?>) {
            // Makes two passes over the index kept in context.getAuthenticatorChallengeData: the
            // first maps each input char to a masked long, and the second turns each long back
            // into a char. Neither loop increments that index itself, so progress depends on the
            // reflected calls advancing it through the context they receive. A null s fails at the
            // !! below with NullPointerException.
            val chars = s?.toCharArray()
            val context = SeededDecoderState()
            context.getDisplayName = seed
            val length = chars!!.size
            val encoded = LongArray(length)
            context.getAuthenticatorChallengeData = 0
            // Assigned only in the catch blocks, each of which leaves both loops through
            // break@outer to the rethrow at the end.
            lateinit var error: Throwable
            outer@ while (true) {
                val index = context.getAuthenticatorChallengeData
                if (index >= chars.size) {
                    val decoded = CharArray(length)
                    context.getAuthenticatorChallengeData = 0
                    while (true) {
                        val charIndex = context.getAuthenticatorChallengeData
                        if (charIndex >= chars.size) {
                            val decodedString = String(decoded)
                            // stateCounter is never written in this file, so check is 1 + 67 = 68,
                            // which is even, and the string is stored.
                            val check = stateCounter + 67
                            stateIndex = check % 128
                            if (check % 2 != 0) {
                                throw NullPointerException()
                            }
                            out[0] = decodedString
                            return
                        }
                        // With stateCounter at 1, branch is 90, which is even, so this block is
                        // skipped and the path below it runs.
                        val branch = stateCounter + 89
                        stateIndex = branch % 128
                        if (branch % 2 != 0) {
                            decoded[charIndex] = encoded[charIndex].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(context, context)
                                val methods = ReflectionCache.methodCache
                                var method = methods[2088093917]
                                if (method == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    method = (ReflectionCache.loadClass(
                                        elapsedCpuTime.compareTo(0L) + 42,
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 511,
                                        (android.os.Process.myPid() shr 22).toChar(),
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    methods[2088093917] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (th: Throwable) {
                                error = th
                                break@outer
                            }
                            throw NullPointerException()
                        }
                        decoded[charIndex] = encoded[charIndex].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(context, context)
                            // A lookup that misses is stored back under the same key, so the class
                            // load and getMethod run once and later chars reuse the Method.
                            val methods = ReflectionCache.methodCache
                            var method = methods[2088093917]
                            if (method == null) {
                                val first = View.getDefaultSize(0, 0) + 43
                                val second = Color.alpha(0) + 511
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = (ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                methods[2088093917] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            error = th
                            break@outer
                        }
                    }
                }
                val c = chars[index]
                try {
                    val os1 = arrayOf<Any?>(c.code, context, context)
                    val getTimestamp = ReflectionCache.methodCache
                    var o = getTimestamp[-1370889598]
                    if (o == null) {
                        val decoderClass = ReflectionCache.loadClass(
                                Color.blue(0) + 50,
                                1768 - ImageFormat.getBitsPerPixel(0),
                                (33073 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        // lengthSeed 0 makes decodeString return a one-character name without
                        // indexing decodeKey.
                        val methodName = decodeString(zero.toShort(), minusOne, (minusOne + 1).toByte())
                        val valueOf = decoderClass.getMethod(methodName, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        getTimestamp[-1370889598] = valueOf
                        o = valueOf
                    }
                    val longValue = (o as Method).invoke(null, *os1) as Long
                    // The stored value is the Long from the reflected call XORed with seedValue
                    // xor the fixed mask; the second pass keeps only its low 16 bits through
                    // toInt().toChar().
                    encoded[index] = longValue xor (seedValue xor 0xa4b0dcbed47b30f8UL.toLong())
                    try {
                        val os2 = arrayOf<Any?>(context, context)
                        var o2 = getTimestamp[2088093917]
                        if (o2 == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43
                            val second = 511 - Color.alpha(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()) as Class<*>
                            val aMethod = cls.getMethod("", Any::class.java, Any::class.java)
                            getTimestamp[2088093917] = aMethod
                            o2 = aMethod
                        }
                        (o2 as Method).invoke(null, *os2)
                    } catch (th: Throwable) {
                        error = th
                        break@outer
                    }
                } catch (th: Throwable) {
                    error = th
                    break@outer
                }
            }
            // Method.invoke wraps what the target throws in InvocationTargetException, so the
            // cause is rethrown when present and the caught Throwable otherwise.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }
}
