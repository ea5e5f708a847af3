/*
 * Turns failures from networking, TLS, JSON parsing, cancellation and server responses into one
 * exception type that carries a CallsignError category along with any server error code,
 * reference, details and messages. The companion's entry points classify a Throwable or a parsed
 * Response and send every server error code through one table in fromServerCode. They build each
 * result with Builder, whose fields go to the private constructor and to buildMessage, which fixes
 * the Exception text. Some display strings come from decodeText and decodeChars, which assemble
 * text from companion tables through reflectively resolved helpers that cachedMethod stores by id.
 * toCallsignException then turns an instance into the public CallsignException.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.common.data.network.model.ResponseResultType
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * An internal exception which extends Exception and carries the mechanism error and other error
 * specific details.
 */
open class SdkException private constructor(
    private val mechanismError: CallsignError,
    @JvmField var errorCode: String?,
    serverReference: String?,
    private val details: Array<out String?>?,
    cause: Throwable?,
    operationMessage: String?,
    private val displayMessage: String?,
    private val resultMessage: String?,
    private val transactionResult: TransactionResult?,
) : Exception(
    buildMessage(mechanismError, errorCode, serverReference, details, operationMessage, displayMessage),
    cause,
) {

    /** An error of a bind response, with nothing more to say than its type (BindResponseException). */
    protected constructor() : this(CallsignError.INVALID_RESPONSE, null, null, null, null, null, null, null, null)

    companion object {
        private val TAG: String = Thread.currentThread().stackTrace[2].className
        private val logger: AuthMetadata = SdkComponents.getInstance().authMetadata

        // These key and seed constants are read only by decodeText, decodeChars, charMethodName,
        // textMethodName and lengthMethod, so every decoded display string and every reflective
        // helper name depends on their exact values.
        private const val XOR_KEY = 0x38d24edbadf563d7L
        private const val CHAR_KEY = 4011089755685633753L
        private const val CHAR_NAME_SEED = 221
        private const val TEXT_NAME_SEED = 37
        private const val OFFSET_KEY = -928412402
        private const val LENGTH_KEY = -1376427011
        private const val STEP_KEY = 1511369370
        // CHAR_NAME_TABLE feeds charMethodName, TEXT_NAME_TABLE feeds textMethodName,
        // ENCODED_CHARS feeds decodeChars, and BYTE_TABLE and SHORT_TABLE feed decodeText. In
        // those methods a null table selects a different branch instead of failing at once.
        private val CHAR_NAME_TABLE: ByteArray? = byteArrayOf()
        private val TEXT_NAME_TABLE: ByteArray? = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null

        /**
         * Creates an SdkException from a CallsignError with a custom message.
         */
        @JvmStatic
        fun fromCallsignError(
            callsignError: CallsignError,
            customMessage: String?,
        ): SdkException = Builder(callsignError).apply { operationMessage = customMessage }.build()

        /**
         * Creates an SdkException from a Throwable.
         */
        @JvmStatic
        fun fromThrowable(throwable: Throwable?): SdkException {
            // An SdkException is returned unchanged, so converting an already converted failure
            // keeps its original category, codes and cause.
            if (throwable is SdkException) {
                return throwable
            }
            // An HTTP failure gets a chance to have its error body parsed into a server Response
            // before any generic mapping is applied.
            if (throwable is HttpException) {
                return fromHttpException(throwable)
            }
            // SSLException is an IOException, so this TLS check must stay ahead of the IOException
            // branch below. Otherwise certificate and handshake failures would be reported as
            // NETWORK_ERROR.
            if (throwable is CertificateException || throwable is SSLException) {
                return Builder(CallsignError.TLS_ERROR).apply {
                    cause = throwable
                    displayMessage = decodeText(104, -1700588975, 136263416, -43, 0).intern()
                }.build()
            }
            // The message of the reinitialization exception becomes the developer message, and the
            // exception itself is kept as the cause.
            if (throwable is ReinitializationRequiredException) {
                return Builder(CallsignError.SDK_REINITIALIZATION_REQUIRED).apply {
                    displayMessage = throwable.message
                    cause = throwable
                }.build()
            }
            // Any remaining I/O failure is treated as a network problem, with the throwable kept
            // as the cause.
            if (throwable is IOException) {
                return Builder(CallsignError.NETWORK_ERROR).apply { cause = throwable }.build()
            }
            // A missing element during processing means the response lacked an expected part, so
            // it maps to INVALID_RESPONSE.
            if (throwable is NoSuchElementException) {
                return Builder(CallsignError.INVALID_RESPONSE).apply { cause = throwable }.build()
            }
            // Every other throwable, null included, becomes SERVER_ERROR with the throwable as its
            // cause.
            return serverError(throwable)
        }

        /**
         * Creates an SdkException from a server error code.
         */
        @JvmStatic
        fun fromServerError(serverError: String?): SdkException = fromServerCode(null, serverError)

        /**
         * Creates an SdkException with a specific error and cause.
         */
        @JvmStatic
        fun fromErrorWithCause(
            callsignError: CallsignError,
            throwable: Throwable,
        ): SdkException {
            // Not-initialized failures replace the caller's category and keep only the message,
            // without setting a cause.
            if (throwable is CallsignSdkNotInitializedException) {
                return Builder(CallsignError.NOT_INITIALIZED).apply { displayMessage = throwable.message }.build()
            }
            // Security failures keep the caller's category but replace the message with a fixed
            // one.
            if (throwable is GeneralSecurityException) {
                return Builder(callsignError).apply {
                    displayMessage = "Core component failed with an error"
                    cause = throwable
                }.build()
            }
            if (throwable is CancellationException) {
                return Builder(CallsignError.ACTION_CANCELLED).apply {
                    displayMessage = "Action cancelled by user"
                    cause = throwable
                }.build()
            }
            // An existing SdkException passes through only after the three checks above, so the
            // caller's callsignError is ignored for it.
            if (throwable is SdkException) {
                return throwable
            }
            if (throwable is InitializationInProgressException) {
                return Builder(CallsignError.SDK_INITIALIZATION_IN_PROGRESS).apply {
                    displayMessage = "The SDK is already initializing while being asked to initialize again"
                    cause = throwable
                }.build()
            }
            if (throwable is RequestInProgressException) {
                return Builder(CallsignError.REQUEST_IN_PROGRESS).apply {
                    displayMessage = "A request is in the process of being handled by the SDK"
                    cause = throwable
                }.build()
            }
            // Any other throwable takes the caller's category as given, with the throwable
            // attached as the cause.
            return Builder(callsignError).apply { cause = throwable }.build()
        }

        /**
         * Creates an SdkException from a parsed server response.
         */
        @JvmStatic
        fun fromResponse(response: Response<*>?): SdkException {
            // A non-null response is mapped from its result status and error code. A null response
            // yields a bare SERVER_ERROR with no message or cause.
            if (response != null) {
                return fromServerResponse(response)
            }
            return Builder(CallsignError.SERVER_ERROR).build()
        }

        // The constructor calls this before the instance exists, which is why it lives in the
        // companion. Empty and null parts are both skipped, and the message is fixed at
        // construction, so later assignments to the public errorCode field do not change it.
        // Example: OPERATION_FAILED with operationMessage "Bad request" and errorCode
        // ERR_BAD_REQUEST gives "OPERATION_FAILED: Bad request\n - server error code:
        // ERR_BAD_REQUEST".
        fun buildMessage(
            mechanismError: CallsignError,
            errorCode: String?,
            serverReference: String?,
            details: Array<out String?>?,
            operationMessage: String?,
            displayMessage: String?,
        ): String {
            val sb = StringBuilder(mechanismError.name)

            if (!operationMessage.isNullOrEmpty()) sb.append(": ").append(operationMessage)
            if (!errorCode.isNullOrEmpty()) sb.append("\n - server error code: ").append(errorCode)
            if (!serverReference.isNullOrEmpty()) sb.append("\n - server error ref: ").append(serverReference)
            if (!details.isNullOrEmpty()) sb.append("\n - server error details: ").append(Arrays.toString(details))
            if (!displayMessage.isNullOrEmpty()) sb.append("\n - developer message: ").append(displayMessage)

            return sb.toString()
        }

        // The error body is read once with string() and parsed by Gson into a raw Response. A body
        // holding the JSON literal null parses to null, and fromResponse then returns a bare
        // SERVER_ERROR. Read, state and syntax failures all fall back to SERVER_ERROR with the
        // HTTP exception as the cause.
        private fun fromHttpException(throwable: Throwable): SdkException {
            return try {
                val errorBody = (throwable as HttpException).response()?.errorBody()
                if (errorBody != null) {
                    fromResponse(Gson().fromJson(errorBody.string(), Response::class.java))
                } else {
                    serverError(throwable)
                }
            } catch (e: IOException) {
                serverError(throwable)
            } catch (e: IllegalStateException) {
                serverError(throwable)
            } catch (e: JsonSyntaxException) {
                serverError(throwable)
            }
        }

        // DENIED is refined by deniedError and FAILED becomes OPERATION_FAILED. Any other result
        // type, including a successful one, is reported as SERVER_ERROR. When no result status is
        // present, the response's own text goes into the operation message.
        private fun fromServerResponse(response: Response<*>): SdkException {
            val status = response.result
            if (status != null) {
                val error = when (status.result) {
                    ResponseResultType.DENIED -> deniedError(status)
                    ResponseResultType.FAILED -> CallsignError.OPERATION_FAILED
                    else -> CallsignError.SERVER_ERROR
                }
                return fromStatus(response, error, status)
            }
            return Builder(CallsignError.SERVER_ERROR).apply { operationMessage = "Response: $response" }.build()
        }

        // Only the exact code ERR_PERMISSION_DENIED upgrades a denial. Every other denial, with or
        // without a code, stays OPERATION_DENIED.
        private fun deniedError(status: VerificationStatus): CallsignError {
            var error = CallsignError.OPERATION_DENIED
            if (status.error != null && status.error == "ERR_PERMISSION_DENIED") {
                error = CallsignError.ERR_PERMISSION_DENIED
            }
            return error
        }

        // Builds an intermediate exception that holds the server code, reference and details, then
        // lets fromServerCode decide the final category.
        private fun fromStatus(
            response: Response<*>,
            callsignError: CallsignError,
            status: VerificationStatus,
        ): SdkException {
            val errorCode = status.error
            val details = status.errorDetails
            var error = callsignError
            var displayMessage: String? = null
            var resultMessage: String? = null
            var transactionResult: TransactionResult? = null
            // With no error code, a TransactionResult body supplies the result message and any
            // rationale, and a rationale may change the category. With ERR_RESOURCE_NOT_FOUND and
            // details ["email"], the display message becomes "[email] not found".
            when (errorCode) {
                null -> {
                    if (response.response is TransactionResult) {
                        transactionResult = response.response as TransactionResult
                        resultMessage = transactionResult.message
                        val rationale = (response.response as TransactionResult).rationale
                        if (!rationale.isNullOrEmpty()) {
                            error = rationaleError(rationale, error)
                            displayMessage = "Rationale: " + Arrays.toString(rationale.toTypedArray())
                        } else {
                            displayMessage = "Operation DENIED with no rationale"
                        }
                    }
                }
                "ERR_RESOURCE_NOT_FOUND" -> displayMessage = Arrays.toString(details) + " not found"
                "ERR_FIELD_VALIDATION_FAILED" -> displayMessage = Arrays.toString(details) + " invalid"
            }
            // For a null code, fromServerCode returns this intermediate unchanged. For a mapped
            // code it becomes the cause of the final exception, so the server code, reference and
            // details stay reachable through getCause.
            val builder = Builder(error)
            builder.displayMessage = displayMessage
            builder.errorCode = errorCode
            builder.details = details
            builder.serverReference = status.errorRef
            builder.resultMessage = resultMessage
            builder.transactionResult = transactionResult
            return fromServerCode(builder.build(), errorCode)
        }

        // The rationale entries are checked in order against a decoded id, and decodeText runs
        // again for each entry until one matches. A match turns any category into
        // AUTHENTICATOR_BLOCKED.
        private fun rationaleError(rationale: List<AuthMechanismMode>, callsignError: CallsignError): CallsignError {
            val blocked = rationale.firstOrNull {
                it.id == decodeText(-90, -1700588868, 136263434, -43, 0).intern()
            }
            return if (blocked != null) CallsignError.AUTHENTICATOR_BLOCKED else callsignError
        }

        // error is the intermediate from fromStatus, or null when called from fromServerError. A
        // null code returns that intermediate, or a generic OPERATION_FAILED when there is none.
        private fun fromServerCode(error: SdkException?, errorCode: String?): SdkException {
            if (errorCode == null) {
                if (error == null) {
                    return Builder(CallsignError.OPERATION_FAILED).apply {
                        operationMessage = "Operation failed with an empty server error"
                    }.build()
                }
                return error
            }
            // The mapped cases build a new exception whose errorCode field is not set. The server
            // code survives only in the cause's message and fields.
            return when (errorCode) {
                "ERR_NO_RESULT" -> Builder(CallsignError.REQUEST_ERROR).apply {
                    operationMessage = "No result"
                    cause = error
                }.build()

                "ERR_TRANSACTION_ALREADY_IN_PROGRESS" -> Builder(CallsignError.REQUEST_IN_PROGRESS).apply {
                    cause = error
                }.build()

                "ERR_SECURITY_CODE_EXPIRED" -> Builder(CallsignError.SECURITY_CODE_EXPIRED).apply {
                    cause = error
                }.build()

                "ERR_BAD_REQUEST" -> Builder(CallsignError.OPERATION_FAILED).apply {
                    operationMessage = "Bad request"
                    cause = error
                }.build()

                "ERR_TRANSACTION_EXPIRED" -> Builder(CallsignError.REQUEST_EXPIRED).apply {
                    cause = error
                }.build()

                "ERR_AUTHENTICATION_FAILED" -> Builder(CallsignError.OPERATION_FAILED).apply {
                    operationMessage = "Authentication failed"
                    cause = error
                }.build()

                "ERR_LIMIT_DEVICES_PER_USER_REACHED" -> Builder(CallsignError.MAX_NUMBER_OF_DEVICES_REACHED).apply {
                    displayMessage = decodeText(-40, -1700589160, 136263429, -43, 0).intern()
                    cause = error
                }.build()

                "ERR_SUBSCRIBER_BLOCKED" -> Builder(CallsignError.SUBSCRIBER_BLOCKED).apply {
                    cause = error
                }.build()

                "ERR_FIELD_TYPE_UNKNOWN" -> Builder(CallsignError.INVALID_DATA).apply {
                    operationMessage = "Field type unknown"
                    cause = error
                }.build()

                "ERR_RESOURCE_NOT_FOUND" -> Builder(CallsignError.RESOURCE_NOT_FOUND).apply {
                    // The display message here is the full built message of the intermediate,
                    // including its category name and server code lines.
                    displayMessage = error?.message
                    cause = error
                }.build()

                "ERR_POLICY_ERROR", "ERR_AUTH_CONFIGURATION_ERROR" -> Builder(CallsignError.POLICY_ERROR).apply {
                    displayMessage = decodeText(49, -1700589273, 136263412, -43, 0).intern()
                    cause = error
                }.build()

                "ERR_SECURITY_CODE_BLOCKED" -> Builder(CallsignError.AUTHENTICATOR_BLOCKED).apply {
                    cause = error
                }.build()

                "ERR_PATTERN_INVALID" -> Builder(CallsignError.PATTERN_INVALID).apply {
                    cause = error
                }.build()

                "ERR_PIN_BLOCKED" -> Builder(CallsignError.PIN_BLOCKED).apply {
                    cause = error
                }.build()

                "ERR_LIMIT_MOBILE_DEVICES_PER_USER_REACHED" ->
                    Builder(CallsignError.MAX_NUMBER_OF_MOBILE_DEVICES_REACHED).apply {
                        displayMessage = decodeText(-43, -1700589103, 136263429, -43, 0).intern()
                        cause = error
                    }.build()

                "ERR_FIELD_ALREADY_EXISTS" -> Builder(CallsignError.INVALID_DATA).apply {
                    operationMessage = "Field already exists"
                    // For this code the server details are copied from the intermediate, so they
                    // stay readable on the final exception through getDisplayDetails.
                    details = error?.getDisplayDetails()
                    cause = error
                }.build()

                "ERR_FIELD_VALIDATION_FAILED" -> Builder(CallsignError.FIELD_VALIDATION_FAILED).apply {
                    operationMessage = "Field validation failed"
                    displayMessage = error?.message
                    cause = error
                }.build()

                "ERR_DEVICE_KEY_NOT_FOUND" -> Builder(CallsignError.DEVICE_KEY_NOT_FOUND).apply {
                    displayMessage = decodeText(-88, -1700589039, 136263415, -43, 0).intern()
                    cause = error
                }.build()

                "ERR_POLICY_NOT_FOUND" -> Builder(CallsignError.POLICY_NOT_FOUND).apply {
                    cause = error
                }.build()

                "ERR_DEVICE_ALREADY_BOUND", "ERR_DEVICE_NOT_FOUND" -> Builder(CallsignError.DEVICE_ERROR).apply {
                    cause = error
                    displayMessage = decodeText(9, -1700589191, 136263415, -43, 0).intern()
                }.build()

                "ERR_VALIDATION_FAILED" -> Builder(CallsignError.OPERATION_FAILED).apply {
                    operationMessage = "Validation failed"
                    cause = error
                }.build()

                "ERR_SECURITY_CODE_INVALID" -> Builder(CallsignError.SECURITY_CODE_INVALID).apply {
                    cause = error
                }.build()

                "ERR_PIN_INVALID" -> Builder(CallsignError.PIN_INVALID).apply {
                    cause = error
                }.build()

                else -> error ?: Builder(CallsignError.OPERATION_FAILED).apply {
                    operationMessage = "Unexpected server error: $errorCode"
                }.build()
            }
        }

        // A shared fallback that keeps the original failure as the cause, null included.
        private fun serverError(cause: Throwable?): SdkException =
            Builder(CallsignError.SERVER_ERROR).apply { this.cause = cause }.build()

        /**
         * Runs a reflective step and rethrows the underlying cause of a failure, if there is one.
         */
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                // Reflective invoke wraps a helper's failure in InvocationTargetException, so the
                // cause is rethrown to surface the helper's own exception. A lookup failure with
                // no cause, such as NoSuchMethodException, is rethrown as it is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Looks up a reflectively resolved method in the shared cache, resolving and storing it on a miss.
         */
        private fun cachedMethod(id: Int, lookup: () -> Method): Method {
            // The shared cache is keyed by the numeric id, and lookup runs only on a miss. Each
            // call site needs its own id, because a reused id would return another site's Method.
            val cache = ReflectionCache.methodCache
            var method = cache[id]
            if (method == null) {
                method = lookup()
                cache[id] = method
            }
            return method as Method
        }

        /**
         * Builds a string from the encoded character table, mixing each entry through reflectively loaded helpers.
         */
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            // Works in two passes over the same cursor. The first turns each ENCODED_CHARS entry
            // from offset onward into a long through two reflective helpers, and the second
            // narrows each long to a char. The loops end only when advanceCursor moves position
            // forward, because nothing else in this method changes it.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = ENCODED_CHARS[offset + index]
                // The first helper derives a per-character seed from the char code alone.
                val seed = rethrowingCause {
                    cachedMethod(-578740202) {
                        (ReflectionCache.loadClass(44, 1479, Char(58570)) as Class<*>)
                            .getMethod(charMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                // The second helper mixes the seed with the character's index, CHAR_KEY and the
                // caller's key, so the same encoded char yields different output at different
                // positions.
                values[index] = rethrowingCause {
                    cachedMethod(-1358244118) {
                        val nameSeed = (CHAR_NAME_SEED and 7).toByte()
                        val adjusted = (nameSeed - 5).toByte()
                        (ReflectionCache.loadClass(59, 2266, Char(13750)) as Class<*>).getMethod(
                            charMethodName(nameSeed.toShort(), adjusted.toShort(), adjusted),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    }.invoke(null, seed, index.toLong(), CHAR_KEY, key.code) as Long
                }
                // The cursor is passed to the helper as both arguments, and the loop depends on it
                // advancing position.
                advanceCursor(cursor)
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // Only the low 16 bits of each mixed long survive the conversion to Char.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                advanceCursor(cursor)
            }
            return String(chars)
        }

        // The Method is resolved once under its id and then reused by both loops of decodeChars.
        private fun advanceCursor(cursor: DecodeCursor) {
            rethrowingCause {
                cachedMethod(1494751279) {
                    (ReflectionCache.loadClass(44, 1302, Char(0)) as Class<*>)
                        .getMethod(charMethodName(6, 0, 0), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
        }

        // Builds a name of count times 3 plus 1 bytes, starting from base plus 103 and adding one
        // table byte for each further position. With count 0 the length is 1 and the method
        // returns before any table read, so a null table cannot fail there. Larger counts read the
        // table after index 3 minus offset times 3.
        private fun charMethodName(base: Short, offset: Short, count: Byte): String {
            val length = count * 3 + 1
            val table = CHAR_NAME_TABLE
            var index = 3 - offset * 3
            var value = base + 103
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value += index
                index++
            }
            while (true) {
                bytes[position++] = value.toByte()
                if (position == length) {
                    // Each byte is widened to 0..255 before it becomes a char, so no sign
                    // extension reaches the name.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += table!![index]
                index++
            }
        }

        /**
         * Builds a string from the encoded byte or short tables, mixing each entry through reflectively loaded helpers.
         */
        private fun decodeText(shift: Short, start: Int, step: Int, lengthSeed: Int, mask: Byte): String {
            // The length comes from a reflective helper applied to lengthSeed and LENGTH_KEY. A
            // result of -1 means the length is stored in BYTE_TABLE, or in SHORT_TABLE when
            // BYTE_TABLE is null, at a slot derived from start. A length of 0 or less returns an
            // empty string.
            val state = TextDecodeState()
            val builder = StringBuilder()
            var length = rethrowingCause { lengthMethod().invoke(null, lengthSeed, LENGTH_KEY) as Int }
            val fromTable = length == -1
            if (fromTable) {
                // The unmasked copy made here decides only whether BYTE_TABLE is present. The
                // length itself is read straight from BYTE_TABLE below.
                var table = BYTE_TABLE
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        decoded[index] = rethrowingCause {
                            cachedMethod(-1290579906) {
                                (ReflectionCache.loadClass(60, 52, Char(31936)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            }.invoke(null, value.toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                length = if (table != null) {
                    val position = rethrowingCause { lengthMethod().invoke(null, start, OFFSET_KEY) as Int }
                    ((BYTE_TABLE!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![start + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The position starts at the last entry of the run, and the loop below walks
                // backwards from it with position--, one entry per output character.
                state.position = start + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() +
                    (if (fromTable) 1 else 0)
                // The helper receives the state, step, STEP_KEY and builder, and its result is
                // cast to the StringBuilder that receives the first character, state.current.
                val output = rethrowingCause {
                    cachedMethod(1644230505) {
                        (ReflectionCache.loadClass(82, 1012, Char(0)) as Class<*>).getMethod(
                            textMethodName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                    }.invoke(null, state, step, STEP_KEY, builder)
                }
                (output as StringBuilder).append(state.current)
                state.previous = state.current
                // As above, only whether BYTE_TABLE is non-null matters here, because the loop
                // reads the original table and unmasks each entry itself.
                var table = BYTE_TABLE
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes = table != null
                state.index = 1
                // Each further character is the previous one plus the unmasked, shifted and masked
                // table entry. For example, previous 100 and mixed 3 give 103, which becomes the
                // previous value for the next step.
                while (state.index < length) {
                    val mixed = if (fromBytes) {
                        val value = (BYTE_TABLE!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        (value + shift).toByte().toInt() xor mask.toInt()
                    } else {
                        val value = (SHORT_TABLE!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        (value + shift).toShort().toInt() xor mask.toInt()
                    }
                    state.current = state.previous + mixed
                    builder.append(state.current)
                    state.previous = state.current
                    state.index = state.index + 1
                }
            }
            return builder.toString()
        }

        // Resolved once under its id and shared by both length lookups in decodeText.
        private fun lengthMethod(): Method = cachedMethod(2028847755) {
            val nameSeed = (TEXT_NAME_SEED and 3).toByte()
            val adjusted = (nameSeed - 1).toByte()
            (ReflectionCache.loadClass(43, 2939, Char(0)) as Class<*>).getMethod(
                textMethodName(nameSeed.toInt(), adjusted.toShort(), adjusted.toShort()),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
            )
        }

        // Builds a name of 1 minus offset times 2 bytes, starting from 100 minus base times 2 and
        // adding successive table bytes. With offset 0 only one byte is produced and the table is
        // never read.
        private fun textMethodName(base: Int, offset: Short, shift: Short): String {
            var index = 4 - shift * 4
            val lengthShift = offset * 2
            val table = TEXT_NAME_TABLE
            var value = 100 - base * 2
            val bytes = ByteArray(1 - lengthShift)
            val last = 0 - lengthShift
            var position = 0
            if (table == null) {
                index++
                value += last
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val next = table!![index]
                position++
                index++
                value += next
            }
        }

        // The indirect entry the error screens wrap a failure through (BaseInterventionFragment,
        // KeystrokeCollector): an error and its cause become fromErrorWithCause's exception.
        @JvmStatic
        fun dispatch(os: Array<out Any?>, i: Int, i1: Int, i2: Int): Any? =
            fromErrorWithCause(os[0] as CallsignError, os[1] as Throwable)
    }

    /**
     * This is the category chosen by the mapping, and it is fixed for the life of the exception.
     */
    fun getMechanismError(): CallsignError = mechanismError

    /**
     * Returns the stored array itself, so changes to the returned array are seen by this
     * exception.
     */
    fun getDisplayDetails(): Array<out String?>? = details

    /**
     * The public error carries the category, the developer message followed by a decoded suffix,
     * and any transaction result. A null displayMessage is rendered as the text null by the string
     * template.
     */
    fun toCallsignException(): CallsignException = CallsignException(
        CallsignErrorDetails(
            mechanismError,
            "$displayMessage${decodeChars(0, Char(0), 34).intern()}",
            transactionResult,
        ),
    )

    /**
     * True only for exceptions created from a ReinitializationRequiredException or otherwise built
     * with that category.
     */
    fun isReinitializationRequired(): Boolean = mechanismError == CallsignError.SDK_REINITIALIZATION_REQUIRED

    fun isCancelled(): Boolean = mechanismError === CallsignError.ACTION_CANCELLED

    /**
     * Set only on the fromStatus path, when a response without an error code carries a
     * TransactionResult.
     */
    fun getTransactionResult(): TransactionResult? = transactionResult

    /**
     * This is the TransactionResult message, not the Exception message produced by buildMessage.
     */
    fun getMessageText(): String? = resultMessage

    /**
     * Every field starts as null, and build can be called more than once. Each call creates a new
     * exception with the current field values, and arrays and objects are stored without copying.
     */
    class Builder(private val mechanismError: CallsignError) {
        @JvmField var cause: Throwable? = null
        @JvmField internal var transactionResult: TransactionResult? = null
        @JvmField internal var resultMessage: String? = null
        @JvmField var operationMessage: String? = null
        @JvmField internal var details: Array<out String?>? = null
        @JvmField var errorCode: String? = null
        @JvmField var displayMessage: String? = null
        @JvmField var serverReference: String? = null

        fun build(): SdkException = SdkException(
            mechanismError,
            errorCode,
            serverReference,
            details,
            cause,
            operationMessage,
            displayMessage,
            resultMessage,
            transactionResult,
        )
    }
}
