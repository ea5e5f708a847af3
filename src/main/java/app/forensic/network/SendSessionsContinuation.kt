/*
 * Wraps all given session configs in one EventSessionsRequest and posts it to the API under an id
 * made just for this call.
 */
package app.forensic.network

import com.calnevia.live.api.model.EventSessionsRequest
import java.util.UUID

suspend fun MediaUploader.sendSessions(
    sessions: List<app.logging.ActionEvent>
) {
    val payload = EventSessionsRequest(sessions)
    // A new random UUID is generated on every call, so repeated sends do not reuse an id.
    val sessionId = UUID.randomUUID().toString()
    api.createEventSession(sessionId, payload)
}
