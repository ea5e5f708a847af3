/*
 * A collection loop tied to a lifecycle (CollectionCoordinator's supertype): once registered as an
 * observer, the loop starts when the lifecycle starts and stops when it stops.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal abstract class LifecycleCollector : DefaultLifecycleObserver {

    abstract fun start()

    abstract fun stop()

    override fun onStart(owner: LifecycleOwner) = start()

    override fun onStop(owner: LifecycleOwner) = stop()
}
