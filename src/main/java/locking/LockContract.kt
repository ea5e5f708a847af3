/*
 * What LockWrapper and its subclasses offer: taking and releasing a lock.
 */
package locking

internal interface LockContract {
    fun lock()

    fun unlock()
}
