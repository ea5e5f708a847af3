/*
 * Sends a batch of journal entries to the server's /api/event_sessions through the SDK's
 * MediaUploader; the callback hears whether it was delivered.
 */
package app.upload

import app.logging.ActionEvent
import app.logging.StatusCallback
import errors.FailureResult
import liveness2.LivenessSdk

object BatchSender {
    fun send(batch: ArrayList<ActionEvent>, callback: StatusCallback) {
        runCatching { LivenessSdk.getService().uploadEntries(batch, callback) }
            .onFailure { callback.onError(FailureResult(it)) }
    }
}
