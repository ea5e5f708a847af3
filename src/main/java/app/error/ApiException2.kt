/*
 * Exception carrying an optional API error code, request text and error category, rendered as
 * multi-line text.
 */
package app.error

class ApiException2(
    override val message: String?,
    override val cause: Throwable?,
    val apiErrorCode: Int?,
    val request: String?,
    val type: ErrorType?
) : Exception(message, cause) {

    enum class ErrorType {
        DEVICE, FORMAT, API
    }

    /**
     * Only the parts that are present are appended. The type and request are each followed by a
     * blank line, and a null message falls back to the cause's message.
     */
    fun describe(withTypePrefix: Boolean): String = buildString {
        if (withTypePrefix) {
            type?.let { appendLine(it.name).appendLine() }
        }
        request?.let { appendLine(it).appendLine() }
        apiErrorCode?.let { appendLine("error code $it") }
        (message ?: cause?.message)?.let { appendLine(it) }
    }

    override fun toString(): String = describe(withTypePrefix = false)
}
