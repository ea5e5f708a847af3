/*
 * Handle of scheduled or running work that can be cancelled.
 */
package app.task

interface Cancellation {
    fun cancel()
}
