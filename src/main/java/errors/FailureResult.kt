/*
 * The SDK's one failure type: thrown by uploads and token handling and handed to callbacks'
 * onError, with an optional message and cause.
 */
package errors

class FailureResult(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
