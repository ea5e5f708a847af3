/*
 * Builds a DeviceMetadata record from build fields, a display value read from an auth UI object
 * created at runtime, screen data from CryptoNative, a decoded string and the http.agent property.
 * The constructor creates the auth UI object once. collect then gathers each field in a fixed
 * order and returns the record, and getDeviceMetadata delegates to it. Classes and methods are
 * resolved reflectively and stored in ReflectionCache under integer keys, so each lookup runs only
 * on a cache miss. Companion counters shared by all instances change on each call, and their
 * parity picks branches, so behaviour depends on call history.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method

internal class DeviceMetadataCollector(
    private val cryptoNative: CryptoNative,
    private val propertyReader: PropertyReader,
    private val dependency: CollectorDependency
) : DeviceMetadataProvider {

    /**
     * Built once in init from the configured AuthUiData; collect reads its display value
     * reflectively, so its runtime class must declare a public getDisplayValue.
     */
    private val authUi: Any

    init {
        val authUiData = SdkConfigHolder.Holder.INSTANCE.authUiData
        // The implementation class is resolved at runtime and its constructor is cached
        authUi = try {
            val cache = ReflectionCache.methods
            // Constructors are cached under a fixed key; only a miss loads the class, looks up its
            // single-argument AuthUiData constructor and stores it, so later instances skip the
            // lookup.
            var constructor = cache.get(-1583358570)
            if (constructor == null) {
                val distance = PointF.length(0.0f, 0.0f)
                constructor = (ReflectionCache.loadClass(
                    60 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    52 - View.resolveSizeAndState(0, 0, 0),
                    ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 31936).toChar()
                ) as Class<*>).getDeclaredConstructor(AuthUiData::class.java)
                cache.put(-1583358570, constructor)
            }
            (constructor as Constructor<*>).newInstance(authUiData)!!
        } catch (e: Throwable) {
            // Reflection wraps a thrown error, for example in InvocationTargetException;
            // rethrowing the cause surfaces the underlying error, and an exception with no cause
            // is rethrown as is.
            throw e.cause ?: e
        }
    }

    override fun getDeviceMetadata(): DeviceMetadata = collect()

    /**
     * Reflective failures are rethrown rather than replaced with defaults, so one failing step
     * aborts the whole record.
     */
    fun collect(): DeviceMetadata {
        val brand: String = Build.BRAND
        val model: String = Build.MODEL
        val release: String = Build.VERSION.RELEASE

        // getDisplayValue is found with getMethod, which sees only public methods, and its result
        // is cast to String.
        val displayValue: String = try {
            val cache = ReflectionCache.methods
            var method = cache.get(-726280461)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    View.MeasureSpec.getMode(0) + 60,
                    52 - ExpandableListView.getPackedPositionType(0L),
                    (31935 - TextUtils.indexOf("", '0')).toChar()
                ) as Class<*>).getMethod("getDisplayValue")
                cache.put(-726280461, method)
            }
            (method as Method).invoke(authUi) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val orientation = cryptoNative.getScreenOrientation()

        // screenMetricsList must run before readHttpAgent, because it sets callState, and
        // readHttpAgent uses that value to choose its branch.
        val screenMetrics = screenMetricsList()
        val key = intArrayOf()
        val decodeResult = arrayOfNulls<Any>(1)
        // decodeString returns nothing and writes its result into decodeResult[0], which the cast
        // below expects to be a String.
        decodeString(false, key, "", decodeResult)

        // intern returns the pooled canonical instance of the decoded text.
        val decodedString = (decodeResult[0] as String).intern()
        val httpAgent = readHttpAgent()
        val metadata = DeviceMetadata(brand, model, release, displayValue, orientation, screenMetrics, decodedString, httpAgent)
        // Advances callSeed from callState modulo 128, so the next collect starts from new counter
        // values; for example, callState 62 gives (62 + 121) % 128 = 55.
        callSeed = (callState + 121) % 128
        return metadata
    }

    /**
     * Branches on the parity of callState + 65 and stores that sum modulo 128 in callSeed. With
     * callState 62, as during a first collect, the sum is 127, which is odd, so the property value
     * is returned; an even sum reads the property and then throws NullPointerException.
     */
    private fun readHttpAgent(): String? {
        val check = callState + 65
        callSeed = check % 128
        if (check % 2 == 0) {
            propertyReader.read("http.agent")
            throw NullPointerException()
        }
        return propertyReader.read("http.agent")
    }

    /**
     * Wraps the single ScreenMetrics from cryptoNative in a one-element list. callState is set
     * both before and after the native call, and readHttpAgent sees the later value; with callSeed
     * 1 it ends at (1 + 61) % 128 = 62.
     */
    private fun screenMetricsList(): List<ScreenMetrics> {
        callState = (callSeed + 115) % 128
        val metrics: ScreenMetrics = cryptoNative.getScreenMetrics()
        val list = listOf(metrics)
        callState = (callSeed + 61) % 128
        return list
    }

    companion object {
        /**
         * Byte steps read by decodeName; as companion members, this table and the counters below
         * are shared by every instance and persist across calls.
         */
        private var nameTable: ByteArray? = byteArrayOf()

        // Branch-state counters consulted by the guarded paths
        private var branchState = 0
        /**
         * Each counter update stores a sum modulo 128, keeping the value in 0..127, and a branch
         * is chosen only by the parity of such a sum.
         */
        private var branchSeed = 1
        private var callState = 0
        private var callSeed = 1

        /**
         * Source characters for decodeString; each one is remapped through a reflected method
         * before a slice is taken.
         */
        private var charTable: CharArray? = charArrayOf()

        // Builds a method name from the name table
        private fun decodeName(base: Byte, blocks: Byte, start: Int): String {
            // Reading starts at table index 4 - 2 * start, and the method emits blocks * 4 + 1
            // bytes: the first is 122 - base, and each later byte is the running value plus the
            // next table byte.
            var index = 4 - start * 2
            val table = nameTable
            val last = blocks * 4
            var value = 122 - base
            val out = ByteArray(last + 1)
            var position = 0
            // With no table, the first byte becomes the start index plus the final position
            // instead of 122 - base, and the start index moves forward by one.
            if (table == null) {
                val previous = index
                index++
                value = previous + last
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                // When blocks is 0, last is 0, so one byte is stored and the method returns before
                // reading the table.
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the string has
                    // one char per byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                index++
                value += step
                position = next
            }
        }

        // Decodes an encoded string and stores the result in out[0]
        private fun decodeString(reverse: Boolean, key: IntArray, input: String?, out: Array<Any?>) {
            // With branchSeed at its initial value of 1, the sum is 98, which is even, so decoding
            // goes ahead; an odd sum throws NullPointerException before any work.
            val seedCheck = branchSeed + 97
            branchState = seedCheck % 128
            if (seedCheck % 2 != 0) {
                throw NullPointerException()
            }
            // A null input leaves bytes null, which skips the per-character pass, so only the
            // slice, rotation, reversal and shift apply.
            val bytes = input?.toByteArray(charset("ISO-8859-1"))
            val state = DecodeState()
            // key must hold at least four ints, read in this order: table offset, slice length,
            // shift and rotation.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            // Remapping fills a new array, and only the local reference is replaced; charTable
            // itself is not modified.
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val c = table[position]
                    val value = try {
                        val cache = ReflectionCache.methods
                        var method = cache.get(-238381925)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 50,
                                TextUtils.getCapsMode("", 0, 0) + 554,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(57, 0, 0), Int::class.javaPrimitiveType)
                            cache.put(-238381925, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = value
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars from the table starting at offset; if offset + length exceeds
            // the table size, arraycopy throws an out-of-bounds exception.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val startCheck = branchSeed + 91
                branchState = startCheck % 128
                val decoded: CharArray
                val start: Int
                // An odd sum starts the pass at index 1, so decoded[0] keeps the zero char; an
                // even sum starts at 0.
                if (startCheck % 2 != 0) {
                    decoded = CharArray(length)
                    start = 1
                } else {
                    decoded = CharArray(length)
                    start = 0
                }
                state.index = start
                // Each output char depends on the current slice char and the previously decoded
                // char, so positions must be processed in order; previous is the zero char for the
                // first one.
                var previous = '\u0000'
                while (true) {
                    val position = state.index
                    // chars is replaced by decoded only here; until the pass ends, the loop reads
                    // the original slice.
                    if (position >= length) {
                        chars = decoded
                        break
                    }
                    val flagCheck = branchSeed + 93
                    branchState = flagCheck % 128
                    // The flag byte tested depends on counter parity: 0 on an odd sum, 1 on an
                    // even sum; the two outcomes call different reflected two-int methods.
                    val flagged = if (flagCheck % 2 != 0) bytes[position] == 0.toByte() else bytes[position] == 1.toByte()
                    if (flagged) {
                        val current = chars[position]
                        val value = try {
                            val cache = ReflectionCache.methods
                            var method = cache.get(1028871760)
                            if (method == null) {
                                val uptime = SystemClock.elapsedRealtime()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 49,
                                    TextUtils.getOffsetBefore("", 0) + 962,
                                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 21095).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(1028871760, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val current = chars[position]
                        val value = try {
                            val cache = ReflectionCache.methods
                            var method = cache.get(288089819)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 43,
                                    2896 - Color.alpha(0),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 6355).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeName(55, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(288089819, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // previous must be read before the call below, which is the only step in the
                    // loop that can change state.index, and the loop ends only when state.index
                    // reaches length.
                    previous = decoded[state.index]
                    try {
                        val cache = ReflectionCache.methods
                        var method = cache.get(77259615)
                        if (method == null) {
                            val volume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                39 - View.combineMeasuredStates(0, 0),
                                (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 2411,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(56, 0, 0), Any::class.java, Any::class.java)
                            cache.put(77259615, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var position = 0
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so
                // abcde becomes cdeab.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the slice, for example turning cdeab into baedc; afterwards state.index
            // equals length.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = position
                    if (position >= length) {
                        break
                    }
                    branchState = (branchSeed + 23) % 128
                    reversed[position] = chars[length - position - 1]
                    position++
                }
                branchSeed = (branchState + 123) % 128
                chars = reversed
            }
            // Subtracts key[2], which is the same value as shift, from every char code; for
            // example, 'd' (100) with shift 3 becomes 'a' (97). A shift of 0 or less leaves the
            // chars unchanged.
            if (shift > 0) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    chars[index] = (chars[index].code - key[2]).toChar()
                    index++
                    state.index = index
                    branchSeed = (branchState + 123) % 128
                }
            }
            // The caller reads the result from out[0], so out needs at least one element.
            out[0] = String(chars)
        }
    }
}
