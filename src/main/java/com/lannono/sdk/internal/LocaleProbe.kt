/*
 * Reports the locale held by the probe as a StringValue, either returned from call() or passed to
 * a sink in collect(). Both paths go through localeValue(). Each method updates the counters
 * callCounter and callStep modulo 128, and their parity picks which branch runs. getKey builds its
 * key with decode. decode shifts each character by prefix, replaces it with the result of a helper
 * method looked up by reflection, rotates the result left by postfix and can reverse it. Looked-up
 * helpers are stored in ReflectionCache.methodCache under fixed integer keys, so each lookup
 * happens at most once per key.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.Locale

/**
 * The locale is read once, when the probe is built, so later changes to the default locale are not
 * seen unless a locale is passed in.
 */
internal class LocaleProbe(private val locale: Locale = Locale.getDefault()): DeviceAttributeCollector() {
    companion object {
        /**
         * buildName reads this array; each output byte after the first subtracts the next entry
         * from the running value.
         */
        private var nameKey: ByteArray? = byteArrayOf()
        /**
         * Only the lowest bit is used. It sets the buildName arguments for looking up the helper
         * that runs after each character.
         */
        private var nameSeed = 71

        // Counters that only steer the branch checks below.
        private var decodeCounter = 0
        private var decodeStep = 1
        private var callCounter = 0
        private var callStep = 1

        /**
         * Passed as the second argument to the per-character helper for every character that
         * decode handles.
         */
        private var charKey = -649317218

        /**
         * Builds a short string from the seed parameters and [nameKey].
         */
        @JvmStatic
        @Suppress("KotlinConstantConditions")
        private fun buildName(seed: Byte, seedLen: Byte, sequenceCnt: Byte): String {
            // seqOffset goes up before each read, so the first key byte read is at index 4 -
            // 3*sequenceCnt; sequenceCnt 0 starts at index 4.
            var seqOffset = 3 - (sequenceCnt * 3)
            // The output has 4*seedLen + 1 bytes: seedLen 0 gives one byte and seedLen 2 gives
            // nine.
            val contentLength = (seedLen * 4) + 1
            var step = 120 - (seed * 52)
            val keyBytes = nameKey
            val output = ByteArray(contentLength)
            var outIdx = 0
            // With no key, the starting value is negated and offset by seqOffset.
            if (keyBytes == null) {
                step = -step + seqOffset
            }
            while (true) {
                val nextIdx = outIdx + 1
                seqOffset++
                output[outIdx] = step.toByte()
                // The first byte is written before any key access, so a one-byte result never
                // reads nameKey.
                if (nextIdx == contentLength) {
                    // ISO-8859-1 maps each byte to the char with the same low 8 bits, so negative
                    // bytes become chars 128 to 255.
                    return String(output, Charsets.ISO_8859_1)
                }
                step = -keyBytes!![seqOffset] + step
                outIdx = nextIdx
            }
        }

        /**
         * Decodes a source string into decrypted[0]: each character is shifted and passed
         * through reflectively loaded helpers, then the result is rotated and optionally reversed.
         */
        @Suppress("KotlinConstantConditions")
        @JvmStatic
        private fun decode(
            seed: Int,
            source: String?,
            returnReverse: Boolean,
            prefix: Int,
            postfix: Int,
            decrypted: Array<Any?>
        ) {
            // Because of the modulo, these counters always stay in 0..127.
            decodeCounter = (decodeStep + 3) % 128
            val chars = source?.toCharArray()
            val state = DecodeState()
            // seed sets the output length. Each index below seed reads chars[index], so source
            // must have at least seed characters.
            var decryptedChars = CharArray(seed)
            state.index = 0
            decodeStep = (decodeCounter + 57) % 128
            lateinit var error: Throwable
            // The loop never increments state.index itself. It moves forward only if the helper
            // called with state after each character changes it. Any Throwable from a helper
            // leaves the loop through a break.
            outer@ while (true) {
                val index = state.index
                if (index >= seed) {
                    // Left rotation by postfix, which must not exceed seed. For example, with seed
                    // 5 and postfix 2, "abcde" becomes "cdeab": the first two chars move to the
                    // end.
                    if (postfix > 0) {
                        decodeCounter = (decodeStep + 121) % 128
                        state.rotation = postfix
                        val numArray2 = CharArray(seed)
                        System.arraycopy(decryptedChars, 0, numArray2, 0, seed)
                        val index3 = state.rotation
                        System.arraycopy(numArray2, 0, decryptedChars, seed - index3, index3)
                        val index4 = state.rotation
                        System.arraycopy(numArray2, index4, decryptedChars, 0, seed - index4)
                    }

                    // Writes the chars in reverse order into a new array, so "cdeab" becomes
                    // "baedc". The state helper is called after each char is copied.
                    if (returnReverse) {
                        val numArray3 = CharArray(seed)
                        state.index = 0
                        while (true) {
                            val reverseIndex = state.index
                            if (reverseIndex >= seed) {
                                decryptedChars = numArray3
                                break
                            }
                            numArray3[reverseIndex] = decryptedChars[seed - reverseIndex - 1]
                            try {
                                // This is the same cached state helper as in the main loop, stored
                                // under the same key, so whichever path runs first does the
                                // lookup.
                                val methods = ReflectionCache.methodCache
                                var value2 = methods[-218979864]
                                if (value2 == null) {
                                    val start = 39 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val start1 = View.combineMeasuredStates(0, 0) + 1564
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val jClass =
                                        ReflectionCache.loadClass(
                                            start,
                                            start1,
                                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                        ) as Class<*>
                                    val byte = (nameSeed and 1).toByte()
                                    val byte1 = (byte - 1).toByte()
                                    value2 = jClass.getMethod(buildName(byte, byte1, byte1), Any::class.java, Any::class.java)
                                    methods[-218979864] = value2
                                }
                                (value2 as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                // The error is thrown again after the outer loop, unwrapped to its
                                // cause when it has one.
                                error = e
                                break@outer
                            }
                        }
                    }
                    // The result comes back through decrypted[0], so callers pass a one-element
                    // array.
                    decrypted[0] = String(decryptedChars)
                    return
                }

                decodeStep = (decodeCounter + 25) % 128
                val sourceChar = chars!![index]
                state.current = sourceChar
                // With prefix 3 and source char 'a' (97), shifted is 'd' (100); the helper result
                // then replaces it.
                val shifted = (prefix + sourceChar.code).toChar()
                decryptedChars[index] = shifted
                val key = charKey
                // The helper is looked up once and stored in ReflectionCache.methodCache; later
                // characters and later calls reuse it.
                val invoked = try {
                    val methods = ReflectionCache.methodCache
                    var value = methods[-746135602]
                    if (value == null) {
                        val start = 50 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val start1 = 962 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val jClass =
                            ReflectionCache.loadClass(
                                start,
                                start1,
                                (21096 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            ) as Class<*>
                        val byte = 0.toByte()
                        val string = buildName(byte, byte, byte)
                        val parameterTypes = arrayOf<Class<*>?>(Integer.TYPE, Integer.TYPE)
                        value = jClass.getMethod(string, *parameterTypes)
                        methods[-746135602] = value
                    }
                    (value as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    error = e
                    break
                }
                // The helper's return value replaces the shifted char; shifted is used only as the
                // helper's input.
                decryptedChars[index] = invoked

                try {
                    val methods = ReflectionCache.methodCache
                    var value2 = methods[-218979864]
                    if (value2 == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val jClass =
                            ReflectionCache.loadClass(
                                39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                1564 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                            ) as Class<*>
                        val byte = (nameSeed and 1).toByte()
                        val byte1 = (byte - 1).toByte()
                        value2 = jClass.getMethod(buildName(byte, byte1, byte1), Any::class.java, Any::class.java)
                        methods[-218979864] = value2
                    }
                    (value2 as Method).invoke(null, state, state)
                    // A successful state update moves on to the next index. A failure falls
                    // through to the break below with error set.
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present and callers see the helper's own exception.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }

    /**
     * @see DeviceAttributeCollector.call
     */
    override fun call(): Any {
        // The counters live in the companion object, so they are shared by all instances; a call
        // on one probe changes which branches another probe takes.
        callCounter = (callStep + 25) % 128
        // Returns the same kind of locale StringValue that collect passes to the sink.
        val value = localeValue()
        val i = callStep + 25
        callCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * @see DeviceAttributeCollector.getKey
     */
    override fun getKey(): String {
        val i = callCounter + 61
        callStep = i % 128
        val value: Any?
        if (i % 2 == 0) {
            val length = 2 / TextUtils.indexOf("", '\u0000', 0, 1)
            val prefix = 26787 shl Color.blue(0)
            val postfix = 108 shl Color.argb(0, 0, 0, 0)
            val output = arrayOfNulls<Any>(1)
            decode(length, "", true, prefix, postfix, output)
            value = output[0]
        } else {
            val length = TextUtils.indexOf("", '0', 0, 0) + 12
            val prefix = 234 - Color.blue(0)
            val postfix = 8 - Color.argb(0, 0, 0, 0)
            val output = arrayOfNulls<Any>(1)
            decode(length, "", true, prefix, postfix, output)
            value = output[0]
        }
        // Interning makes equal keys share one String instance.
        return (value as String).intern()
    }

    /**
     * @see DeviceAttributeCollector.collect
     */
    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
    override fun collect(
        sink: CollectionResponse,
    ) {
        val i = callStep + 7
        callCounter = i % 128
        if (i % 2 != 0) {
            sink.setValue(localeValue())
            val quotient = 28 / 0
        } else {
            sink.setValue(localeValue())
        }
    }

    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
    private fun localeValue(): StringValue {
        callCounter = (callStep + 49) % 128
        // Locale.toString joins language, country and variant with underscores, giving for example
        // "en_US", or just "en" when there is no country.
        val localeValue = StringValue.ofValue(locale.toString())
        val i = callStep + 9
        callCounter = i % 128
        if (i % 2 != 0) {
            val quotient = 34 / 0
        }
        return localeValue
    }
}
