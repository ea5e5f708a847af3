/*
 * Makes LazyValue and SuspendThunk usable as read-only delegates, invoked on each read.
 */
package locking

import kotlin.reflect.KProperty

internal operator fun <T> LazyValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T = this()

internal operator fun <T> SuspendThunk<T>.getValue(thisRef: Any?, p: KProperty<*>): T = this()
