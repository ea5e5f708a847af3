/*
 * Runs the SDK's internal control flow from one shared instance, reached through Holder, that
 * wires storage, profile, channel, pattern and result collaborators into chained steps returned to
 * callers. Most private methods either compose such a chain from collaborator calls or fetch one
 * through dispatch with a code pair and the instance's identity hash code. Each method also
 * advances counter or counterAlt modulo 128, and the parity of the new value picks the branch that
 * runs. The companion keeps shared static keys and a character table for two string decoders,
 * which look up helper methods by reflection once and cache them in ReflectionCache.methods. The
 * lateinit fields must be assigned before any method that reads them runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import callsign.api.a_2
import com.lannono.sdk.activation.Profile
import ia.b_2
import ia.f
import ia.o_2
import ia.s_2
import java.lang.reflect.Method
import java.security.GeneralSecurityException

class SdkController internal constructor() : a_2 {

    /**
     * Supplies the files directory for device storage and is the only argument passed to
     * DeviceInfoProvider.dispatch when the device instance is resolved.
     */
    private lateinit var appContext: Context
    private lateinit var metadataSource: MetadataSource
    private lateinit var profileProcessor: ProfileProcessor
    private lateinit var pinChallengeResponder: PinChallengeResponder
    private lateinit var hasher: Hasher
    private lateinit var challengeDataSource: ChallengeDataSource
    private lateinit var genericChallengeData: GenericChallengeData
    private lateinit var patternStart: PatternStart
    private lateinit var pendingRequest: PendingRequest
    private lateinit var obfuscator: Obfuscator
    private lateinit var authUiData: AuthUiData
    private lateinit var backOne: PatternBackOne
    private lateinit var activityTracker: ActivityTracker
    private lateinit var challengeDataBuilder: ChallengeDataBuilder
    private lateinit var collectionMode: CollectionMode
    private lateinit var testBundle: TestBundle
    private lateinit var deviceStorage: DeviceStorage
    private lateinit var resultType: ResultType
    private val deviceInfoProvider: DeviceInfoProvider
    private val channel: ChannelManager
    private val authMetadataProvider: AuthMetadataProvider
    private val accessMechanismType: AccessMechanismType

    /**
     * Kotlin creates this object on first access, so the controller is built once, when instance
     * is first read; the lint suppression is needed because that static instance keeps a Context
     * in appContext.
     */
    internal object Holder {
        @SuppressLint("StaticFieldLeak")
        val instance = SdkController()
    }

    /**
     * Prepares the device storage from the app's files directory and the device instance id.
     */
    private fun openDeviceStorage(): b_2 {
        // Keeps counter in 0..127 by reducing modulo 128; for example, counterAlt 40 gives (40 +
        // 97) % 128 = 9.
        counter = (counterAlt + 97) % 128
        val absolutePath = appContext.filesDir.absolutePath
        // The returned object must be a DeviceInstance or the cast throws ClassCastException; the
        // current time, truncated to Int, is passed as the last dispatch argument.
        val id = (DeviceInfoProvider.dispatch(arrayOf<Any?>(appContext), 1808341762,
            -1808341758, System.currentTimeMillis().toInt()) as DeviceInstance).getId()
        // Storage is keyed by both the absolute files path and the device instance id, so it is
        // opened for this app install and this device together.
        val storage = deviceStorage.getAuthenticatorChallengeData(absolutePath, id)
        val next = counter + 25
        counterAlt = next % 128
        if (next % 2 != 0) {
            77 / 0
        }
        return storage
    }

    /**
     * Delegates to processRequest; the parity of counter + 117 picks the branch, for example
     * counter 11 gives 128, counterAlt becomes 0 and the even branch runs processRequest once and
     * returns its result.
     */
    private fun runRequest(request: String): f {
        val next = counter + 117
        counterAlt = next % 128
        if (next % 2 != 0) {
            processRequest(request)
            throw NullPointerException()
        }
        val completable = processRequest(request)
        val after = counter + 31
        counterAlt = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return completable
    }

    /**
     * Fetches the state object through dispatch with this controller as the only argument; the
     * result is cast to s_2.
     */
    private fun loadState(): s_2 {
        return dispatch(arrayOf<Any?>(this), -340821432, 340821438, System.identityHashCode(this)) as s_2
    }

    /**
     * Builds three stages in a fixed order: the dispatched o_2 source, with each value passed to
     * completeForValue; then syncMetadata(); then the same dispatched step that completionStep
     * returns. syncMetadata() and that dispatch run while the chain is built, because Kotlin
     * evaluates call arguments first; only their results are appended with c.
     */
    private fun runSetupChain(): f {
        counterAlt = (counter + 3) % 128
        val completable = (dispatch(arrayOf<Any?>(this), 1461686672, -1461686652, System.identityHashCode(this)) as o_2)
            .p { value -> completeForValue(this, value as String) }.t().c(syncMetadata()).t()
            .c(dispatch(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as b_2).t()
        counterAlt = (counter + 103) % 128
        return completable
    }

    /**
     * Sends both strings with this controller in a single argument array; both branches use the
     * same dispatch codes, so the parity of counter + 111 only decides whether the result is
     * returned.
     */
    private fun submitValues(first: String, second: String): f {
        val next = counter + 111
        counterAlt = next % 128
        val parity = next % 2
        val args = arrayOf<Any?>(this, first, second)
        val identityHashCode = System.identityHashCode(this)
        if (parity != 0) {
            dispatch(args, 210648297, -210648283, identityHashCode) as b_2
            throw NullPointerException()
        }
        val result = dispatch(args, 210648297, -210648283, identityHashCode) as b_2
        counter = (counterAlt + 29) % 128
        return result
    }

    /**
     * Reads the back-one pattern source, maps each value through mapPatternValue and routes any
     * error to onPatternError.
     */
    private fun loadPattern(): s_2 {
        counter = (counterAlt + 79) % 128
        val single = backOne.getAuthenticatorChallengeData().o { value -> mapPatternValue(this, value as String) }
            .v { error -> onPatternError(this, error as Throwable) }
        counterAlt = (counter + 103) % 128
        return single
    }

    /**
     * Chains user setup for the profile's user name, profile processing and applyProfile, then
     * calls onActivated(value) and attaches two error handlers: recoverActivation first, then
     * reportActivationError. profileProcessor.getAuthenticatorChallengeData(profile) and
     * applyProfile(profile) are both called while the chain is assembled, since Kotlin evaluates
     * arguments before the call, so their side effects happen even if the chain is never used.
     */
    private fun activateProfile(profile: Profile, value: String): f {
        counterAlt = (counter + 85) % 128
        val completable = setUpUser(profile.userName, value)
            .c(profileProcessor.getAuthenticatorChallengeData(profile)).c(applyProfile(profile)).k { onActivated(value) }
            .v { error -> recoverActivation(this, error as Throwable) }
            .v { error -> reportActivationError(this, error as Throwable) }
        counterAlt = (counter + 107) % 128
        return completable
    }

    /**
     * Appends a step that calls onChannelReady after channel.getId(); the lambda runs only when
     * that appended step runs, not while the chain is built.
     */
    private fun clearChannel(): f {
        val next = counterAlt + 37
        counter = next % 128
        val completable: b_2
        if (next % 2 == 0) {
            completable = channel.getId().c(b_2.p { onChannelReady() })
            58 / 0
        } else {
            completable = channel.getId().c(b_2.p { onChannelReady() })
        }
        counter = (counterAlt + 109) % 128
        return completable
    }

    private fun queryChannel(): f {
        counterAlt = (counter + 39) % 128
        val completable = channel.equals(0)
        counter = (counterAlt + 81) % 128
        return completable
    }

    /**
     * Calls resultType.getId() and discards what it returns; the parity of counterAlt + 53 and
     * counterAlt + 7 picks the branch.
     */
    private fun refreshResultType() {
        val next = counterAlt + 53
        counter = next % 128
        if (next % 2 == 0) {
            resultType.getId()
            4 / 0
        } else {
            resultType.getId()
        }
        val after = counterAlt + 7
        counter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Fetches the details object through dispatch with its own code pair; the result is cast to
     * s_2.
     */
    private fun loadDetails(): s_2 {
        return dispatch(arrayOf<Any?>(this), -207478693, 207478698, System.identityHashCode(this)) as s_2
    }

    /**
     * Uses the same dispatch codes as the last stage of runSetupChain, so both obtain the
     * completion step the same way.
     */
    private fun completionStep(): b_2 {
        return dispatch(arrayOf<Any?>(this), 903992162, -903992139, System.identityHashCode(this)) as b_2
    }

    /**
     * Returns the stored value, or throws if it is missing or empty.
     */
    private fun requireStoredValue(): String {
        val next = counterAlt + 61
        counter = next % 128
        if (next % 2 == 0) {
            testBundle.loadValue()
            throw NullPointerException()
        }
        // A null value and an empty string both fall through to GeneralSecurityException; for
        // example, an empty string "" fails the isNotEmpty check and never returns.
        val value = testBundle.loadValue()
        if (value != null) {
            val after = counterAlt + 23
            counter = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            if (value.isNotEmpty()) {
                return value
            }
        }
        throw GeneralSecurityException()
    }

    /**
     * Combines resultSource() with patternStart.getDisplayName(), which is read at once as an
     * argument, and sends any error to onResultError.
     */
    private fun resolveResult(): s_2 {
        counterAlt = (counter + 73) % 128
        val single = resultSource().d(patternStart.getDisplayName()).v { error -> onResultError(this, error as Throwable) }
        val next = counterAlt + 91
        counter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return single
    }

    companion object {
        /**
         * Character table that decodeFromTable maps through a reflected function before copying
         * its slice out.
         */
        private var mechanismChars: CharArray? = null
        /**
         * Folded into every character produced by decodeWithKey, together with factorKey and
         * transactionKey.
         */
        private var mechanismKeyChar: Char = '\u0000'
        private var factorKey: Long = 0L
        private var transactionKey: Int = 0

        // Call counters; the parity of each update selects between paths, some of which always fail.
        private var flagB: Int = 0
        private var flagA: Int = 0
        private var counterAlt: Int = 0
        private var counter: Int = 0

        /**
         * Decodes a string from the character table: params holds offset, length, shift and rotation;
         * the result is stored in out[0].
         */
        private fun decodeFromTable(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            // ISO_8859_1 maps each char with a code up to 255 to one byte, so mask positions line
            // up one to one with the decoded characters.
            var maskBytes: ByteArray? = null
            if (mask != null) {
                val next = flagB + 123
                flagA = next % 128
                if (next % 2 == 0) {
                    mask.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                maskBytes = mask.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = mechanismChars
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Every table character is passed through the reflected one-argument function
                // before any slice is taken, so offset and length index into the mapped table.
                for (i in 0 until size) {
                    val c = table[i]
                    val value: Char
                    try {
                        val methods = ReflectionCache.methods
                        // Methods are looked up by reflection once and cached under a fixed
                        // integer key, so later calls skip the class load and getMethod.
                        var method = methods[-238381925]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(50 - Color.red(0),
                                554 - (ViewConfiguration.getTouchSlop() shr 8),
                                View.getDefaultSize(0, 0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b2: Byte = b
                            method = owner.getMethod(decodeString(b.toShort(), b2.toInt(), b2.toShort()),
                                Int::class.javaPrimitiveType)
                            methods[-238381925] = method
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            var result = CharArray(length)
            // Takes length characters starting at offset; offset + length must not exceed the
            // table size, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, result, 0, length)
            if (maskBytes != null) {
                flagA = (flagB + 87) % 128
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        result = decoded
                        break
                    }
                    // A mask byte of 1 selects one reflected two-argument function, and any other
                    // byte selects a second one; both receive the current character and the
                    // previously decoded character, so each output depends on the one before it.
                    if (maskBytes[position] == 1.toByte()) {
                        val current = result[position]
                        val value: Char
                        try {
                            val methods = ReflectionCache.methods
                            var method = methods[1028871760]
                            if (method == null) {
                                val classId = ExpandableListView.getPackedPositionType(0L) + 50
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(classId,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 962,
                                    (21095 - View.combineMeasuredStates(0, 0)).toChar()) as Class<*>
                                val b: Byte = 0
                                val name = decodeString(b.toShort(), b.toInt() or 0x39, b.toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[1028871760] = method
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val current = result[position]
                        val value: Char
                        try {
                            val methods = ReflectionCache.methods
                            var method = methods[288089819]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val owner = ReflectionCache.loadClass(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 42,
                                    2896 - View.combineMeasuredStates(0, 0),
                                    (6355 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()) as Class<*>
                                val b: Byte = 0
                                val b2 = (b + 2).toByte()
                                val name = decodeString(b.toShort(), b2.toInt(), (b2 - 2).toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methods[288089819] = method
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // The character just decoded becomes the chaining input for the next position.
                    previous = decoded[cursor.index]
                    try {
                        val methods = ReflectionCache.methods
                        var method = methods[77259615]
                        if (method == null) {
                            // The loop only ends when cursor.index reaches length, so it advances
                            // solely through this reflected method, which is given the cursor as
                            // both arguments.
                            val owner = ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 39,
                                2411 - TextUtils.indexOf("", '0', 0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                            val b: Byte = 0
                            val b2 = (b + 1).toByte()
                            method = owner.getMethod(decodeString(b.toShort(), b2.toInt(), (b2 - 1).toShort()),
                                Any::class.java, Any::class.java)
                            methods[77259615] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, "ab" moves
            // to positions 3..4 and "cde" to 0..2, giving "cdeab". Rotation must not exceed
            // length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal comes after rotation, so swapping the two steps gives a different string
            // for the same params.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Subtracts params[2] from each character last; for example, 'd' with shift 3 becomes
            // 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    flagA = (flagB + 101) % 128
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(result)
        }

        /**
         * Decodes [payload] with a key stream built from [keyText] and [tableText]; the result is stored in out[0].
         */
        private fun decodeWithKey(
            keyText: String?, keyShift: Int, keyMask: Char, tableText: String?, payload: String?, out: Array<Any?>
        ) {
            // keyText, tableText and payload must all be non-null: the !! operators below throw
            // NullPointerException for any null.
            val payloadChars: CharArray?
            if (payload != null) {
                val next = flagA + 23
                flagB = next % 128
                if (next % 2 != 0) {
                    payloadChars = payload.toCharArray()
                    28 / 0
                } else {
                    payloadChars = payload.toCharArray()
                }
            } else {
                payloadChars = null
            }
            val tableChars = tableText?.toCharArray()
            val keyChars = keyText?.toCharArray()
            val tags = TransactionTags()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val table = CharArray(tableLength)
            // Working copies are changed in place: the first key char is XORed with keyMask and
            // the third table char is raised by keyShift, so tableText needs at least three
            // characters.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            key[0] = (key[0].code xor keyMask.code).toChar()
            table[2] = table[2] + keyShift
            val payloadLength = payloadChars!!.size
            val decoded = CharArray(payloadLength)
            val mask = 0xA5521F15500FF2F2uL.toLong()
            tags.index = 0
            while (tags.index < payloadLength) {
                flagA = (flagB + 27) % 128
                val methods = ReflectionCache.methods
                val tableIndex: Int
                val keyIndex: Int
                try {
                    var first = methods[-1961971902]
                    if (first == null) {
                        val owner = ReflectionCache.loadClass(41 - TextUtils.indexOf("", "", 0),
                            1523 - Color.blue(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                        val b: Byte = 0
                        first = owner.getMethod(decodeString(b.toShort(), b.toInt() or 0x32, b.toShort()), Any::class.java)
                        methods[-1961971902] = first
                    }
                    // Both indices come from reflected functions of tags, and each is used
                    // directly as an array index into table or key.
                    tableIndex = (first as Method).invoke(null, tags) as Int
                    var second = methods[1494927494]
                    if (second == null) {
                        second = (ReflectionCache.loadClass(43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            424 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.getTrimmedLength("").toChar()) as Class<*>)
                            .getMethod("t", Any::class.java)
                        methods[1494927494] = second
                    }
                    keyIndex = (second as Method).invoke(null, tags) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // key[tags.index % 4] cycles through the first four key characters, so keyText
                // needs at least four; each key char is scaled by 32718 before use.
                val keyValue = key[tags.index % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    var method = methods[-867019725]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 40,
                            2772 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                        val b: Byte = 0
                        val name = decodeString(b.toShort(), b.toInt() or 0x38, b.toShort())
                        method = owner.getMethod(name, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-867019725] = method
                    }
                    (method as Method).invoke(null, tags, keyValue, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedValue = key[keyIndex].code * 32718
                val tableChar2 = table[tableIndex]
                val replacement: Char
                try {
                    var method = methods[-1209395465]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 44,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1302,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>
                        val b: Byte = 0
                        val name = decodeString(b.toShort(), b.toInt() or 0x34, b.toShort())
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-1209395465] = method
                    }
                    replacement = (method as Method).invoke(null, mixedValue, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Table and key both change as the payload is decoded, so each output character
                // depends on every earlier step; decoding must start at index 0 and cannot skip
                // positions.
                table[keyIndex] = replacement
                val nextChar = tags.id
                key[keyIndex] = nextChar
                val position = tags.index
                // Each output character XORs the payload character with tags.id and the three
                // static keys, each masked with the same constant; the final toInt().toChar()
                // keeps only the low 16 bits, so only the low 16 bits of each term affect the
                // result.
                decoded[position] = ((nextChar.code xor payloadChars[position].code).toLong()
                        xor (factorKey xor mask)
                        xor (transactionKey.toLong() xor mask).toInt().toLong()
                        xor (mechanismKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                tags.index = position + 1
            }
            out[0] = String(decoded)
        }

        private fun checkMapAsync(args: Array<Any?>): Any {
            // args must hold, in order, the controller, a Map and a Class; any other type makes
            // these casts throw ClassCastException.
            val controller = args[0] as SdkController
            val map = args[1] as Map<*, *>
            val type = args[2] as Class<*>
            counter = (counterAlt + 59) % 128
            // Runs checkParameters on the map, passes the Boolean result and the requested type to
            // onMapChecked, and sends errors to onMapCheckError.
            val single = o_2.q { controller.checkParameters(map) }
                .k { checked -> onMapChecked(controller, type, checked as Boolean) }
                .v { error -> onMapCheckError(controller, error as Throwable) }
            val next = counter + 23
            counterAlt = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return single
        }
    }
}
