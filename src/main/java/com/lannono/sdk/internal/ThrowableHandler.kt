/*
 * Reports a throwable to a MechanismController through reportError, together with a string that
 * decrypt builds at run time. decrypt rebuilds that string one char at a time. For each position
 * it calls three static helpers loaded by reflection through ReflectionCache, passing a shared
 * CipherState, then mixes the result with the encoded char and fixed key constants. The helper
 * Method objects are stored in ReflectionCache.methodCache under fixed int keys. The companion
 * counters are unsynchronized and shared by every instance, and invoke and decrypt read them to
 * decide whether to throw.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class ThrowableHandler(
    private val handler: MechanismController,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // In a sequential run i is even: invokeCounterNext starts at 1 and handle always leaves it
        // odd, so the first call gives 1 + 67 = 68 and parity 0.
        val i = invokeCounterNext + 67
        invokeCounter = i % 128
        val parity = i % 2
        handle(throwable)
        // This throw can only happen after handle has already made the report.
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    private fun handle(throwable: Throwable) {
        // This write and the one after the report both use the invokeCounter set in invoke, so the
        // second one overwrites the first.
        invokeCounterNext = (invokeCounter + 121) % 128
        // key and shift come from platform calls on fixed arguments and go straight into decrypt.
        val key = Gravity.getAbsoluteGravity(0, 0).toChar()
        val shift = -609323599 - TextUtils.lastIndexOf("", '0')
        // decrypt hands back its string through out[0]; if decrypt throws, reportError is never
        // reached and the exception leaves invoke.
        val out = arrayOfNulls<Any>(1)
        decrypt(key, "", "\u0000\u0000\u0000\u0000", "", shift, out)
        // The decoded text is interned and passed as the last argument, with null as the second
        // and the original throwable as the third.
        MechanismController.reportError(handler, null, throwable, (out[0] as String).intern())
        invokeCounterNext = (invokeCounter + 77) % 128
    }

    companion object {
        /**
         * These four constants are used only in the final XOR of decrypt, each combined with
         * KEY_MASK, so their joint value is the same for every char.
         */
        private const val KEY_MASK = -0x5aade0eaaff00d0eL
        private const val LONG_KEY = -6534125932963171598L
        private const val INT_KEY = -1812588361
        private const val CHAR_KEY = '\uf2f2'

        /**
         * nameBytes supplies the byte steps for decodeName, and its first element seeds the second
         * helper lookup.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 217

        // Opaque control-flow counters.
        private var decryptCounter = 0
        private var decryptCounterNext = 1
        /**
         * invoke reads invokeCounterNext and writes invokeCounter, while handle writes
         * invokeCounterNext from invokeCounter, so the pair alternate across calls.
         */
        private var invokeCounter = 0
        private var invokeCounterNext = 1

        /** Decodes the names of the reflectively looked-up methods used by [decrypt]. */
        private fun decodeName(start: Int, length: Byte, offset: Int): String {
            // position is bumped before each read, so the first byte read is bytes[offset + 5]; an
            // offset of -1 starts reading at index 4.
            var position = offset + 4
            var value = start * 2 + 115
            val bytes = nameBytes
            val scaled = length * 4
            // length must be zero or negative: -1 gives 1 + 4 = 5 bytes and last index 4, while a
            // positive length makes the size negative and ByteArray throws
            // NegativeArraySizeException.
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // With no byte source, the start value is shifted by last before the first write.
            if (bytes == null) {
                value += last
            }
            while (true) {
                position++
                index++
                decoded[index] = value.toByte()
                // For length 0, last is 0, so the loop writes start * 2 + 115 once and returns
                // without reading bytes.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the running sum of the steps in bytes, and toByte keeps only
                // its low eight bits.
                value += bytes!![position]
            }
        }

        /** Decodes an obfuscated string into out[0], driven by reflectively loaded helper methods. */
        private fun decrypt(key: Char, encoded: String?, state: String?, seed: String?, shift: Int, out: Array<Any?>) {
            // Sequential calls keep decryptCounter even, because each write below adds an odd step
            // to the odd decryptCounterNext, so i1 stays odd and the throw is skipped; the first
            // call gives 0 + 119 = 119.
            val i1 = decryptCounter + 119
            decryptCounterNext = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            val seedChars = seed?.toCharArray()
            val stateChars: CharArray?
            if (state != null) {
                decryptCounter = (decryptCounterNext + 31) % 128
                stateChars = state.toCharArray()
            } else {
                stateChars = null
            }
            val encodedChars = encoded?.toCharArray()
            val cipher = CipherState()
            // seed, state and encoded are declared nullable, but each is dereferenced with !!, so
            // a null in any of them ends in NullPointerException.
            val length = seedChars!!.size
            val keys = CharArray(length)
            val length1 = stateChars!!.size
            val table = CharArray(length1)
            System.arraycopy(seedChars, 0, keys, 0, length)
            System.arraycopy(stateChars, 0, table, 0, length1)
            // Only the first key char and the third table char are altered, so seed needs at least
            // one char and state at least three; the char addition wraps modulo 65536.
            keys[0] = (keys[0].code xor key.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val length2 = encodedChars!!.size
            val result = CharArray(length2)
            // cipher.index is itself the loop counter, because cipher is what the helpers receive;
            // it advances only at the end of each pass.
            cipher.index = 0
            while (cipher.index < length2) {
                decryptCounter = (decryptCounterNext + 93) % 128
                val readIndex: Int
                val writeIndex: Int
                try {
                    // A helper found here is stored under its fixed key, so later lookups skip
                    // loadClass and getMethod.
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-1961971902]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 42,
                            TextUtils.getOffsetBefore("", 0) + 1523,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = type.getMethod(decodeName(b.toInt(), b1, (b1 - 1).toByte().toInt()), Any::class.java)
                        methodCache[-1961971902] = method
                    }
                    // The first helper yields readIndex and the second yields writeIndex; both
                    // must lie inside table, and writeIndex must also lie inside keys.
                    readIndex = (method as Method).invoke(null, cipher) as Int
                    var method2 = methodCache[1494927494]
                    if (method2 == null) {
                        method2 = (ReflectionCache.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 43,
                            424 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java)
                        methodCache[1494927494] = method2
                    }
                    writeIndex = (method2 as Method).invoke(null, cipher) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the helper's own exception, while a Throwable
                    // without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                // index % 4 cycles over the first four keys, so once encoded reaches four chars,
                // seed needs at least four.
                val mixed = keys[cipher.index % 4].code * 32718
                val tableChar = table[readIndex]
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-867019725]
                    if (method == null) {
                        val i3 = 40 - (Process.myTid() shr 22)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            i3,
                            2773 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                        ) as Class<*>
                        // The name arguments are derived from nameBytes[0], so nameBytes needs at
                        // least one element here.
                        val b = (nameBytes!![0] - 1).toByte()
                        val b1 = (b - 3).toByte()
                        method = type.getMethod(
                            decodeName(b.toInt(), b1, (b1 - 1).toByte().toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[-867019725] = method
                    }
                    (method as Method).invoke(null, cipher, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2 = keys[writeIndex].code * 32718
                val tableChar2 = table[readIndex]
                val charValue: Char
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-1209395465]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.red(0) + 44,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1302,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                        ) as Class<*>
                        // 217 and 7 is 1, so the name is decoded with start 1, length 0 and offset
                        // -1, giving one byte.
                        val b = (nameSeed and 7).toByte()
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            decodeName(b.toInt(), b1, (b1 - 1).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        methodCache[-1209395465] = method
                    }
                    // 65535 * 32718 = 2144174130 still fits in an Int, so the product passed to
                    // the third helper never overflows.
                    charValue = (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                table[writeIndex] = charValue
                // keys[writeIndex] takes cipher.value as it stands after the three helper calls,
                // and that char feeds the output below.
                keys[writeIndex] = cipher.value
                val current = keys[writeIndex]
                val index = cipher.index
                // Only current and encodedChars[index] vary here, since the constant part is the
                // same for every char, and toInt().toChar() keeps only the low 16 bits.
                result[index] = ((current.code xor encodedChars[index].code).toLong() xor
                    (LONG_KEY xor KEY_MASK) xor
                    (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                    (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cipher.index = index + 1
            }
            // The result has exactly as many chars as encoded.
            out[0] = String(result)
        }
    }
}
