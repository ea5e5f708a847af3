/*
 * Lets the host application close a running liveness screen (LivenessSdk keeps the current one).
 */
package liveness2

interface CancelCallback {
    fun cancel()
}
