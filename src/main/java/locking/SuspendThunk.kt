/*
 * A deferred computation run by calling it; ThunkDelegatesKt makes it a read-only property delegate.
 */
package locking

fun interface SuspendThunk<out T> {
    operator fun invoke(): T
}
