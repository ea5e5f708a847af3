/*
 * Adapter: lets kotlin-reflect's NotNullLazyValue (made by its StorageManager) serve as a read-only
 * delegate through locking.getValue, as LazyValue does.
 */
package locking

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

internal operator fun <T : Any> NotNullLazyValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T = this()
