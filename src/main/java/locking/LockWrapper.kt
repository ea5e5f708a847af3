/*
 * Forwards lock and unlock to a wrapped Lock, a new ReentrantLock by default, which subclasses
 * reach through getLock.
 */
package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal open class LockWrapper(private val lock: Lock = ReentrantLock()) : LockContract {

    protected fun getLock(): Lock = lock

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
