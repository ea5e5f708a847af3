/*
 * Tests awaitSingle on an s_2 built around an RxJava Single: a value comes back, an error is
 * rethrown with its message, and cancelling the waiting coroutine disposes the subscription.
 */
package app.coroutine

import ia.s_2
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleAwaitTest {

    private fun <T : Any> source(single: Single<T>) = s_2<T> { single.subscribe(it) }

    @Test
    fun awaitGivesTheSinglesValue() = runBlocking {
        assertEquals("ok", source(Single.just("ok")).awaitSingle())
    }

    @Test
    fun awaitThrowsTheErrorAndCancellingDisposes() = runBlocking {
        val failure = IOException("down")
        val thrown = runCatching { source(Single.error<String>(failure)).awaitSingle() }.exceptionOrNull()
        assertEquals(failure.message, thrown?.message)

        var disposed = false
        // UNDISPATCHED runs the coroutine at once, up to its suspension in awaitSingle, so the
        // subscription exists when cancel comes.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            source(Single.never<String>().doOnDispose { disposed = true }).awaitSingle()
        }
        job.cancel()
        assertTrue(disposed)
    }
}
