/*
 * Status, untyped payload and optional message delivered to EIDA callbacks.
 */
package eida

// ==================== Result Classes ====================
data class EIDAResult(
    val status: Status,
    val data: Any?,
    val message: String?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }
}
