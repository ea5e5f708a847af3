/*
 * CancellableLock is tested for three behaviours. While it waits for a lock held by another thread
 * it keeps running its cancellation check, and an exception from that check ends the wait. An
 * interrupt during the wait goes to the handler. LazyValue used as a property delegate calls its
 * thunk on every read.
 */
package locking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread

class CancellableLockTest {

    @Test
    fun theCancellationCheckEndsAWaitForAHeldLock() {
        val inner = ReentrantLock()
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = thread {
            inner.lock()
            held.countDown()
            release.await()
            inner.unlock()
        }
        held.await()
        var checks = 0
        // The third check throws, so lock() gives up at that point and checks ends at exactly 3.
        val lock = CancellableLock(inner, Runnable { if (++checks == 3) throw IllegalStateException("cancelled") }, {})
        val error = runCatching { lock.lock() }.exceptionOrNull()
        release.countDown()
        holder.join()

        assertTrue(error is IllegalStateException)
        assertEquals(3, checks)
        lock.lock()
        assertTrue(inner.isHeldByCurrentThread)
        lock.unlock()
    }

    @Test
    fun anInterruptedWaitGoesToTheHandler() {
        val inner = ReentrantLock()
        // The holder thread ends without unlocking, so the lock stays held and lock() can only
        // return through the pending interrupt.
        val holder = thread { inner.lock() }
        holder.join()
        var handled: InterruptedException? = null
        Thread.currentThread().interrupt()
        CancellableLock(inner, Runnable {}, { handled = it }).lock()
        assertTrue(handled != null)
    }

    @Test
    fun thunksServeAsDelegates() {
        var calls = 0
        // The thunk runs again on each read, so the value goes from 1 to 2.
        val value: Int by LazyValue { ++calls }
        assertEquals(1, value)
        assertEquals(2, value)
    }
}
