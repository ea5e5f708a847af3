package com.lannono.sdk.internal

import android.graphics.ImageFormat
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.lannono.sdk.CallsignError
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.lang.reflect.Method
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorInterceptor : Interceptor {

    private val clientErrorRange = 400..499
    private val serverErrorRange = 500..599

    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1

        private var keyBytes: ByteArray? = ByteArray(0)
        private var encodedChars: CharArray = CharArray(0)
        private var keyChar: Char = '\u3A5C'
        private var keyOffset: Int = 222

        private var opCounter: Int = 0
        private var opCounterNext: Int = 1

        // Rebuilds a reflective member name from keyBytes.
        private fun decodeLiteral(len: Byte, step: Int, shift: Short): String {
            val position = step * 3
            var keyIdx = 3 - shift * 3
            val bytes = keyBytes
            var value = len * 3 + 107
            val out = ByteArray(1 - position)
            val last = 0 - position
            var idx = -1
            if (bytes == null) {
                value = keyIdx + -last
            }
            while (true) {
                idx++
                out[idx] = value.toByte()
                keyIdx++
                if (idx == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -bytes!![keyIdx]
            }
        }

        // Decodes an encrypted string pair by pair against a square character table and stores it in out[0].
        private fun decryptString(key: Byte, encoded: String?, length: Int, out: Array<Any?>) {
            var counter = (opCounterNext + 53) % 128
            opCounter = counter
            val chars: CharArray?
            if (encoded != null) {
                counter += 67
                opCounterNext = counter % 128
                if (counter % 2 == 0) {
                    chars = encoded.toCharArray()
                    34 / 0
                } else {
                    chars = encoded.toCharArray()
                }
            } else {
                chars = null
            }
            val session = CipherState()

            val source = encodedChars
            val alphabet = CharArray(source.size)
            for (i in source.indices) {
                alphabet[i] = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-465546472]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val loaded = ReflectionCache.loadClass(
                            39 - ImageFormat.getBitsPerPixel(0),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3022,
                            (KeyEvent.keyCodeFromString("") + 5739).toChar()
                        ) as Class<*>
                        method = loaded.getMethod(decodeLiteral(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[-465546472] = method
                    }
                    (method as Method).invoke(null, source[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val keyVal: Char = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-465546472]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val loaded = ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionChild(0L) + 41,
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3021,
                        (5739 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    ) as Class<*>
                    method = loaded.getMethod(decodeLiteral(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[-465546472] = method
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                end = length - 1
                result[end] = chars!![end] - key.toInt()
            } else {
                end = length
            }
            if (end > 1) {
                session.index = 0
                while (true) {
                    var index = session.index
                    if (index >= end) {
                        break
                    }
                    val ch1 = chars!![index]
                    session.first = ch1
                    val ch2 = chars[index + 1]
                    session.second = ch2
                    if (ch1 == ch2) {
                        val next = opCounterNext + 91
                        opCounter = next % 128
                        if (next % 2 != 0) {
                            result[index] = ch1 - key.toInt()
                            result[index] = ch2 + key.toInt()
                        } else {
                            result[index] = ch1 - key.toInt()
                            index++
                            result[index] = ch2 - key.toInt()
                        }
                    } else {
                        val cache = ReflectionCache.methodCache
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                session, session, keyVal.code, session, session, keyVal.code, session,
                                session, keyVal.code, session, session, keyVal.code, session
                            )
                            var method = cache[-395146303]
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val loaded = ReflectionCache.loadClass(
                                    (android.os.Process.myPid() shr 22) + 60,
                                    52 - ExpandableListView.getPackedPositionGroup(0L),
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 31936).toChar()
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = loaded.getMethod(
                                    "",
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java
                                )
                                cache[-395146303] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = session.secondColumn
                        if (column == secondColumn) {
                            opCounter = (opCounterNext + 65) % 128
                            val i1: Int = try {
                                val args = arrayOf<Any?>(
                                    session, session, keyVal.code, keyVal.code, session, session,
                                    keyVal.code, keyVal.code, session, keyVal.code, session
                                )
                                var method = cache[1006556559]
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val loaded = ReflectionCache.loadClass(
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 45,
                                        1820 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        (7092 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = loaded.getMethod(
                                        decodeLiteral(1, 0, 0),
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                    cache[1006556559] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i2 = session.secondRow * keyVal.code + session.secondColumn
                            val position = session.index
                            result[position] = alphabet[i1]
                            result[position + 1] = alphabet[i2]
                            opCounter = (opCounterNext + 43) % 128
                        } else {
                            val v1 = session.firstRow
                            val v2 = session.secondRow
                            if (v1 == v2) {
                                opCounterNext = (opCounter + 123) % 128
                                val i1 = (session.firstColumn + keyVal.code - 1) % keyVal.code
                                session.firstColumn = i1
                                val i2 = (secondColumn + keyVal.code - 1) % keyVal.code
                                session.secondColumn = i2
                                val position = session.index
                                result[position] = alphabet[v1 * keyVal.code + i1]
                                result[position + 1] = alphabet[v2 * keyVal.code + i2]
                            } else {
                                val i2 = v2 * keyVal.code + session.firstColumn
                                val position = session.index
                                result[position] = alphabet[v1 * keyVal.code + secondColumn]
                                result[position + 1] = alphabet[i2]
                                opCounter = (opCounterNext + 15) % 128
                            }
                        }
                    }
                    session.index += 2
                }
            }
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        private fun buildMessage(code: Int): String {
            val builder = StringBuilder(77)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 56).toByte()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 67 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decryptString(key, "", length, out)
            val k = builder.append((out[0] as String).intern()).append(code).toString()
            stateA = (stateB + 99) % 128
            return k
        }

        // True when the response body parses as JSON.
        private fun isJsonBody(response: Response): Boolean {
            try {
                val rawBody = response.peekBody(Long.MAX_VALUE).source().buffer.clone()
                val uptimeMillis = SystemClock.uptimeMillis()
                val key = (117 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
                val length = 5 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val out = arrayOfNulls<Any>(1)
                decryptString(key, "", length, out)
                val m = Charset.forName((out[0] as String).intern())
                val parsed = rawBody.readString(m)

                val element = Gson().getAdapter(JsonElement::class.java)
                element.fromJson(parsed)
            } catch (e: Exception) {
                return false
            }
            stateA = (stateB + 107) % 128
            stateB = (stateA + 77) % 128
            return true
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code()

        when {
            code in clientErrorRange -> {
                if (!isJsonBody(response)) {
                    val builder = SdkException.Builder(CallsignError.HTTP_CLIENT_ERROR)
                    builder.operationMessage = buildMessage(code)
                    throw builder.build()
                }
                stateA = (stateB + 93) % 128
                return response
            }
            code in serverErrorRange -> {
                if (!isJsonBody(response)) {
                    val builder = SdkException.Builder(CallsignError.HTTP_SERVER_ERROR)
                    builder.operationMessage = buildMessage(code)
                    throw builder.build()
                }
                val next = stateB + 29
                stateA = next % 128
                if (next % 2 != 0) {
                    21 / 0
                }
                return response
            }
        }

        return response
    }
}
