/*
 * Holds an item list that can be read and changed across threads, and a lock object that is
 * excluded from serialization.
 */
package com.lannono.sdk.internal

import java.util.concurrent.CopyOnWriteArrayList

open class ExternalAuthFragmentCompanion<T>(
    @JvmField
    internal val items: CopyOnWriteArrayList<T> =
        CopyOnWriteArrayList<T>()
) {
    @JvmField
    @Transient
    internal val lock: Any = Any()
}
