/*
 * Handle of a call launched by launchOnMain: cancelling it cancels the coroutine.
 */
package app.forensic.network

import kotlinx.coroutines.Job

class ServiceCall(private val job: Job) {
    fun cancel() = job.cancel()
}
