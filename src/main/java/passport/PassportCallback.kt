/*
 * Carries one read outcome as a status, an optional payload and an optional message; create builds
 * message-only results with null data.
 */
package passport

data class PassportCallback(
    val status: Status,
    val data: Any?,
    val message: String?
) {
    enum class Status {
        SUCCESS, ERROR, INVALID_BAC_PARAMS, ACCESS_DENIED, CARD_REMOVED, UNKNOWN_CARD
    }

    companion object CallbackFactory {
        fun create(message: String, status: Status, data: Any? = null): PassportCallback {
            return PassportCallback(status, null, message)
        }
    }
}
