/*
 * The scenario and action session ids that log entries and requests are tagged with while a
 * liveness check runs.
 */
package app.logging

object LogTags {
    @Volatile
    var scenarioSessionId: String? = null

    @Volatile
    var sessionId: String? = null

    fun applyTags(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun currentTag(): String? = scenarioSessionId

    fun currentMessage(): String? = sessionId
}
