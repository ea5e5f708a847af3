/*
 * Validates an account activation and keeps the stored SDK state. `dispatch` reads a display name
 * from `nameStore` and checks it with the auth channel. It then records a behaviour event, and
 * either marks the SDK activated and posts `AccountActivatedEvent`, or gives the listener a
 * display value and posts an `ErrorEvent`. The other methods load, log and change
 * `CallsignSdkState` through `activities`. Every method builds its event and log texts through
 * `decodeString`. Most methods also advance the shared companion fields `counter` and
 * `processingState`, whose parity picks branches in later calls.
 */
package com.lannono.sdk.internal

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.common.domain.bus.AccountActivatedEvent
import com.lannono.sdk.common.domain.bus.ErrorEvent
import java.lang.reflect.Method
import kotlin.math.sign

//  VALIDATING ACTIVATION RESULT

class ResultType constructor(
    data: AuthUiData,
    activities: SdkStateStore,
    organisationDisplayName: EventBus,
    testBundle: SecureStorage,
    nameStore: NameStore
) {

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()
    /**
     * Taken from the `AuthUiData` once at construction, so later changes to that object's
     * `authChannel` are not seen here.
     */
    private val channel: AuthChannel = data.authChannel
    private val activities: SdkStateStore = activities
    private val organisationDisplayName: EventBus = organisationDisplayName
    private val testBundle: SecureStorage = testBundle
    /**
     * Queue that `logState`, `markNotActivated` and `dispatch` append `BehaviorEvent`s to, each
     * with its own numeric code.
     */
    private val pendingRequest: PendingRequest = SdkComponents.createAdditionalContext()
    private val nameStore: NameStore = nameStore

    /**
     * Records a 1063 event whose text is a decoded prefix followed by "true" or "false" for `z`.
     * It then clears the bus's last event and refreshes the shared components. The result of
     * `readInstanceId` is not kept.
     */
    fun logState(z: Boolean) {
        testBundle.readInstanceId()
        val pendingRequest = this.pendingRequest
        val builder = StringBuilder()
        val length = PointF.length(0.0f, 0.0f)
        // `PointF.length(0, 0)` is 0, so the subtraction is 33002 - 0 and the key char is code
        // 33002.
        val c = (33002 - if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
        val i = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            c,
            "",
            "\u0000\u0000\u0000\u0000",
            "",
            i,
            os1
        )
        // `decodeString` writes its output into slot 0 of the array, so the cast reads the result
        // back from there.
        val s = (os1[0] as String).intern()
        pendingRequest.addItem(
            BehaviorEvent(
                1063,
                builder.append(s).append(z).toString()
            )
        )
        // Only a true `z` makes the channel read the user id. The id is fetched but not stored.
        if (z) {
            val i1 = counter + 31
            processingState = i1 % 128
            if (i1 % 2 != 0) {
                channel.getUserId()
                throw NullPointerException()
            }
            channel.getUserId()
        }
        // Resetting `lastEvent` before the refresh means the bus no longer reports the event that
        // preceded this state log.
        organisationDisplayName.lastEvent = EventBus.NO_EVENT
        SdkComponents.getInstance().refresh()
        val i1 = processingState + 89
        counter = i1 % 128
        if (i1 % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    /**
     * Restores `activities.state` from its preferences and logs the restored value as a 1051
     * event. A missing preferences object or a null stored string raises `AssertionError`. The
     * only way past that check is when `applicationInfo` is present, its flag bit 0x2 is clear,
     * and `counter + 91` is even.
     */
    fun loadState() {
        val activities = this.activities
        val prefs: SharedPreferences? = activities.prefs
        var i = 0
        // `i1` is 1 when preferences exist. `i2` below becomes 1 only in the single
        // flag-and-parity case, so `i2 xor 1 == 1` means `i2` is 0.
        val i1 = if (prefs != null) 1 else 0
        val appInfo = ApplicationInfoHolder.applicationInfo
        val i2: Int
        if (appInfo != null) {
            processingState = (counter + 55) % 128
            if ((appInfo.flags and 2) == 0) {
                val i3 = counter + 91
                processingState = i3 % 128
                i2 = if (i3 % 2 == 0) 1 else 0
            } else {
                i2 = 0
            }
        } else {
            i2 = 0
        }
        if (i2 xor 1 == 1 && i1 == 0) {
            throw AssertionError("")
        }
        // When nothing is stored, the default is the text form of `SdkStateStore.initialState`, so
        // the conversion at the end gets a parseable state.
        val string = activities.prefs!!.getString("", SdkStateStore.initialState.toString())
        if (string != null) {
            counter = (processingState + 111) % 128
            i = 1
        } else {
            counter = (processingState + 49) % 128
        }
        val appInfo2 = ApplicationInfoHolder.applicationInfo
        // The labelled `return@run` leaves only this block, skipping the null-string assertion
        // while still running the state restore after it.
        run {
            if (appInfo2 != null) {
                if ((appInfo2.flags and 2) == 0) {
                    val i3 = counter + 91
                    processingState = i3 % 128
                    if (i3 % 2 == 0) {
                        return@run
                    }
                } else {
                    processingState = (counter + 117) % 128
                }
            } else {
                processingState = (counter + 117) % 128
            }
            if (i == 0) {
                throw AssertionError("")
            }
        }
        activities.state = CallsignSdkState.toCallsignSdkState(string)
        // The event text is the state's `toString()`, read back after assignment, so it shows the
        // converted value, not the raw stored string.
        activities.pendingRequest.addItem(
            BehaviorEvent(
                1051,
                StringBuilder("").append(activities.state)
                    .toString()
            )
        )
    }

    /**
     * Every path that does not throw ends the same way: `ACTIVATED` is stored and then the
     * listener is finished. With `applicationInfo` present, the parity of `counter + 19` decides
     * whether flag bit 0x4 or 0x2 is tested. If the tested bit is clear, the method activates
     * immediately. If it is set, or `applicationInfo` is null, `activities.prefs` must be non-null
     * or an `AssertionError` is thrown.
     */
    private fun handleVerifyResult(listener: ActivationListener) {
        val i = counter + 83
        var i1 = i % 128
        processingState = i1
        val i2 = i % 2
        var i3 = 0
        if (i2 != 0) {
            val prefs = activities.prefs
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val i4 = 54 / 0
            if (prefs != null) {
                i3 = 1
            }
        } else if (activities.prefs != null) {
            i3 = 1
        }
        val appInfo = ApplicationInfoHolder.applicationInfo
        if (appInfo != null) {
            i1 += 19
            counter = i1 % 128
            if (i1 % 2 == 0) {
                if ((appInfo.flags and 4) == 0) {
                    counter = (processingState + 11) % 128
                    activities.updateState(CallsignSdkState.ACTIVATED)
                    listener.finish()
                    return
                }
            } else {
                if ((appInfo.flags and 2) == 0) {
                    counter = (processingState + 11) % 128
                    activities.updateState(CallsignSdkState.ACTIVATED)
                    listener.finish()
                    return
                }
            }
        }
        processingState = (counter + 59) % 128
        if (i3 == 0) {
            throw AssertionError("")
        }
        counter = (processingState + 11) % 128
        activities.updateState(CallsignSdkState.ACTIVATED)
        listener.finish()
    }

    /**
     * Reads the display name under a decoded key. A missing name is not an error here: a warning
     * with two decoded texts is logged and null is returned, and `dispatch` decides what null
     * means.
     */
    private fun lookupDisplayName(): String? {
        processingState = (counter + 91) % 128
        val nameStore = this.nameStore
        val c = Drawable.resolveOpacity(0, 0).toChar()
        val i = -1108430965 - android.os.Process.getGidForName("")
        val os1 = arrayOfNulls<Any>(1)
        decodeString(c, "", "\u0000\u0000\u0000\u0000", "", i, os1)
        val displayName: String? = nameStore.read((os1[0] as String).intern())
        if (displayName == null) {
            counter = (processingState + 125) % 128
            // `getMirror('0')` returns '0' itself, since '0' has no mirror, so the char code is 48
            // - 48 = 0.
            val c1 = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            // `uptimeMillis` is positive on a running device, so its sign is 1 and `i1` becomes 0.
            val i1 = 1 - uptimeMillis.sign
            val os2 = arrayOfNulls<Any>(1)
            decodeString(c1, "", "\u0000\u0000\u0000\u0000", "", i1, os2)
            val s = (os2[0] as String).intern()
            val c2 = (View.MeasureSpec.getMode(0) + 20320).toChar()
            val resolveSize = View.resolveSize(0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeString(c2, "", "\u0000\u0000\u0000\u0000", "", resolveSize, os3)
            SdkLog.warn(s, (os3[0] as String).intern())
        }
        return displayName
    }

    /**
     * Packs this instance and the listener into the array that `dispatch` unpacks by position:
     * index 0 is the `ResultType`, index 1 the listener.
     */
    fun handle(listener: ActivationListener) {
        dispatch(
            arrayOf<Any?>(this, listener),
            987443337,
            -987443337,
            System.identityHashCode(this)
        )
    }

    /**
     * Logs a 1061 event before storing `NOT_ACTIVATED`, so the event queue sees the change ahead
     * of the new state.
     */
    fun markNotActivated() {
        val pendingRequest = this.pendingRequest
        val c = (35052 - KeyEvent.normalizeMetaState(0)).toChar()
        val i = android.os.Process.myPid() shr 22
        val os1 = arrayOfNulls<Any>(1)
        decodeString(c, "", "\u0000\u0000\u0000\u0000", "", i, os1)
        val s = (os1[0] as String).intern()
        pendingRequest.addItem(BehaviorEvent(1061, s))
        activities.updateState(CallsignSdkState.NOT_ACTIVATED)
        processingState = (counter + 65) % 128
    }

    /**
     * Stores `INITIALIZATION_REQUIRED`. Like the other state changes, it advances
     * `processingState` first from the current `counter`.
     */
    fun markInitRequired() {
        val i = counter + 39
        processingState = i % 128
        if (i % 2 != 0) {
            activities.updateState(CallsignSdkState.INITIALIZATION_REQUIRED)
            throw NullPointerException()
        }
        activities.updateState(CallsignSdkState.INITIALIZATION_REQUIRED)
    }

    // CallsignSdkState's reset when the server asks for reinitialization (before
    // markInitRequired): the locator's cached components go, as at the end of logState.
    fun clear() {
        SdkComponents.getInstance().refresh()
    }

    /**
     * Static state shared by all instances. The `% 128` steps keep `counter` and `processingState`
     * in 0..127, as long as they start non-negative, which the init block ensures.
     */
    companion object {
        /**
         * Set to an empty array by `initKeyData`. `decodeName` subtracts bytes from it when
         * building names longer than one character.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var seqA = 0
        private var seqB = 0
        private var processingState = 0
        private var counter = 0

        /**
         * Every xor key used in `decodeString` is first xored with this mask. The stored keys are
         * therefore not the values actually mixed into output chars.
         */
        private const val XOR_MASK = -0x5aade0eaaff00d0eL

        private var xorLongKey = 0L
        private var xorCharKey = '\u0000'

        private var mechanismMode = 0

        /**
         * The order matters. `initKeyData` must run before any `decodeName` call, and
         * `initXorKeys` must run before `decodeString` mixes the keys in. The final step sets
         * `counter` to (0 + 71) % 128 = 71.
         */
        init {
            keyOffset = 0
            initKeyData()
            seqA = 0
            seqB = 1
            processingState = 0
            counter = 1
            initXorKeys()
            Color.green(0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ViewConfiguration.getScrollDefaultDelay()
            android.os.Process.getGidForName("")
            counter = (processingState + 71) % 128
        }

        /**
         * `keyOffset` 98 is read later as `98 and 0xF` = 2, the first byte argument for one of
         * `decodeString`'s name lookups.
         */
        fun initKeyData() {
            keyBytes = ByteArray(0)
            keyOffset = 98
        }

        fun initXorKeys() {
            xorLongKey = -6534125932963171598L
            mechanismMode = 1343222514
            xorCharKey = '\u9465'
        }

        // Builds a reflective method name from keyBytes.
        private fun decodeName(b: Byte, i: Int, b1: Byte): String {
            val bs = keyBytes
            // The output length is 1 - 4i, so every caller here passes `i` = 0 and gets a one-byte
            // name. With `i` = 0 the loop returns after the first byte and never reads `bs`.
            val i1 = 1 - i * 4
            var i2 = 121 - b * 2
            var i3 = 4 - b1 * 3
            val bs1 = ByteArray(i1)
            if (bs == null) {
                i2 += -i3
                i3++
            }
            var i4 = 0
            while (true) {
                bs1[i4] = i2.toByte()
                if (++i4 == i1) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i2 += -bs!![i3]
                i3++
            }
        }

        // Writes the decoded string into os[0].
        private fun decodeString(
            c: Char,
            s: String?,
            s1: String?,
            s2: String?,
            i: Int,
            os: Array<Any?>
        ) {
            // `s2` seeds `cs3`, `s1` seeds `cs4` and `s` gives the input chars. The output in
            // `os[0]` has exactly as many chars as `s`.
            val cs = s2?.toCharArray()
            val cs1: CharArray?
            if (s1 != null) {
                val i1 = seqA + 83
                seqB = i1 % 128
                if (i1 % 2 == 0) {
                    s1.toCharArray()
                    throw NullPointerException()
                }
                cs1 = s1.toCharArray()
            } else {
                cs1 = null
            }
            val cs2 = s?.toCharArray()

            val state = DecodeState()
            val length = cs!!.size
            val cs3 = CharArray(length)
            val length1 = cs1!!.size
            val cs4 = CharArray(length1)
            System.arraycopy(cs, 0, cs3, 0, length)
            System.arraycopy(cs1, 0, cs4, 0, length1)
            // Only the first char of the `s2` copy is keyed by `c`, and only the third char of the
            // `s1` copy is offset by `i`. The `s1` argument therefore needs at least three chars;
            // callers pass four.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length2 = cs2!!.size
            val cs5 = CharArray(length2)
            state.index = 0
            while (state.index < length2) {
                // Each reflective method is looked up once and stored in `methodCache` under a
                // fixed int key. Later iterations and later calls reuse it instead of repeating
                // the class load and `getMethod`.
                val cache = ReflectionCache.methodCache
                val result: Int = try {
                    var method = cache.get(-1961971902)
                    if (method == null) {
                        val globalActionKeyTimeout =
                            ViewConfiguration.getGlobalActionKeyTimeout()
                        val targetClass = ReflectionCache.loadClass(
                            42 - globalActionKeyTimeout.sign,
                            Gravity.getAbsoluteGravity(0, 0) + 1523,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val b = 3.toByte()
                        val b2 = (b - 3).toByte()
                        val s3 = decodeName(b, b2.toInt(), b2)
                        method = targetClass.getMethod(s3, Any::class.java)
                        cache.put(-1961971902, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // `Method.invoke` wraps exceptions from the target in
                    // `InvocationTargetException`. Rethrowing the cause lets the target's own
                    // exception reach the caller unchanged.
                    throw e.cause ?: e
                }

                val result2: Int = try {
                    var method = cache.get(1494927494)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 43,
                            425 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache.put(1494927494, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // `cs3` is indexed modulo 4 here. The later writes use `result2`, which comes from
                // a reflective call, so their range is not fixed by this code.
                val i1 = cs3[state.index % 4].code * 32718
                val c1 = cs4[result]
                try {
                    var method = cache.get(-867019725)
                    if (method == null) {
                        val targetClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 40,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2772,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        val s3 = decodeName(b, b1.toInt(), b1)
                        method = targetClass.getMethod(
                            s3,
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                        cache.put(-867019725, method)
                    }
                    (method as Method).invoke(null, state, i1, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val i2 = cs3[result2].code * 32718
                val c2 = cs4[result]
                val charValue: Char = try {
                    var method = cache.get(-1209395465)
                    if (method == null) {
                        val targetClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 45,
                            KeyEvent.normalizeMetaState(0) + 1302,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val b = (keyOffset and 0xF).toByte()
                        val b1 = (b - 2).toByte()
                        val s3 = decodeName(b, b1.toInt(), b1)
                        method = targetClass.getMethod(
                            s3,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                        cache.put(-1209395465, method)
                    }
                    (method as Method).invoke(null, i2, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // `cs4` and `cs3` are rewritten at `result2` on every pass, so each char's result
                // depends on all the chars before it.
                cs4[result2] = charValue
                val c3 = state.id
                cs3[result2] = c3
                val index = state.index
                // Each output char is `state.id` xored with the input char and with the three
                // unmasked keys. The int key is narrowed through `toInt()`, and the char key is
                // kept to its low 16 bits with `0xFFFF`.
                cs5[index] = (c3.code.toLong() xor cs2[index].code.toLong() xor (xorLongKey xor XOR_MASK) xor
                        (mechanismMode.toLong() xor XOR_MASK).toInt().toLong() xor
                        ((xorCharKey.code.toLong() xor XOR_MASK).toInt() and 0xFFFF).toLong()).toInt().toChar()
                // The index moves forward here, not inside the reflective calls, so the loop runs
                // exactly once per char of `s`.
                state.index = index + 1
                seqB = (seqA + 73) % 128
            }
            os[0] = String(cs5)
        }

        /**
         * Performs the activation check for `handle`. Only `os` is read; the three ints are not
         * used.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val type: ResultType = (os[0] as ResultType)
            val listener = os[1] as ActivationListener
            val name = type.lookupDisplayName()
            val c = (TextUtils.indexOf("", "") + 3267).toChar()
            val i6 = android.os.Process.myTid() shr 22
            val os5 = arrayOfNulls<Any>(1)
            decodeString(c, "", "\u0000\u0000\u0000\u0000", "", i6, os5)
            val s = (os5[0] as String).intern()
            // `i8` records whether a display name was found. A null name raises `AssertionError`
            // with the decoded text `s`, unless `applicationInfo` is present with flag bit 0x2
            // clear.
            val i8 = if (name != null) 1 else 0

            val appInfo = ApplicationInfoHolder.applicationInfo
            run {
                if (appInfo != null) {
                    if ((appInfo.flags and 2) == 0) {
                        counter = (processingState + 23) % 128
                        return@run
                    }
                    processingState = (counter + 123) % 128
                }
                if (i8 == 0) {
                    throw AssertionError(s)
                }
            }
            // `isValid` is called even when the bypass case lets a null name through, so the
            // channel must handle null.
            val z3: Boolean = type.channel.isValid(name)

            val pendingRequest = type.pendingRequest
            val builder = StringBuilder()
            val c4 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val i10 = Color.red(0)
            val os7 = arrayOfNulls<Any>(1)
            decodeString(c4, "", "\u0000\u0000\u0000\u0000", "", i10, os7)
            val s3 = builder.append((os7[0] as String).intern())
                .append(z3)
                .toString()
            // The 1062 event text is a decoded prefix followed by "true" or "false", giving the
            // validation result on both branches.
            pendingRequest.addItem(BehaviorEvent(1062, s3))
            if (z3) {
                // `ACTIVATED` is stored and the listener finished before `AccountActivatedEvent`
                // is posted, so bus subscribers already see the new state.
                type.handleVerifyResult(listener)
                type.organisationDisplayName.post(
                    AccountActivatedEvent()
                )
            } else {
                // `myTid() shr 22` is 0 for any thread id below 4194304. `1 - sign` is 0 for a
                // positive `elapsedRealtimeNanos`.
                val c6 = (android.os.Process.myTid() shr 22).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i11 = 1 - elapsedRealtimeNanos.sign
                val os9 = arrayOfNulls<Any>(1)
                decodeString(c6, "", "\u0000\u0000\u0000\u0000", "", i11, os9)
                val s6 = (os9[0] as String).intern()
                listener.setDisplayValue(s6)
                val emit = type.organisationDisplayName
                val error = CallsignError.ACCOUNT_ACTIVATION_ERROR
                // `getBitsPerPixel(0)` is -1 because 0 is `ImageFormat.UNKNOWN`, so -1 - (-1)
                // gives char code 0.
                val c7 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
                val i13 = elapsedRealtimeNanos2.sign - 1
                val os10 = arrayOfNulls<Any>(1)
                decodeString(c7, "", "\u0000\u0000\u0000\u0000", "", i13, os10)
                // A failed check does not change `activities.state`. The caller learns of it only
                // through the listener's display value and this error event.
                emit.post(
                    ErrorEvent.create(
                        error,
                        (os10[0] as String).intern()
                    )
                )
            }
            return null
        }
    }

}
