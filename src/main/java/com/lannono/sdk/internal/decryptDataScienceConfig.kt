/*
 * Collects a location-mode signal for one capture and either hands it to a submitter or records a
 * fixed location snapshot in an already completed Deferred. collect checks the activity and the
 * location permissions, creates the submitter once per instance, derives a mode string from the
 * platform LocationManager or from LocationStateReader, and checks the result against two strings
 * built at runtime before submitting it. stop resets the submitter, and start reaches stop through
 * the companion. The companion holds counters, key fields and tables shared by every instance,
 * plus helpers that build strings through reflected static methods cached in
 * ReflectionCache.methodCache.
 */
package com.lannono.sdk.internal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Location scheme.
 *
 * Reads the device's location mode and hands it to the scheme dispatcher, or reports a
 * DISABLED / UNSUPPORTED result when no location signal can be collected.
 *
 * @param config            tuning values read by key.
 * @param diagnosticsLogger source of the values passed on to the request configuration.
 */
class decryptDataScienceConfig(
    config: Map<String, String>?,
    diagnosticsLogger: PolicyDataCollector
) : RunCollector() {

    /* -------------------------
       Configuration
    ------------------------- */
    private var hashCodeKeyCache: HashSubmitter? = null
    /**
     * Shared singleton holder. Only its fragmentFactory is used here: it is passed to
     * LocationStateReader, and its mCurrentVersion decides which way the location mode is read.
     */
    private val sdkConfig: SdkConfigHolder = SdkConfigHolder.Holder.INSTANCE
    /**
     * Built once at construction and reused for every submitter this instance creates. Duration
     * and accuracy come from the logger, and the two ProtectionSettings values come from the
     * config map, with 100 and 1000 as the defaults given to getIntOrDefault. The config map
     * itself may be null.
     */
    private val probeConfig: AuthenticatorChallengeData = LocationRequestConfig(
        diagnosticsLogger.maxDuration,
        ProtectionSettings(
            LocationRequestConfig.getIntOrDefault(config, "quantisationStepSize", 100),
            LocationRequestConfig.getIntOrDefault(config, "additiveNoiseScale", 1000)
        ),
        diagnosticsLogger.locationAccuracy
    )

    /**
     * Without a location permission no signal is collected and an empty result is reported.
     * Otherwise the location mode is read and passed to the dispatcher.
     */
    override suspend fun collect(activity: Activity?, context: CollectionResult): Deferred<CollectionResult> {
        // A null activity skips all collection and goes to the throw at the end of this method.
        if (activity != null) {
            val applicationContext = activity.applicationContext
            // getDisplayName(Context) returns true when either the fine or the coarse location
            // permission is granted. Without both, the method returns before a submitter is
            // created or any location service is touched.
            if (!getDisplayName(applicationContext)) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val shift = (1 - zoomControlsTimeout.compareTo(0L)).toShort()
                val offset = TextUtils.lastIndexOf("", '0', 0) - 2131025010
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val seed = -147218775 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val lengthSeed = -5 - actionKeyTimeout.compareTo(0L)
                val pointLength = PointF.length(0.0f, 0.0f)
                val mask = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toByte()
                // The string produced here goes into a throwaway array that is never read, so the
                // return below does not depend on it.
                decodeText(shift, offset, seed, lengthSeed, mask, arrayOfNulls<Any>(1))
                // applicationContext is typed Context, so Kotlin picks the Context overload of
                // getDisplayValue. That overload records a snapshot with a null status and flags
                // 34.
                return getDisplayValue(context, activity.applicationContext)
            }
            // The submitter must exist before the mode is submitted at the end. Any
            // SdkFailureException raised while creating it becomes an UNSUPPORTED snapshot, not a
            // failure of collect.
            try {
                getAuthenticatorChallengeData(activity)
            } catch (failure: SdkFailureException) {
                if (failure.message == null) {
                    val shift = View.combineMeasuredStates(0, 0).toShort()
                    val offset = -2131024967 - Color.argb(0, 0, 0, 0)
                    val seed = -147218782 - TextUtils.indexOf("", '0', 0, 0)
                    val lengthSeed = -6 - (android.os.Process.myTid() shr 22)
                    val uptime = SystemClock.uptimeMillis()
                    val mask = (1 - uptime.compareTo(0L)).toByte()
                    decodeText(shift, offset, seed, lengthSeed, mask, arrayOfNulls<Any>(1))
                }
                // Here the argument is typed Activity, so the Activity overload runs and records
                // UNSUPPORTED, unlike the Context overload used for a missing permission.
                return getDisplayValue(context, activity)
            }

            // -------------------------
            // Collect location risk signals
            // -------------------------
            val locationReader = LocationStateReader(
                activity.contentResolver,
                ContextHolder(activity),
                sdkConfig.fragmentFactory,
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            )

            // Exactly one branch below assigns this val. Worked cases: no manager gives "Value not
            // available", location switched off gives LOCATION_MODE_OFF, only coarse granted gives
            // LOCATION_MODE_APPROXIMATE, and fine granted normally gives LOCATION_MODE_PRECISE.
            val locationMode: String
            // The threshold of 28 matches the Android API level that added
            // LocationManager.isLocationEnabled, which this branch calls. Lower versions take the
            // mode from locationReader.getLocationMode() instead.
            if (locationReader.fragmentFactory.mCurrentVersion >= 28) {
                val manager = locationReader.locationManager
                // The LOCATION_SERVICE lookup is cast to a nullable type, so a missing service
                // gives a fixed text rather than a crash.
                if (manager == null) {
                    locationMode = "Value not available"
                } else if (manager.isLocationEnabled) {
                    val contextHolder = locationReader.contextHolder
                    // With the fine permission granted the coarse check may be skipped.
                    var skipCoarseCheck = false
                    // A granted fine permission can set skipCoarseCheck. Whether it does depends
                    // on the parity of a shared counter, not on the permission alone.
                    if (ContextCompat.checkSelfPermission(
                            contextHolder.context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Metadata and getTransactionId are companion counters kept within 0..127
                        // by % 128. Many methods advance them, and their parity chooses between
                        // branches.
                        val i = Metadata + 117
                        getTransactionId = i % 128
                        skipCoarseCheck = i % 2 == 0
                    }
                    // When skipCoarseCheck stays false, a denied coarse permission gives
                    // LOCATION_MODE_OFF even if the fine permission was granted.
                    if (!skipCoarseCheck && ContextCompat.checkSelfPermission(
                            contextHolder.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        locationMode = "LOCATION_MODE_OFF"
                    } else {
                        val i = getTransactionId + 69
                        Metadata = i % 128
                        if (i % 2 == 0) {
                            ContextCompat.checkSelfPermission(
                                locationReader.contextHolder.context,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            throw NullPointerException()
                        }
                        // This point is reached when coarse is granted or the coarse check was
                        // skipped. Fine granted gives PRECISE; otherwise the mode is APPROXIMATE,
                        // for example coarse only.
                        if (ContextCompat.checkSelfPermission(
                                locationReader.contextHolder.context,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            Metadata = (getTransactionId + 93) % 128
                            locationMode = "LOCATION_MODE_PRECISE"
                        } else {
                            locationMode = "LOCATION_MODE_APPROXIMATE"
                        }
                    }
                } else {
                    // The manager exists but location is switched off, so the mode is OFF whatever
                    // permissions are held.
                    locationMode = "LOCATION_MODE_OFF"
                }
            } else {
                locationMode = locationReader.getLocationMode()
            }

            // descriptionKey is true when the mode equals either of two strings built at runtime.
            // In that case a DISABLED snapshot is recorded and nothing is submitted.
            if (descriptionKey(locationMode)) {
                val index = KeyEvent.getDeadChar(0, 0) + 127
                decodeChars(null, null, index, "", arrayOfNulls<Any>(1))
                // This is the companion's getDisplayName(CollectionResult, Activity), which
                // records DISABLED. It is not the permission check of the same name.
                return getDisplayName(context, activity)
            }

            // -------------------------
            // Scheme delegates to the cross-scheme dispatcher
            // -------------------------
            return hashCodeKeyCache!!.submit(
                context,
                locationMode
            )
        }
        // When there is no activity, the exception message is built by decodeText and interned.
        // The cast to String holds because decodeText always stores builder.toString() in
        // result[0].
        val shift = ExpandableListView.getPackedPositionGroup(0L).toShort()
        val offset = -2131025054 - (ViewConfiguration.getTouchSlop() shr 8)
        val seed = TextUtils.indexOf("", '0', 0, 0) - 147218774
        val lengthSeed = -7 - TextUtils.lastIndexOf("", '0', 0, 0)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val mask = (cpuTime.compareTo(0L) - 1).toByte()
        val result = arrayOfNulls<Any>(1)
        decodeText(shift, offset, seed, lengthSeed, mask, result)
        throw SdkFailureException((result[0] as String).intern())
    }

    /**
     * Forwards to the dispatcher, if one has been created.
     */
    override fun stop() {
        // The counters advance even when no submitter exists. Both branches below call reset, so a
        // created submitter is always reset.
        var i = Metadata
        getTransactionId = (i + 85) % 128
        val dispatcher = hashCodeKeyCache
        if (dispatcher != null) {
            i += 11
            getTransactionId = i % 128
            if (i % 2 != 0) {
                dispatcher.reset()
                val trap = 23 / 0
            } else {
                dispatcher.reset()
            }
        }
    }

    /**
     * The companion casts args[0] back to this class and calls stop. Calling start therefore
     * resets an existing submitter and does nothing when none has been created yet.
     */
    override fun start() {
        getAuthenticatorChallengeData(arrayOf<Any?>(this), -934942077, 934942077, System.identityHashCode(this))
    }

    /**
     * Creates the dispatcher for the given activity on first use.
     */
    private fun getAuthenticatorChallengeData(activity: Activity) {
        // Lazy, single creation. The first activity passed in decides the submitter, and later
        // calls with other activities reuse it until the instance is discarded. The factory is
        // given probeConfig and Dispatchers.Main.
        getTransactionId = (Metadata + 123) % 128
        if (this.hashCodeKeyCache == null) {
            this.hashCodeKeyCache = LocationSubmitterFactory(
                activity,
                probeConfig,
                Dispatchers.Main
            ).displayName
        }
        Metadata = (getTransactionId + 107) % 128
    }

    /**
     * Returns true as soon as the fine permission is granted. Otherwise it returns true only when
     * the coarse permission is granted. ContextHolder is used only to reach the context being
     * checked.
     */
    private fun getDisplayName(context: Context): Boolean {
        val contextResolver = ContextHolder(context)
        val fineGranted: Int
        if (ContextCompat.checkSelfPermission(
                contextResolver.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Metadata = (getTransactionId + 125) % 128
            fineGranted = 1
        } else {
            fineGranted = 0
        }
        if (fineGranted == 0) {
            val i = Metadata + 59
            getTransactionId = i % 128
            if (i % 2 != 0) {
                val coarseResult = ContextCompat.checkSelfPermission(
                    contextResolver.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val trap = 9 / 0
                if (coarseResult == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            } else if (ContextCompat.checkSelfPermission(
                    contextResolver.context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * Contract that probeConfig is typed as. It supplies a priority, a request object for each of
     * the Google and Huawei location libraries, and an id.
     */
    interface AuthenticatorChallengeData {
        fun priority(): Int

        fun googleLocationRequest(): LocationRequest

        fun huaweiLocationRequest(): com.huawei.hms.location.LocationRequest

        fun id(): Long
    }

    /**
     * Companion state is static, so every instance shares and mutates the same counters, keys and
     * tables.
     */
    companion object getDisplayValue {
        /**
         * Key bytes read by decodeName when it builds names longer than one character. keyOffset
         * is set alongside them.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * Character table that decodeChars maps through a reflected method and then indexes to
         * produce output characters.
         */
        private var AroProcessingState: CharArray? = null
        private var MechanismType: Int = 0
        /**
         * Short table that decodeText reads when writeToParcel is null. Entries are XORed with the
         * same 64-bit constant before use.
         */
        private var RequirementMode: ShortArray? = null
        private var describeContents: Int = 0
        /**
         * Together with describeContents and hashCode, this is a key that decodeText passes to
         * reflected methods or XORs with a fixed constant to get offsets and lengths.
         */
        private var equals: Int = 0
        private var hashCode: Int = 0
        /**
         * valueOf and values choose the input decodeChars reads. values is checked first and, when
         * true, selects the encoded-bytes path.
         */
        private var valueOf: Boolean = false
        private var values: Boolean = false
        /**
         * Byte table read backward by decodeText. Each entry is transformed before use.
         */
        private var writeToParcel: ByteArray? = null
        /**
         * cursorA and cursorB are counters used only inside the decoders. They are kept within
         * 0..127 and their parity picks branches there.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        private var getTransactionId: Int = 0
        private var Metadata: Int = 0
        private val MechanismMode: String

        /**
         * Keys are set first, then the counters, then the key and table fields through
         * getDisplayValue(). All of this runs before any decoder can be called. The platform calls
         * that follow discard their results.
         */
        init {
            initKeys()
            cursorA = 0
            cursorB = 1
            getTransactionId = 0
            Metadata = 1
            getDisplayValue()
            ViewConfiguration.getKeyRepeatDelay()
            TextUtils.getOffsetBefore("", 0)
            TextUtils.indexOf("", '0')
            AudioTrack.getMinVolume()
            TextUtils.lastIndexOf("", '0')
            TextUtils.getOffsetBefore("", 0)
            Color.rgb(0, 0, 0)
            Color.red(0)
            TextUtils.lastIndexOf("", '0')
            Color.red(0)
            ViewConfiguration.getMinimumFlingVelocity()
            MechanismMode = decryptDataScienceConfig::class.java.simpleName
            val i = getTransactionId + 79
            Metadata = i % 128
            if (i % 2 == 0) {
                val trap = 17 / 0
            }
        }

        /**
         * Static entry used by start. It forwards only args; the caller passes the instance as
         * args[0].
         */
        @JvmStatic
        fun getAuthenticatorChallengeData(args: Array<Any?>, first: Int, second: Int, identityHash: Int): Any? {
            return AuthenticatorChallengeData(args)
        }

        /**
         * args[0] must be a decryptDataScienceConfig, or the cast throws ClassCastException before
         * stop is reached.
         */
        private fun AuthenticatorChallengeData(args: Array<Any?>): Any? {
            val scheme: RunCollector = args[0] as decryptDataScienceConfig
            val i = Metadata + 63
            getTransactionId = i % 128
            if (i % 2 != 0) {
                scheme.stop()
                throw NullPointerException()
            }
            scheme.stop()
            return null
        }

        /**
         * Records a DISABLED snapshot on the given result. CompletableDeferred(value) is already
         * completed, so an await returns at once with the same mutated CollectionResult.
         */
        private fun getDisplayName(captureContext: CollectionResult, activity: Activity): CompletableDeferred<CollectionResult> {
            Metadata = (getTransactionId + 7) % 128
            captureContext.setLocation(
                LocationSnapshotFactory.newLocationSnapshot(null, "DISABLED", null, true, activity, false, 32)
            )
            val deferred = CompletableDeferred(captureContext)
            val i = getTransactionId + 43
            Metadata = i % 128
            if (i % 2 == 0) {
                val trap = 24 / 0
            }
            return deferred
        }

        /**
         * Used when no location permission is held. It records a snapshot with a null status, a
         * false flag and flags 34, returned already completed.
         */
        private fun getDisplayValue(captureContext: CollectionResult, context: Context): CompletableDeferred<CollectionResult> {
            Metadata = (getTransactionId + 19) % 128
            captureContext.setLocation(
                LocationSnapshotFactory.newLocationSnapshot(null, null, null, false, context, false, 34)
            )
            val deferred = CompletableDeferred(captureContext)
            getTransactionId = (Metadata + 123) % 128
            return deferred
        }

        /**
         * Records UNSUPPORTED, with the flag triple chosen by counter parity: (false, true, 70) on
         * an odd sum and (true, false, 32) on an even one.
         */
        private fun getDisplayValue(captureContext: CollectionResult, activity: Activity): CompletableDeferred<CollectionResult> {
            val i = Metadata + 75
            getTransactionId = i % 128
            val secondFlag: Boolean
            val flags: Int
            val firstFlag: Boolean
            if (i % 2 != 0) {
                secondFlag = true
                flags = 70
                firstFlag = false
            } else {
                secondFlag = false
                flags = 32
                firstFlag = true
            }
            captureContext.setLocation(
                LocationSnapshotFactory.newLocationSnapshot(null, "UNSUPPORTED", null, firstFlag, activity, secondFlag, flags)
            )
            val deferred = CompletableDeferred(captureContext)
            val next = Metadata + 59
            getTransactionId = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return deferred
        }

        /**
         * Sets the decoder keys and tables. writeToParcel and AroProcessingState become empty
         * arrays, and values is set to true, so decodeChars takes its encoded-bytes path.
         */
        private fun getDisplayValue() {
            describeContents = -755908791
            equals = -1376427054
            hashCode = -1523383692
            writeToParcel = byteArrayOf()
            AroProcessingState = charArrayOf()
            MechanismType = 916480089
            valueOf = true
            values = true
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 186
        }

        /**
         * Builds a first candidate with decodeChars and returns true on a match. Otherwise it
         * builds a second candidate with decodeText and returns false only if the mode matches
         * neither. Both candidates are interned before comparison. Because != on String compares
         * by content, interning does not change the outcome.
         */
        private fun descriptionKey(mode: String): Boolean {
            Metadata = (getTransactionId + 43) % 128
            val threadTime = SystemClock.currentThreadTimeMillis()
            // SystemClock.currentThreadTimeMillis is never negative, so compareTo(-1L) is 1 and
            // the offset is 127.
            val index = 128 - threadTime.compareTo(-1L)
            val result = arrayOfNulls<Any>(1)
            decodeChars(null, null, index, "", result)
            if (mode != (result[0] as String).intern()) {
                getTransactionId = (Metadata + 123) % 128
                val shift = (-1 - TextUtils.indexOf("", '0', 0)).toShort()
                val offset = -2131024933 - Gravity.getAbsoluteGravity(0, 0)
                val complexValue = TypedValue.complexToFloat(0)
                val seed = -147218765 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                val lengthSeed = Color.alpha(0) - 6
                val mask = Drawable.resolveOpacity(0, 0).toByte()
                val other = arrayOfNulls<Any>(1)
                decodeText(shift, offset, seed, lengthSeed, mask, other)
                if (mode != (other[0] as String).intern()) {
                    return false
                }
            }
            val i = Metadata + 63
            getTransactionId = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }

        /**
         * Writes one byte, then repeatedly subtracts the next key byte. The length is lengthKey *
         * 4 + 1, so every call here, with lengthKey 0, gives a one-character ISO-8859-1 name from
         * 114 - base alone and never indexes keyBytes.
         */
        private fun decodeName(offsetKey: Int, lengthKey: Byte, base: Short): String {
            var value = 114 - base
            val length = lengthKey * 4 + 1
            val source = keyBytes
            var position = 4 - offsetKey * 2
            val out = ByteArray(length)
            var count: Int
            if (source == null) {
                val start = position
                count = 0
                position++
                value = length + -start
            } else {
                count = 0
            }
            while (true) {
                out[count] = value.toByte()
                if (++count == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                position++
                value += -next
            }
        }

        /**
         * Builds a string in result[0]. It first gets a length from a reflected method; if that
         * length is positive, it seeds the first character through another reflected method and
         * chains each later character from the previous one.
         */
        private fun decodeText(shift: Short, offset: Int, seed: Int, lengthSeed: Int, mask: Byte, result: Array<Any?>) {
            val state = CharDecoderState()
            val builder = StringBuilder()
            val lengthKey = equals
            // Reflected static (int, int) -> Int, cached under key 2028847755. The same key and
            // signature are used below, so whichever call fills the cache first serves both.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKey)
                val cache = ReflectionCache.methodCache
                var method = cache[2028847755]
                if (method == null) {
                    val classId = (KeyEvent.getMaxKeyCode() shr 16) + 43
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.loadClass(
                        classId,
                        2939 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        View.getDefaultSize(0, 0).toChar()
                    ) as Class<*>
                    method = type.getMethod(
                        decodeName(0, 0, 0x10),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[2028847755] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions in InvocationTargetException. Rethrowing the cause
                // lets callers see the original exception.
                throw e.cause ?: e
            }
            val fromBytes: Int
            // Only a length of -1, combined with an odd counter sum, makes fromBytes 1 and
            // recomputes the length from the tables.
            if (length == -1) {
                val i4 = cursorA + 3
                var i5 = i4 % 128
                cursorB = i5
                fromBytes = if (i4 % 2 == 0) 0 else 1
                i5 += 85
                cursorA = i5 % 128
            } else {
                fromBytes = 0
            }
            if (fromBytes != 0) {
                var bytes = writeToParcel
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        // Each table byte passes through a reflected static (int) -> Byte, cached
                        // under -1290579906.
                        decoded[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1290579906]
                            if (method == null) {
                                val classId = 60 - TextUtils.getOffsetAfter("", 0)
                                val methodId = TextUtils.indexOf("", '0') + 53
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    classId,
                                    methodId,
                                    (31936 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[-1290579906] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = writeToParcel
                    val indexKey = describeContents
                    val index: Int = try {
                        val args = arrayOf<Any?>(offset, indexKey)
                        val cache = ReflectionCache.methodCache
                        var method = cache[2028847755]
                        if (method == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                44 - elapsed.compareTo(0L),
                                2938 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            method = type.getMethod(
                                decodeName(0, 0, 0x10),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[2028847755] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both terms are XORed with the fixed constant and narrowed. The sum is cut to
                    // a byte, so the recomputed length lies in -128..127.
                    length = ((table!![index].toLong() xor 0x38d24edbadf563d7L).toInt().toByte()
                            + (equals.toLong() xor 0x38d24edbadf563d7L).toInt()).toByte().toInt()
                } else {
                    length = ((RequirementMode!![offset + (describeContents.toLong() xor 0x38d24edbadf563d7L).toInt()]
                            .toLong() xor 0x38d24edbadf563d7L).toInt().toShort()
                            + (equals.toLong() xor 0x38d24edbadf563d7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips every append, so result[0] receives the builder's
            // contents with nothing added.
            if (length > 0) {
                // Start index for the backward table read. It is derived from offset, length and
                // the describeContents key, and can be raised by one by counter parity.
                val start = offset + length - 2 + (describeContents.toLong() xor 0x38d24edbadf563d7L).toInt()
                val adjust: Int
                if (fromBytes != 0) {
                    val i6 = cursorA + 39
                    cursorB = i6 % 128
                    adjust = if (i6 % 2 != 0) 1 else 0
                } else {
                    adjust = 0
                }
                state.getDisplayName = start + adjust
                val charKey = hashCode
                // Reflected static (Any, Int, Int, Any) method cached under 1644230505. It
                // receives the state, the seed, the key and the builder, and its return is used as
                // the StringBuilder. The character it leaves in state is appended first.
                val first: Any? = try {
                    val args = arrayOf<Any?>(state, seed, charKey, builder)
                    val cache = ReflectionCache.methodCache
                    var method = cache[1644230505]
                    if (method == null) {
                        val classId = Color.green(0) + 82
                        val complexValue = TypedValue.complexToFloat(0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            classId,
                            1012 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            (1 - threadTime.compareTo(-1L)).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0x0e),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[1644230505] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.getAuthenticatorChallengeData)
                state.getId = state.getAuthenticatorChallengeData
                // Makes a transformed copy of writeToParcel for this call. Only the copy's
                // null-ness is used afterwards; the loop below reads writeToParcel directly.
                var bytes = writeToParcel
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val i7 = cursorB + 69
                        cursorA = i7 % 128
                        if (i7 % 2 != 0) {
                            decoded[index] = (bytes[index].toLong() % 4094421716656546775L).toInt().toByte()
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor 0x38d24edbadf563d7L).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                var position: Int
                val useBytes: Int
                if (bytes != null) {
                    position = 1
                    useBytes = 1
                } else {
                    cursorB = (cursorA + 69) % 128
                    position = 1
                    useBytes = 0
                }
                // Builds characters for positions 1 to length - 1, reading the table backward
                // through the post-decrement of state.getDisplayName. Each character is the
                // previous character's code plus ((value + shift) narrowed, XOR mask). For
                // example, a previous code of 100 with value 3, shift 0 and mask 0 gives 103.
                while (true) {
                    state.AuthenticatorChallengeData = position
                    if (state.AuthenticatorChallengeData >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val i8 = cursorA + 101
                        cursorB = i8 % 128
                        val next: Char
                        if (i8 % 2 == 0) {
                            val table = writeToParcel
                            val index = state.getDisplayName
                            state.getDisplayName = index % 0
                            val value = (table!![index].toLong() / 4094421716656546775L).toInt().toByte()
                            next = (state.getId.code shl ((value * shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (writeToParcel!![state.getDisplayName--].toLong() xor 0x38d24edbadf563d7L)
                                .toInt().toByte()
                            next = (state.getId.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.getAuthenticatorChallengeData = next
                    } else {
                        // Fallback path over RequirementMode. The arithmetic matches the byte path
                        // but narrows to Short instead of Byte.
                        val value = (RequirementMode!![state.getDisplayName--].toLong() xor 0x38d24edbadf563d7L)
                            .toInt().toShort()
                        state.getAuthenticatorChallengeData =
                            (state.getId.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        cursorA = (cursorB + 61) % 128
                    }
                    builder.append(state.getAuthenticatorChallengeData)
                    state.getId = state.getAuthenticatorChallengeData
                    position = state.AuthenticatorChallengeData + 1
                }
            }
            // Always stores a String, which callers rely on when they cast result[0].
            result[0] = builder.toString()
        }

        /**
         * Builds a string in result[0] from one of three sources: the ISO-8859-1 bytes of encoded
         * when values is set, the characters of text when valueOf is set, and codes otherwise.
         * Each output character is an alphabet entry chosen by a source element shifted by offset,
         * minus charShift.
         */
        private fun decodeChars(text: String?, codes: IntArray?, offset: Int, encoded: String?, result: Array<Any?>) {
            var bytes: ByteArray? = null
            if (encoded != null) {
                val i1 = cursorB + 73
                cursorA = i1 % 128
                if (i1 % 2 != 0) {
                    encoded.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                bytes = encoded.toByteArray(charset("ISO-8859-1"))
            }
            val chars = text?.toCharArray()
            val tags = DecoderPosition()
            // The alphabet is replaced by a copy in which each character passes through a
            // reflected static (int) -> Char, cached under 1296226197.
            var alphabet = AroProcessingState
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val value = alphabet[index]
                    decoded[index] = try {
                        val args = arrayOf<Any?>(value.code)
                        val cache = ReflectionCache.methodCache
                        var method = cache[1296226197]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                57 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                threadTime.compareTo(-1L) + 1956,
                                (1673 - zoomControlsTimeout.compareTo(0L)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
                            cache[1296226197] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cursorB = (cursorA + 69) % 128
                alphabet = decoded
            }
            val alphabetKey = MechanismType
            // Amount subtracted from every output character. It comes from a reflected static
            // (int) -> Int applied to MechanismType and cached under -549382713.
            val charShift: Int = try {
                val args = arrayOf<Any?>(alphabetKey)
                val cache = ReflectionCache.methodCache
                var method = cache[-549382713]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                        1769 - TextUtils.getCapsMode("", 0, 0),
                        (33072 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                    cache[-549382713] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is the source reversed: with 3 bytes, index 0 reads bytes[2] and index 2
            // reads bytes[0]. The loop never increments tags.getDisplayValue itself. It relies on
            // the reflected (tags, tags) call cached under -664867259 to advance it.
            if (values) {
                tags.getAuthenticatorChallengeData = bytes!!.size
                val decoded = CharArray(tags.getAuthenticatorChallengeData)
                tags.getDisplayValue = 0
                while (true) {
                    val index = tags.getDisplayValue
                    var end = tags.getAuthenticatorChallengeData
                    if (index >= end) {
                        break
                    }
                    cursorB = (cursorA + 39) % 128
                    end--
                    decoded[index] = (alphabet!![bytes[end - index] + offset].code - charShift).toChar()
                    try {
                        val args = arrayOf<Any?>(tags, tags)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-664867259]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolumeAgain = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                43 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                604 - (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1),
                                (ImageFormat.getBitsPerPixel(0) + 2079).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-664867259] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cursorB = (cursorA + 93) % 128
                }
                result[0] = String(decoded)
                return
            }
            // Same reversal as the byte path, reading text characters. The loop advances only
            // through the same reflected call and returns from inside the loop.
            if (valueOf) {
                tags.getAuthenticatorChallengeData = chars!!.size
                val decoded = CharArray(tags.getAuthenticatorChallengeData)
                tags.getDisplayValue = 0
                while (true) {
                    val index = tags.getDisplayValue
                    var end = tags.getAuthenticatorChallengeData
                    if (index >= end) {
                        result[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[index] = (alphabet!![chars[end - index].code - offset].code - charShift).toChar()
                    try {
                        val args = arrayOf<Any?>(tags, tags)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-664867259]
                        if (method == null) {
                            val classId = View.MeasureSpec.getSize(0) + 43
                            val methodId = 604 - View.getDefaultSize(0, 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                classId,
                                methodId,
                                (2078 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-664867259] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The codes path increments tags.getDisplayValue directly, so it makes no reflected
            // call per character.
            tags.getAuthenticatorChallengeData = codes!!.size
            val decoded = CharArray(tags.getAuthenticatorChallengeData)
            tags.getDisplayValue = 0
            while (true) {
                var index = tags.getDisplayValue
                var end = tags.getAuthenticatorChallengeData
                if (index >= end) {
                    break
                }
                end--
                decoded[index] = (alphabet!![codes[end - index] - offset].code - charShift).toChar()
                index++
                tags.getDisplayValue = index
            }
            result[0] = String(decoded)
        }
    }
}
