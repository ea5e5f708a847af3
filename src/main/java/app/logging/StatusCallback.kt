/*
 * Turns an upload result into true or false on a queue, unblocking the thread waiting in take.
 */
package app.logging

import errors.FailureResult
import liveness2.LicenseCallback
import java.util.concurrent.ArrayBlockingQueue

class StatusCallback(private val queue: ArrayBlockingQueue<Boolean>) : LicenseCallback<Unit> {
    override fun onError(error: FailureResult) {
        queue.put(false)
    }

    override fun onSuccess(result: Unit) {
        queue.put(true)
    }
}
