/*
 * A value computed by calling it; ThunkDelegatesKt makes it a read-only property delegate.
 */
package locking

fun interface LazyValue<out T> {
    operator fun invoke(): T
}
