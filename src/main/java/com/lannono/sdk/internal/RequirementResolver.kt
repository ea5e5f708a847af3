package com.lannono.sdk.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.Metadata
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.datacollector.CollectionMode
import java.lang.reflect.Method

/**
 * Converts between requirement combination results and their internal representation.
 */
internal class RequirementResolver {

    private val requirementMode: Lazy<RequirementMode> = lazy { RequirementMode() }

    fun resolveResult(result: RequirementsCombinationResult?): RequirementsResultContext {
        val step = flowStep + 69
        flowState = step % 128
        if (step % 2 != 0) {
            buildContext(this, result)
            throw NullPointerException()
        }
        val displayName = buildContext(this, result)
        flowState = (flowStep + 5) % 128
        return displayName
    }

    fun resolveResultAt(result: RequirementsCombinationResult?, timestamp: ActivityInfo?): RequirementsResultContext {
        val step = flowState + 111
        flowStep = step % 128
        val parity = step % 2
        val context = idFor(result, timestamp)
        if (parity == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val zeroDivision = 83 / 0
        }
        flowState = (flowStep + 113) % 128
        return context
    }

    companion object {
        private var stringData: ByteArray? = null
        private var stringKey: Int = 0
        private var decodedChars: CharArray? = null
        private var decodedKey: Char = '\u0000'

        // Control-flow state used to vary branch parity.
        private var decodeState: Int = 0
        private var decodeStep: Int = 0
        private var flowState: Int = 0
        private var flowStep: Int = 0

        init {
            initStrings()
            decodeState = 0
            decodeStep = 1
            flowState = 0
            flowStep = 1
            initDecoded()
            TextUtils.lastIndexOf("", '0', 0, 0)
            Color.argb(0, 0, 0, 0)
            SystemClock.uptimeMillis()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            Process.myPid()
            TextUtils.getCapsMode("", 0, 0)
            val step = flowStep + 109
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initDecoded() {
            decodedChars = CharArray(0)
            decodedKey = '\u3a5f'
        }

        private fun initStrings() {
            stringData = ByteArray(0)
            stringKey = 192
        }

        private fun decodeString(i1: Int, b: Byte, b1: Byte): String {
            val array = stringData
            var index = 3 - i1 * 3
            var chars = 110 - b * 3
            val n = b1 * 2 + 1
            val c = ByteArray(n)
            var n2 = 0
            if (array == null) {
                chars = -index + n
            }
            while (true) {
                ++index
                val n3 = n2 + 1
                c[n2] = chars.toByte()
                if (n3 == n) {
                    break
                }
                val b2 = array!![index]
                n2 = n3
                chars = -b2 + chars
            }
            return String(c, Charsets.ISO_8859_1)
        }

        /**
         * Shared entry point; the arguments select whether a mechanism pair or a transaction type is built.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i1: Int, i2: Int, i3: Int): Any? {
            val i4 = i1.inv()
            val i5 = i3.inv()
            var o: Any? = null
            if (i1 * 302 + i2 * 603 + ((i4 or i5).inv() or i2) * -602 +
                ((i1 or i5 or i2).inv() or ((i3 or i4).inv() or (i2.inv() or i4).inv())) * -301 +
                (i5 or i2).inv() * 301 != 1
            ) {
                val resolver = os[0] as RequirementResolver
                val authenticator = os[1] as Authenticator?
                val mechanism = authenticator?.mechanism
                val mode = mechanism?.mode
                val mechanismMode: MechanismMode?
                if (mechanism != null && mode != null) {
                    resolver.currentRequirementMode()
                    mechanismMode = MechanismMode.valueOf(mode.name)
                } else {
                    mechanismMode = null
                }
                if (mechanism != null) {
                    val authMechanismType = mechanism.authMechanismType
                    if (authMechanismType != null) {
                        resolver.currentRequirementMode()
                        o = MechanismType.valueOf(authMechanismType.name)
                    }
                }
                o = Pair(mechanismMode ?: MechanismMode.PRIMARY, o)
            } else {
                val collectionSettings = (os[0] as AuthMechanismFactorType).dataCollector
                if (collectionSettings != null) {
                    o = DataCollectorRequirementData(
                        collectionSettings.mode ?: CollectionMode.POLICY_DRIVEN,
                        collectionSettings.maxDuration,
                        collectionSettings.locationAccuracy,
                        collectionSettings.collectorTypes,
                        collectionSettings.additionalAttributes
                    )
                }
            }
            return o
        }

        private fun buildContext(
            metadata: RequirementResolver,
            result: RequirementsCombinationResult?
        ): RequirementsResultContext {
            flowState = (flowStep + 23) % 128
            val context = metadata.idFor(result, null)
            val step = flowStep + 105
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return context
        }

        @JvmStatic
        fun resolveCombination(context: RequirementsResultContext): RequirementsCombinationResult {
            val result = RequirementsCombinationResult.Builder(context.requirementsCombination, System.nanoTime())
                .setResultMap(context.resultMap).build()
            val step = flowState + 103
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun transactionTypeFor(type: AuthMechanismFactorType): DataCollectorRequirementData? {
            return dispatch(arrayOf(type), -727460727, 727460728, System.currentTimeMillis().toInt()) as DataCollectorRequirementData?
        }

        /**
         * Decodes an obfuscated string of length [i1] into os[0].
         */
        private fun decipher(b: Byte, s: String?, i1: Int, os: Array<Any?>) {
            val cs: CharArray?
            if (s != null) {
                decodeStep = (decodeState + 43) % 128
                cs = s.toCharArray()
            } else {
                cs = null
            }
            val channel = CipherState()
            var table = decodedChars
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                var index = 0
                while (index < length) {
                    val step = decodeStep + 119
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        val c = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = ReflectionCache.methodCache
                            var method = cache[-465546472]
                            if (method == null) {
                                val i4 = 40 - View.resolveSize(0, 0)
                                val i5 = 3022 - Gravity.getAbsoluteGravity(0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ReflectionCache.loadClass(
                                    i4, i5,
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                            + 5738).toChar()
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                method = cls.getMethod(decodeString(b1.toInt(), b2, (b2 - 1).toByte()), Int::class.javaPrimitiveType)
                                cache[-465546472] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[index] = charValue
                        index %= 1
                        continue
                    }
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-465546472]
                        if (method == null) {
                            val i4 = (ViewConfiguration.getLongPressTimeout() shr 16) + 40
                            val i5 = ExpandableListView.getPackedPositionGroup(0L) + 3022
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                i4, i5,
                                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                        + 5738).toChar()
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2 = (b1 + 1).toByte()
                            method = cls.getMethod(decodeString(b1.toInt(), b2, (b2 - 1).toByte()), Int::class.javaPrimitiveType)
                            cache[-465546472] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                    index++
                }
                table = decodedTable
            }
            val key = decodedKey
            val charValue: Char
            try {
                val args = arrayOf<Any?>(key.code)
                val cache = ReflectionCache.methodCache
                var method = cache[-465546472]
                if (method == null) {
                    val i2 = 39 - Process.getGidForName("")
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val cls = ReflectionCache.loadClass(
                        i2,
                        3022 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (5739 - (Process.myTid() shr 22)).toChar()
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 + 1).toByte()
                    method = cls.getMethod(decodeString(b1.toInt(), b2, (b2 - 1).toByte()), Int::class.javaPrimitiveType)
                    cache[-465546472] = method
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val outData = CharArray(i1)
            val length: Int
            if (i1 % 2 != 0) {
                length = i1 - 1
                outData[length] = (cs!![length].code - b).toChar()
            } else {
                length = i1
            }
            if (length > 1) {
                channel.index = 0
                while (true) {
                    var id = channel.index
                    if (id >= length) {
                        break
                    }
                    val step = decodeState + 73
                    decodeStep = step % 128
                    channel.first = cs!![id]
                    channel.second = if (step % 2 == 0) cs[id] else cs[id + 1]
                    if (channel.first == channel.second) {
                        outData[id] = (channel.first.code - b).toChar()
                        id++
                        outData[id] = (channel.second.code - b).toChar()
                    } else {
                        val cache = ReflectionCache.methodCache
                        val column: Int
                        try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = channel
                            args[11] = charValue.code
                            args[10] = channel
                            args[9] = channel
                            args[8] = charValue.code
                            args[7] = channel
                            args[6] = channel
                            args[5] = charValue.code
                            args[4] = channel
                            args[3] = channel
                            args[2] = charValue.code
                            args[1] = channel
                            args[0] = channel
                            var method = cache[-395146303]
                            if (method == null) {
                                val i4 = 60 - (ViewConfiguration.getTouchSlop() shr 8)
                                val i5 = 52 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val cls = ReflectionCache.loadClass(
                                    i4, i5,
                                    (31937 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val paramTypes = arrayOfNulls<Class<*>>(13)
                                paramTypes[0] = Any::class.java
                                paramTypes[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                paramTypes[2] = intType
                                paramTypes[3] = Any::class.java
                                paramTypes[4] = Any::class.java
                                paramTypes[5] = intType
                                paramTypes[6] = Any::class.java
                                paramTypes[7] = Any::class.java
                                paramTypes[8] = intType
                                paramTypes[9] = Any::class.java
                                paramTypes[10] = Any::class.java
                                paramTypes[11] = intType
                                paramTypes[12] = Any::class.java
                                method = cls.getMethod("", *paramTypes)
                                cache[-395146303] = method
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = channel.secondColumn
                        if (column == secondColumn) {
                            val shiftedIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = channel
                                args[9] = charValue.code
                                args[8] = channel
                                args[7] = charValue.code
                                args[6] = charValue.code
                                args[5] = channel
                                args[4] = channel
                                args[3] = charValue.code
                                args[2] = charValue.code
                                args[1] = channel
                                args[0] = channel
                                var method = cache[1006556559]
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        44 - MotionEvent.axisFromString(""),
                                        TextUtils.lastIndexOf("", '0') + 1820,
                                        ((ViewConfiguration.getEdgeSlop() shr 16) + 7092).toChar()
                                    ) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    val name = decodeString(b1.toInt(), b2, b2)
                                    val paramTypes = arrayOfNulls<Class<*>>(11)
                                    paramTypes[0] = Any::class.java
                                    paramTypes[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    paramTypes[2] = intType
                                    paramTypes[3] = intType
                                    paramTypes[4] = Any::class.java
                                    paramTypes[5] = Any::class.java
                                    paramTypes[6] = intType
                                    paramTypes[7] = intType
                                    paramTypes[8] = Any::class.java
                                    paramTypes[9] = intType
                                    paramTypes[10] = Any::class.java
                                    method = cls.getMethod(name, *paramTypes)
                                    cache[1006556559] = method
                                }
                                shiftedIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = channel.secondRow * charValue.code + channel.secondColumn
                            val channelId = channel.index
                            outData[channelId] = table!![shiftedIndex]
                            outData[channelId + 1] = table[secondIndex]
                        } else {
                            val firstRow = channel.firstRow
                            val secondRow = channel.secondRow
                            if (firstRow == secondRow) {
                                channel.firstColumn = (channel.firstColumn + charValue.code - 1) % charValue.code
                                val firstColumn = channel.firstColumn
                                channel.secondColumn = (secondColumn + charValue.code - 1) % charValue.code
                                val shiftedColumn = channel.secondColumn
                                val channelId = channel.index
                                outData[channelId] = table!![firstRow * charValue.code + firstColumn]
                                outData[channelId + 1] = table[secondRow * charValue.code + shiftedColumn]
                            } else {
                                val secondIndex = secondRow * charValue.code + channel.firstColumn
                                val channelId = channel.index
                                outData[channelId] = table!![firstRow * charValue.code + secondColumn]
                                outData[channelId + 1] = table[secondIndex]
                            }
                        }
                    }
                    channel.index += 2
                }
            }
            decodeState = (decodeStep + 61) % 128
            for (i3 in 0 until i1) {
                outData[i3] = (outData[i3].code xor 0x359a).toChar()
            }
            os[0] = String(outData)
        }
    }

    private fun currentRequirementMode(): RequirementMode {
        val step = flowState + 79
        flowStep = step % 128
        val value: RequirementMode
        if (step % 2 == 0) {
            value = requirementMode.value
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val zeroDivision = 9 / 0
        } else {
            value = requirementMode.value
        }
        return value
    }

    private fun idFor(result: RequirementsCombinationResult?, timestamp: ActivityInfo?): RequirementsResultContext {
        val step = flowState + 115
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (result != null) {
            val requirementsCombination = result.requirementsCombination
            if (requirementsCombination != null) {
                val mechanismFactor = result.result
                val resultMap = result.resultMap
                val completedTimestamp = result.completedTimestamp
                val resultMap1 = result.resultMap
                val requirementData = idFor(requirementsCombination, resultMap1, timestamp)
                val context = RequirementsResultContext(
                    requirementsCombination, mechanismFactor, resultMap,
                    completedTimestamp, requirementData
                )
                flowStep = (flowState + 91) % 128
                return context
            }
            val minVolume = AudioTrack.getMinVolume()
            val b = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 118).toByte()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i2 = 42 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val os = arrayOfNulls<Any>(1)
            decipher(b, "", i2, os)
            val s = (os[0] as String).intern().toString()
            throw IllegalArgumentException(s)
        }
        val b = (-16777167 - Color.rgb(0, 0, 0)).toByte()
        val i2 = 47 - ExpandableListView.getPackedPositionType(0L)
        val os = arrayOfNulls<Any>(1)
        decipher(b, "", i2, os)
        val s = (os[0] as String).intern().toString()
        throw IllegalArgumentException(s)
    }

    private fun idFor(
        requirementsCombination: Requirement,
        resultMap: Map<String, RequirementResult>,
        timestamp: ActivityInfo?
    ): RequirementData {
        flowState = (flowStep + 33) % 128
        val requirement = requirementsCombination.requirement
        if (requirement != null) {
            val metadata = requirementsCombination.metadata
            val resultFactor = resultMap[requirementsCombination.requirementId]
            val displayName1: String?
            if (resultFactor != null) {
                displayName1 = resultFactor.reason
                flowStep = (flowState + 97) % 128
            } else {
                displayName1 = null
            }
            val collectMetaData = nameFor(requirement, metadata, displayName1)
            val checkDisplayName = dispatch(
                arrayOf(requirement),
                -727460727, 727460728, System.currentTimeMillis().toInt()
            ) as DataCollectorRequirementData?
            val displayValue = requirementsCombination.requirementId
            val mode = requirementsCombination.requirementMode
            currentRequirementMode()
            val requirementMetadata = RequirementMode.toAdditionalMetadata(requirementsCombination.metadata)
            return RequirementData(displayValue, requirementMetadata, collectMetaData, checkDisplayName, mode, timestamp)
        }
        val b = (13 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
        val minVolume = AudioTrack.getMinVolume()
        val i1 = 29 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val os = arrayOfNulls<Any>(1)
        decipher(b, "", i1, os)
        val s = (os[0] as String).intern().toString()
        throw IllegalArgumentException(s)
    }

    private fun nameFor(type: AuthMechanismFactorType, metadata: Metadata?, s: String?): AuthenticatorRequirementData? {
        val requirementType = type.type
        val collect = RequirementType.COLLECT
        var details: AuthenticatorRequirementData? = null
        var additionalContext: Map<String, String>? = null
        if (requirementType != collect) {
            val authenticator = type.authenticator
            val pair = dispatch(
                arrayOf<Any?>(this, authenticator),
                -1626291219, 1626291219, System.identityHashCode(this)
            ) as Pair<*, *>
            val mode = pair.first as MechanismMode
            val mechanismType = pair.second as MechanismType?
            currentRequirementMode()
            val challenges = type.challengeData
            val className: String?
            if (authenticator != null) {
                val step = flowState + 99
                flowStep = step % 128
                if (step % 2 == 0) {
                    authenticator.className
                    throw NullPointerException()
                }
                className = authenticator.className
            } else {
                className = null
            }
            val lastBoundTimestamp = authenticator?.lastBoundTimestamp
            val additionalAttributes = authenticator?.additionalAttributes
            if (metadata != null) {
                val step = flowStep + 117
                flowState = step % 128
                if (step % 2 != 0) {
                    additionalContext = metadata.additionalContext
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val zeroDivision = 48 / 0
                } else {
                    additionalContext = metadata.additionalContext
                }
            }
            details = AuthenticatorRequirementData(
                mode, challenges, className, mechanismType, s,
                lastBoundTimestamp, additionalContext, additionalAttributes
            )
        }
        return details
    }

    @Suppress("UNCHECKED_CAST")
    private fun mechanismFor(authenticator: Authenticator?): Pair<MechanismMode, MechanismType?> {
        return dispatch(
            arrayOf<Any?>(this, authenticator),
            -1626291219, 1626291219, System.identityHashCode(this)
        ) as Pair<MechanismMode, MechanismType?>
    }
}
