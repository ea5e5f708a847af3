/*
 * Turns a callback-driven s_2 into a suspending call: awaitSingle hands b a listener that resumes
 * the coroutine once, with either the success value or the thrown error.
 */
package app.coroutine

import ia.q_2
import ia.s_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import la.b_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun s_2<*>.awaitSingle() = suspendCancellableCoroutine<Any> { cont ->
    b(object : q_2<Any> {
        override fun onSuccess(t: Any) {
            cont.resume(t)
        }

        override fun onError(throwable: Throwable) {
            cont.resumeWithException(throwable)
        }

        // Tying the disposable to cancellation means cancelling the awaiting coroutine also calls
        // dispose on it.
        override fun a(disposable: b_2) {
            cont.disposeOnCancel(disposable)
        }
    })
}

/** Disposes the given disposable when the continuation is cancelled. */
fun CancellableContinuation<*>.disposeOnCancel(disposable: b_2) = invokeOnCancellation { disposable.dispose() }
