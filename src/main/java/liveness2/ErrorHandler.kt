/*
 * Receives an error raised while the camera captures or records.
 */
package liveness2

interface ErrorHandler {
    fun onError(throwable: Throwable)
}
