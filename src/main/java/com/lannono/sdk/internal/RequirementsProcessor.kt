/*
 * Tracks one requirements-result context and a processing state, and walks a requirement
 * combination tree to find the first requirement whose result is not yet satisfied. attach stores
 * the context, sets PROCESSING and runs buildContext, which drops the state back to NOT_PROCESSING
 * when nothing open is found. register writes mechanism results into the shared result map only
 * while processing, and combineRequirements runs setup before delegating to RequirementResolver.
 * Error messages come from decryptString in the companion, a 16-round two-word block routine whose
 * key mapping and round step are methods looked up by reflection and cached in ReflectionCache.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.arocontroller.model.AroProcessingState
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import java.lang.reflect.Method

/**
 * Callers must call attach before register or combineRequirements. Outside debuggable builds, a
 * missing context surfaces as a NullPointerException from !! rather than as the AssertionError.
 */
internal class RequirementsProcessor {

    /**
     * Set only by attach; resetState does not clear it, so the old result map outlives a reset.
     */
    private var context: RequirementsResultContext? = null
    /**
     * Gates register, which throws while NOT_PROCESSING, and buildContext, which returns null
     * while NOT_PROCESSING.
     */
    private var processingState = AroProcessingState.NOT_PROCESSING

    fun combineRequirements(): RequirementsCombinationResult {
        // The missing context is only asserted when the app is debuggable or its info is unavailable
        val appInfo = ApplicationInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && context == null) {
            throw AssertionError("Required value is null")
        }
        // Setup runs on every call, initialize before prepare, ahead of resolution.
        CombinerSetup.initialize()
        CombinerSetup.prepare()
        return RequirementResolver.resolveCombination(context!!)
    }

    fun attach(context: RequirementsResultContext) {
        this.context = context
        // PROCESSING must be set before buildContext runs, because buildContext returns null at
        // once while the state is NOT_PROCESSING.
        this.processingState = AroProcessingState.PROCESSING
        // The returned context is discarded; only the side effect on context.result remains. A
        // null result means no open requirement, so processing stops.
        buildContext() ?: run { processingState = AroProcessingState.NOT_PROCESSING }
    }

    /**
     * Throws if never attached and returns null when idle or when every requirement is satisfied.
     * Otherwise it stores the open requirement's current result in ctx.result and returns a new
     * context built around that requirement, sharing the same map, timestamp and data.
     */
    fun buildContext(): RequirementsResultContext? {
        val ctx = context
        if (ctx == null) {
            val message = arrayOfNulls<Any>(1)
            // The message text is produced by decryptString into the single-slot array and
            // interned.
            decryptString(intArrayOf(), android.os.Process.getElapsedCpuTime().compareTo(0L) + 44, message)
            throw IllegalStateException((message[0] as String).intern())
        }
        if (processingState == AroProcessingState.NOT_PROCESSING) return null
        val rootDisplayId = resolveRequirement(ctx.requirementsCombination) ?: return null
        // This is null when the map has no entry for the id, which is the usual case for an
        // unanswered requirement, so ctx.result is then cleared.
        val rootRequirement = ctx.resultMap[rootDisplayId.requirementId]
        ctx.result = rootRequirement
        return RequirementsResultContext(rootDisplayId, rootRequirement, ctx.resultMap, ctx.completedTimestamp, ctx.requirementData)
    }

    fun register(mechanism: MechanismRegistration) {
        if (processingState != AroProcessingState.NOT_PROCESSING) {
            val appInfo = ApplicationInfoHolder.applicationInfo
            if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && context == null) {
                throw AssertionError("Required value is null")
            }
            // A map write, so a second registration under the same name replaces the earlier
            // result.
            context!!.resultMap[mechanism.name] = mechanism.result
            return
        }
        val prefix = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), 33 - Color.red(0), prefix)
        val separator = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), MotionEvent.axisFromString("") + 30, separator)
        // The message is prefix, then mechanism name, separator and the current state.
        throw IllegalStateException((prefix[0] as String).intern() + mechanism.name + (separator[0] as String).intern() + processingState)
    }

    /**
     * Dispatches on the enum name as a string. A REQUIREMENT whose result is INCOMPLETE, or
     * missing, is returned as the open one; a satisfied REQUIREMENT gives null so the search
     * continues. Any other combination type also gives null.
     */
    private fun resolveRequirement(id: Requirement): Requirement? {
        return when (id.combinationType.name) {
            "REQUIREMENT" -> if (hasChild(id)) null else id
            "SEQUENCE" -> containsRoot(id)
            else -> null
        }
    }

    /**
     * A depth-first search over the children in order. For SEQUENCE [A satisfied, B incomplete], A
     * resolves to null and B returns itself, so B is the result. If every child is satisfied the
     * result is null, and a null or empty child list throws.
     */
    private fun containsRoot(id: Requirement): Requirement? {
        val children = id.requirementsCombinations
        if (children != null && !children.isEmpty()) {
            return children.firstNotNullOfOrNull { resolveRequirement(it) }
        }
        val prefix = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), 12 - ExpandableListView.getPackedPositionGroup(0L), prefix)
        val suffix = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), Color.argb(0, 0, 0, 0) + 68, suffix)
        throw IllegalArgumentException((prefix[0] as String).intern() + id.requirementId + (suffix[0] as String).intern())
    }

    private fun hasChild(id: Requirement): Boolean {
        val appInfo = ApplicationInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && context == null) {
            throw AssertionError("Required value is null")
        }
        // A requirement with no recorded result counts as not satisfied, so it can be picked as
        // open.
        val value = context!!.resultMap[id.requirementId]
        return value != null && isSatisfied(value.resultType)
    }

    /**
     * Null, INCOMPLETE, CONFIRM_BINDING and RETRY count as unsatisfied; every other result type
     * counts as satisfied.
     */
    private fun isSatisfied(type: RequirementResultType?): Boolean {
        return type != null &&
            type != RequirementResultType.INCOMPLETE &&
            type != RequirementResultType.CONFIRM_BINDING &&
            type != RequirementResultType.RETRY
    }

    /**
     * Only the state changes; register throws from now on until attach is called again.
     */
    fun resetState() {
        processingState = AroProcessingState.NOT_PROCESSING
    }

    fun currentState(): AroProcessingState = processingState

    companion object {
        /**
         * These are static, filled once by the companion init block before any decryptString call.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0
        private var keyTable: IntArray? = null

        init {
            initEncoded()
            initKeyTable()
        }

        private fun initEncoded() {
            encodedData = byteArrayOf()
            encodedSeed = 79
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * Builds 1 - 2*idx bytes. The first byte is derived from salt and each later byte is the
         * previous one minus the next source byte, reading from index 4 - 4*key onward. With idx 0
         * the size is 1, so it returns after the first byte without reading source.
         */
        private fun decodeString(key: Int, idx: Short, salt: Byte): String {
            val source = encodedData
            var sourceIndex = 3 - key * 4
            var current = salt * 2 + 102
            val size = 1 - idx * 2
            val buf = ByteArray(size)
            if (source == null) {
                current = -current + size
            }
            var written = 0
            while (true) {
                sourceIndex++
                val next = written + 1
                buf[written] = current.toByte()
                if (next == size) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                current = -source!![sourceIndex] + current
                written = next
            }
        }

        // Block cipher over pairs of ints; round key transform and round function are loaded by reflection
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            // Carries the two half-blocks in firstValue and secondValue and the current int index
            // in thirdValue; the reflective methods receive it directly.
            val chunkBuilder = TransactionRequestBuilder()
            // Holds the four 16-bit chars of one two-int block; plain gets two chars per input
            // int.
            val out16 = CharArray(4)
            val plain = CharArray(data.size * 2)
            // Each keyTable entry is mapped through a reflectively loaded int-to-int method,
            // cached under a fixed id so the lookup happens once per process.
            var sizingKeys = keyTable
            if (sizingKeys != null) {
                val mapped = IntArray(sizingKeys.size)
                for (index in sizingKeys.indices) {
                    val keyValue = sizingKeys[index]
                    val transformed = try {
                        var method = ReflectionCache.methodCache[1233940719]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                52 - TextUtils.getOffsetAfter("", 0),
                                ImageFormat.getBitsPerPixel(0) + 155,
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 47780).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1233940719] = method
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = transformed
                }
                sizingKeys = mapped
            }
            val keyCount = sizingKeys!!.size
            val ks = IntArray(keyCount)
            // A second pass over keyTable with the same cache id reuses the method from the first
            // pass. Its results fill ks, sized by the first pass.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val mapped = IntArray(sourceKeys.size)
                for (index in sourceKeys.indices) {
                    val keyValue = sourceKeys[index]
                    val transformed = try {
                        var method = ReflectionCache.methodCache[1233940719]
                        if (method == null) {
                            val classId = android.os.Process.getGidForName("") + 53
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionCache.loadClass(
                                classId,
                                currentThreadTimeMillis.compareTo(-1L) + 153,
                                (47781 - elapsedRealtime.compareTo(0L)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1233940719] = method
                        }
                        (method as Method).invoke(null, keyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = transformed
                }
                sourceKeys = mapped
            }
            System.arraycopy(sourceKeys, 0, ks, 0, keyCount)
            chunkBuilder.thirdValue = 0
            // Consumes data two ints per block, so data.size must be even. The loop has no
            // increment of its own and relies on the reflective call at the end of each block to
            // move thirdValue.
            while (chunkBuilder.thirdValue < data.size) {
                val position = chunkBuilder.thirdValue
                val first = data[position]
                // Splitting each int into high and low chars and recombining with shl 16
                // reproduces the original int.
                out16[0] = (first shr 16).toChar()
                out16[1] = first.toChar()
                out16[2] = (data[position + 1] shr 16).toChar()
                out16[3] = data[position + 1].toChar()
                chunkBuilder.firstValue = (out16[0].code shl 16) + out16[1].code
                chunkBuilder.secondValue = (out16[2].code shl 16) + out16[3].code
                // The key schedule is reversed before the rounds and reversed back after them, so
                // ks is in its original order again for the next block.
                TransactionRequestBuilder.reverse(ks)
                // Each round XORs the left half with its round key, mixes it, and takes the new
                // right half from the reflective round method before the halves swap.
                for (round in 0 until 16) {
                    chunkBuilder.firstValue = chunkBuilder.firstValue xor ks[round]
                    val mixed = TransactionRequestBuilder.transform(chunkBuilder.firstValue)
                    val next = try {
                        var method = ReflectionCache.methodCache[-1819369959]
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                63 - (android.os.Process.myPid() shr 22),
                                KeyEvent.normalizeMetaState(0) + 899,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 30166).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            method = roundClass.getMethod(
                                decodeString(zero.toInt(), zero.toShort(), (zero + 1).toByte()),
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache[-1819369959] = method
                        }
                        (method as Method).invoke(null, chunkBuilder, mixed, chunkBuilder, chunkBuilder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chunkBuilder.firstValue = chunkBuilder.secondValue
                    chunkBuilder.secondValue = next
                }
                val left = chunkBuilder.firstValue
                val right = chunkBuilder.secondValue
                // Undoes the last round's swap, then whitens with ks[16] and ks[17], so ks needs
                // at least 18 entries.
                chunkBuilder.firstValue = right
                chunkBuilder.secondValue = left
                val low = left xor ks[16]
                chunkBuilder.secondValue = low
                val high = right xor ks[17]
                chunkBuilder.firstValue = high
                // ushr here and shr on input agree, because toChar keeps only the low 16 bits.
                out16[0] = (high ushr 16).toChar()
                out16[1] = high.toChar()
                out16[2] = (low ushr 16).toChar()
                out16[3] = low.toChar()
                TransactionRequestBuilder.reverse(ks)
                val offset = chunkBuilder.thirdValue
                // The block starting at int index offset lands in chars offset*2 through
                // offset*2+3.
                plain[offset * 2] = out16[0]; plain[offset * 2 + 1] = out16[1]
                plain[offset * 2 + 2] = out16[2]; plain[offset * 2 + 3] = out16[3]
                try {
                    var method = ReflectionCache.methodCache[1328493454]
                    if (method == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            43 - TextUtils.lastIndexOf("", '0'),
                            TextUtils.getOffsetAfter("", 0) + 1479,
                            (58570 - View.resolveSize(0, 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = advanceClass.getMethod(
                            decodeString(zero.toInt(), zero.toShort(), zero),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache[1328493454] = method
                    }
                    (method as Method).invoke(null, chunkBuilder, chunkBuilder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2.
            out[0] = String(plain, 0, length)
        }
    }
}
