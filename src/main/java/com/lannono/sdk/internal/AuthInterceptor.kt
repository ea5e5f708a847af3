/*
 * Encrypts outgoing request bodies, or tags bodiless requests with a request id in the URL, and
 * decrypts each response body with the same id before returning it up the OkHttp chain. intercept
 * picks the route: requests already carrying the checked header, or failing the decoded-prefix
 * test, go through proceed, which only strips that header; the rest go to addSecurity. addSecurity
 * loads the shared crypto on first use, rewrites the request, tags it, sends it, and passes the
 * response and id to addAuthHeaders. The companion decodes the charset and comparison strings
 * through reflectively loaded, cached methods.
 */
package com.lannono.sdk.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.NonNull

import java.lang.reflect.Method
import java.nio.charset.Charset

import tagging.RequestTagger

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

internal class AuthInterceptor(@NonNull private val authUiData: AuthUiData) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // A request that already has this header is forwarded without protection, and proceed
        // removes the header before sending.
        if (!TextUtils.isEmpty(originalRequest.header(""))) {
            return proceed(chain, originalRequest)
        }

        // Requests are sent unchanged when "prodExternal" starts with the decoded value
        val decoded = decryptString("", 1 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()
        return if (!"prodExternal".startsWith(decoded)) {
            addSecurity(chain, originalRequest)
        } else {
            proceed(chain, originalRequest)
        }
    }

    /**
     * Reads the whole body as a string, which consumes it, so a new body with the same content
     * type is always built. If transitResponseUnprotect returns null, the original text is kept.
     */
    private fun addAuthHeaders(@NonNull response: Response, @NonNull requestId: String): Response {
        val body = response.body() ?: return response
        var content = body.string()
        authUiData.crypto.transitResponseUnprotect(
            authUiData.challengeId,
            requestId,
            content
        )?.let {
            content = it
        }
        val responseBuilder = response.newBuilder()
        with(responseBuilder) {
            body(ResponseBody.create(body.contentType(), content))
        }
        return responseBuilder.build()
    }

    /**
     * The body is written into an okio Buffer and read back as text. It uses the charset declared
     * in the content type, or the companion charset when there is none.
     */
    private fun readBody(@NonNull requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val responseBodyCharset = requestBody.contentType()?.charset(charset)

        return buffer.readString(responseBodyCharset ?: charset)
    }

    /**
     * Rebuilds the request with its method, body and headers unchanged, except that the checked
     * header is removed.
     */
    private fun proceed(chain: Interceptor.Chain, originalRequest: Request): Response {
        val request = originalRequest.newBuilder().run {
            method(originalRequest.method(), originalRequest.body())
            headers(originalRequest.headers())
            removeHeader("")
            build()
        }

        return chain.proceed(request)
    }

    private fun addSecurity(chain: Interceptor.Chain, originalRequest: Request): Response {
        // The crypto is loaded lazily, so the first protected request pays the load cost.
        if (!authUiData.crypto.isLoaded()) {
            authUiData.crypto.load()
        }

        val requestBuilder = originalRequest.newBuilder()
        val requestBody: RequestBody?
        val requestId: String

        // Requests with a body get an encrypted body whose id comes from the crypto result.
        // Requests without a body get a fresh id in the URL instead.
        if (null != originalRequest.body()) {
            // Returns a pair of request id and protected payload. A null result aborts the call
            // with RequestPreparationException.
            val feedData = authUiData.crypto.transitRequestProtect(
                authUiData.challengeId,
                readBody(originalRequest.body()!!)
            ) ?: throw RequestPreparationException("Unexpected error during request preparation")

            requestId = feedData.first
            // The protected payload is always sent as application/json, whatever the original
            // content type was.
            requestBody = RequestBody.create(
                MediaType.get("application/json"),
                feedData.second
            )

            requestBuilder.method(originalRequest.method(), requestBody)
        } else {
            requestBuilder.method(originalRequest.method(), originalRequest.body())

            requestId = authUiData.crypto.transitProtectRequestId()
                ?: throw RequestPreparationException("Unexpected error during request preparation")

            val id = originalRequest.url().run {
                val urlBuilder = HttpUrl.Builder().scheme(scheme()).host(host()).port(port()).encodedQuery(encodedQuery()).addQueryParameter(
                    "requestId",
                    requestId
                )

                pathSegments().forEach {
                    urlBuilder.addPathSegment(it)
                }

                urlBuilder.build()
            }

            requestBuilder.url(id)
        }


        RequestTagger.tag(requestBuilder)
        // The response is decrypted with the same requestId that was used to protect the request.
        return addAuthHeaders(chain.proceed(requestBuilder.build()), requestId)
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Used both, XORed with a constant, as the key passed to prepare and as the third argument
         * of every transform call.
         */
        private const val stringKey: Long = 4687481549885236501L

        /**
         * Decoded once when the companion is initialized. It serves as readBody's fallback
         * charset.
         */
        private val charset: Charset =
            Charset.forName(decryptString("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern())

        // Builds the name of a reflectively looked-up method from nameBytes
        private fun decodeMethodName(offset: Byte, length: Short, seed: Byte): String {
            // size = 1 - length * 3, so length 0 gives size 1. The loop then writes the first
            // value, seed * 6 + 99, and returns before reading nameBytes. Later bytes each add the
            // next nameBytes entry, starting at offset * 2 + 4.
            var index = offset * 2 + 4
            val size = 1 - length * 3
            var value = seed * 6 + 99
            val source = nameBytes
            val decoded = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                decoded[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                position = next
                value += delta
            }
        }

        // Decodes an obfuscated string; characters from index 4 on are transformed through reflectively loaded methods
        private fun decryptString(encrypted: String?, count: Int): String {
            val chars = encrypted?.toCharArray()
            val state = StringCipherState()
            val result = StringCipherState.prepare(stringKey xor 0xe3bece4323576386UL.toLong(), chars, count)
            state.index = 4
            // Nothing in this loop increments state.index except the reflective advance call, so
            // termination depends on that call moving it forward.
            while (state.index < result.size) {
                val index = state.index
                state.keyIndex = index - 4
                // Each character is XORed with one of the first four characters. For example,
                // index 6 mixes with result[2], and round is 2.
                val mixed = (result[index].code xor result[index % 4].code).toLong()
                val round = (index - 4).toLong()
                val methodCache = ReflectionCache.methodCache
                try {
                    // Reflective lookups are cached under fixed integer keys, so the class load
                    // and getMethod run only once per process.
                    var transform = methodCache.get(1602252108)
                    if (transform == null) {
                        val holder = ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 43,
                            1726 - (KeyEvent.getMaxKeyCode() shr 16),
                            (9303 - Color.green(0)).toChar()
                        ) as Class<*>
                        transform = holder.getMethod(
                            decodeMethodName(0, 0, 0),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        methodCache.put(1602252108, transform)
                    }
                    result[index] = (transform as Method).invoke(null, mixed, round, stringKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                try {
                    var advance = methodCache.get(-32578746)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val holder = ReflectionCache.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 43,
                            1258 - TextUtils.indexOf("", ""),
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 25207).toChar()
                        ) as Class<*>
                        advance = holder.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache.put(-32578746, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters only serve as key material and are dropped. A 10-character
            // array yields a 6-character string.
            return String(result, 4, result.size - 4)
        }
    }
}
