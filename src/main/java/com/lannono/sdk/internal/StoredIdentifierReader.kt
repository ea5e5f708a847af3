/*
 * Reads the stored identifier and returns it wrapped in a StringValue, or as an error StringValue
 * when reading throws Identifiable.IdentifierException. If that exception has no message, read
 * builds one through decryptInto, which writes its result into a one-slot array. decryptInto first
 * rebuilds a character table from encodedChars and a row width from encodedChar, using static
 * methods found by reflection and cached in ReflectionCache.methods. It then turns the input into
 * output two characters at a time, using grid rows and columns held in a per-call CipherState, and
 * finishes by XORing every character. The companion fields are shared by all instances and calls.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class StoredIdentifierReader constructor(private val store: IdentifierStore, private val metadata: AuthMetadata) {

    /**
     * Only IdentifierException becomes an error value. Any other exception from readId, including
     * the NullPointerException thrown when loadRecord returns null, propagates to the caller.
     */
    fun read(): StringValue {
        val string = try {
            StringValue.ofValue(readId())
        } catch (e: Identifiable.IdentifierException) {
            var message = e.message
            if (message == null) {
                // With any touch slop below 256, the right shift by 8 yields 0, so the shift is
                // 35.
                val shift = (35 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
                // sign is 1 for a positive elapsed time and 0 when it is zero, so the length is 21
                // or 22.
                val length = 22 - SystemClock.elapsedRealtimeNanos().sign
                val out = arrayOfNulls<Any>(1)
                decryptInto(shift, "", length, out)
                // decryptInto either throws or stores a String in out[0] before returning, so the
                // cast holds; intern returns the pooled instance of equal text.
                message = (out[0] as String).intern()
            }
            StringValue.ofError(message)
        }
        return string
    }


    /**
     * Declares the checked exception for Java callers, since Kotlin itself does not check it.
     */
    @Throws(Identifiable.IdentifierException::class)
    private fun readId(): String {
        // A null record makes !! throw NullPointerException before getId runs.
        return store.loadRecord()!!.getId()

    }

    companion object {

        /**
         * Holds the per-byte increments that decodeString adds to its running value; it starts
         * empty.
         */
        private var keyBytes = byteArrayOf()

        private var keyOffset = 240

        /**
         * Source characters that decryptInto maps one by one into its lookup table on every call.
         */
        private var encodedChars = charArrayOf()

        /**
         * Mapped through the same reflected method as encodedChars to give the table's row width.
         */
        private var encodedChar: Char = '\u3a5e'

        private val tag: String = StoredIdentifierReader::class.java.simpleName

        /**
         * Builds count*2+1 bytes. The first byte is seed*3+107 truncated to a byte, and each later
         * byte adds the next keyBytes entry to the running Int. With count 0, as in every call
         * shown, the loop returns after one byte and never reads keyBytes.
         */
        private fun decodeString(count: Byte, seed: Short, start: Byte): String {
            var position = 3 - start * 3
            val table = keyBytes
            val last = count * 2
            var value = seed * 3 + 107
            val decoded = ByteArray(last + 1)
            var index = 0
            while (true) {
                decoded[index] = value.toByte()
                // position is advanced before the lookup, so the first keyBytes index read is 4 -
                // start*3.
                position++
                if (index == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                value += table[position]
            }
        }

        // Decodes an obfuscated string pairwise against the character table and stores it in out[0].
        private fun decryptInto(shift: Byte, encoded: String?, length: Int, out: Array<Any?>) {
            // source stays null for a null input, and it is dereferenced only when length requires
            // reading characters.
            val source = encoded?.toCharArray()
            val state = CipherState()
            var table = encodedChars
            val decodedTable = CharArray(table.size)
            var i = 0
            while (i < table.size) {
                // Each entry goes through a static char-from-int method found by reflection. The
                // Method is cached under a fixed key, so loadClass and getMethod run only on the
                // first miss.
                val decodedChar = try {
                    val args = arrayOf<Any?>(table[i].code)
                    var method = ReflectionCache.methods[-465546472]
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            elapsed.sign + 39,
                            3021 - TextUtils.lastIndexOf("", '0', 0),
                            (5738 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-465546472] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // invoked method's own exception.
                    throw e.cause ?: e
                }
                decodedTable[i] = decodedChar
                i++
            }
            table = decodedTable

            val widthChar = try {
                val args = arrayOf<Any?>(encodedChar.code)
                // This lookup shares its cache key with the table loop, so its lookup branch runs
                // only when that loop had no entries with which to fill the cache.
                var method = ReflectionCache.methods[-465546472]
                if (method == null) {
                    val classIndex = Color.argb(0, 0, 0, 0) + 40
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val friction = ViewConfiguration.getScrollFriction()
                    val type = ReflectionCache.loadClass(
                        classIndex,
                        timeout.sign + 3021,
                        (5740 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    method = type.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-465546472] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // width is the number of columns, so a cell at row r and column c sits at table[r *
            // width + c].
            val width = widthChar.code

            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, and it is only shifted. For
            // example, length 5 gives pairs at 0-1 and 2-3 and sets result[4] = source[4] - shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (source!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are processed only when at least one full pair exists; state.index holds the
            // start of the current pair and is also visible to the reflected methods that receive
            // state.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    val first = source!![index]
                    state.first = first
                    val second = source[index + 1]
                    state.second = second
                    // Two equal characters skip the grid and are each just shifted down.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // The reflected method receives state and width and returns an int that is
                        // compared with secondColumn. The row and column fields read after it come
                        // from the same state object.
                        val firstPosition = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = ReflectionCache.methods[-395146303]
                            if (method == null) {
                                val classIndex = Color.alpha(0) + 60
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    classIndex,
                                    packed.sign + 53,
                                    (TextUtils.indexOf("", '0', 0, 0) + 31937).toChar()
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                                method = type.getMethod("", *types)
                                ReflectionCache.methods[-395146303] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // On a match, the first output comes from the table index returned by a
                        // second reflected method, and the second output comes from the cell at
                        // secondRow and secondColumn.
                        if (firstPosition == secondColumn) {
                            val secondPosition = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.methods[1006556559]
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val type = ReflectionCache.loadClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 45,
                                        1818 - packed.sign,
                                        ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 7091).toChar()
                                    ) as Class<*>
                                    val name = decodeString(0, 1, 0)
                                    val intType = Int::class.javaPrimitiveType
                                    val types = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = type.getMethod(name, *types)
                                    ReflectionCache.methods[1006556559] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val position = state.index
                            result[position] = table[secondPosition]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // On the same row, both columns move one step left with wraparound,
                            // and the new columns are written back to state. With width 5, column
                            // 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val shiftedSecondColumn = state.secondColumn
                                val position = state.index
                                result[position] = table[firstRow * width + firstColumn]
                                result[position + 1] = table[secondRow * width + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * width + state.firstColumn
                                val position = state.index
                                result[position] = table[firstRow * width + secondColumn]
                                result[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The loop stops at pairedLength, so the odd final slot set earlier is never
                    // overwritten here.
                    state.index += 2
                }
            }
            // The XOR runs over every slot, including the unpaired last one, after all grid
            // lookups are done.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The method returns nothing, so out[0] is how the caller receives the result.
            out[0] = String(result)
        }
    }
}
