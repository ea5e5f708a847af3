/*
 * Acquires a lock in timed 50 ms attempts and runs the cancellation check after each failed one,
 * so the check can end the wait by throwing. An InterruptedException is passed to the handler
 * instead of being thrown, and lock() then returns without another attempt; unlock is inherited
 * unchanged.
 */
package locking

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class CancellableLock(lock: Lock,
                               private val checkCancelled: Runnable,
                               private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : LockWrapper(lock) {

    constructor(checkCancelled: Runnable,
                interruptedExceptionHandler: (InterruptedException) -> Unit) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Poll the lock so a cancellation check runs between attempts
            while (!getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            interruptedExceptionHandler.invoke(e)
        }
    }
}
